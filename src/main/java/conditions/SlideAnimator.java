package conditions;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Controls the slide showing/hiding
 *
 * @param view the view to be shown/hidden
 * @param listener notified when the hiding animation has finished, may be null
 *              @see isShowing     true while the appearing animation runs
 *              @see isHiding      true while the hiding animation runs
 *              @see animationDuration    Default animation duration
 */
public final class SlideAnimator {
    public final View view;
    public final SlideListener listener;
    public boolean isHiding;
    public boolean isShowing;
    public final long animationDuration = 200L;

    // Bit 2 of defaultsMask marks the listener as not given
    public SlideAnimator(View view, SlideListener listener, int defaultsMask, DefaultConstructorMarker marker) {
        // marker is not used. With bit 2 set, the given listener is dropped even if it is
        // non-null.
        this(view, (defaultsMask & 2) != 0 ? null : listener);
    }

    public SlideAnimator(View view, SlideListener listener) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
        this.listener = listener;
    }

    /**
     * Starts hiding animation
     */
    public void slideOut() {
        // Nothing to do while hiding or already GONE, so the listener fires at most once per hide.
        if (isHiding || view.getVisibility() == View.GONE) {
            return;
        }

        // Moves the view down by its current height. A view never laid out reports 0, so it has no
        // travel.
        TranslateAnimation slideUp = new TranslateAnimation(0, 0, 0, view.getHeight());
        slideUp.setDuration(animationDuration);

        slideUp.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                isHiding = true;
                isShowing = false;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // GONE is set before the listener runs, so the listener sees the view already
                // hidden.
                view.setVisibility(View.GONE);
                isHiding = false;
                if (listener != null) {
                    listener.onSlideFinished();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // Unused callback
            }
        });


        Animation existingAnimation = view.getAnimation();
        if (existingAnimation != null) {
            existingAnimation.cancel();
        }

        view.startAnimation(slideUp);
    }

    /**
     * Starts appearing animation
     */
    public void slideIn() {
        // Nothing to do while showing or already VISIBLE, so calls during the slide are ignored.
        if (isShowing || view.getVisibility() == View.VISIBLE) {
            return;
        }
        // Made VISIBLE first because a GONE view draws nothing, so the animation would not be
        // seen.
        view.setVisibility(View.VISIBLE);

        // Starts one view height below its place and ends at its laid-out position.
        TranslateAnimation slideDown = new TranslateAnimation(0, 0, view.getHeight(), 0);

        slideDown.setDuration(animationDuration);
        // Keeps the view at its new position/condition as it was left after the animation:
        slideDown.setFillAfter(true);

        slideDown.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                isShowing = true;
                isHiding = false;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isShowing = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // Do nothing
            }
        });


        Animation existingAnimation = view.getAnimation();
        if (existingAnimation != null) {
            existingAnimation.cancel();
        }

        view.startAnimation(slideDown);
    }
}
