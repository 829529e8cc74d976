package conditions;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.telmera.fsdapp.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Controls the slide showing/hiding
 *
 * @param view the view to be shown/hidden
 * @param viewToBeShown the view whose height sets [translationY] once it is laid out
 * @property isShown true while the slide-up animation runs
 * @property isHidden true while the slide-down animation runs
 * @property translationY the distance for sliding
 * @property animationDuration default animation duration
 */
public final class ConditionsSlideAnimator {
    public final View view;
    public float translationY;
    public boolean isHidden;
    public boolean isShown;
    public final long animationDuration = 200L;

    /**
     * Until viewToBeShown has a real size, the dimension below sets the slide distance.
     * InitialOffsetListener then replaces it with that view's negative height.
     */
    public ConditionsSlideAnimator(View view, View viewToBeShown) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(viewToBeShown, "viewToBeShown");
        this.view = view;
        Context context = view.getContext();
        InitialOffsetListener onGlobalLayoutListener = new InitialOffsetListener(
                viewToBeShown,
                this
        );

        viewToBeShown.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);

        // Negative, so slide-up moves the view upward. Example: a 120 px dimension gives -120.
        translationY = -context.getResources().getDimension(R.dimen.tac_copy_accept_container_height);
    }

    /**
     * Starts appearing animation
     */
    public void slideDown() {
        // Skips while a slide-down is running, so repeated calls do not restart it.
        if (isHidden) {
            return;
        }

        // This replaces the filled slide-up animation, dropping its fill, so the view is drawn at
        // its laid-out position again.
        TranslateAnimation slideDown = new TranslateAnimation(
                0, 0, 0, 0
        );
        slideDown.setDuration(animationDuration);

        slideDown.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Clearing isShown lets a later slideUp run even if it was cut short.
                isHidden = true;
                isShown = false;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isHidden = false;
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

    /**
     * Starts hiding animation
     */
    public void slideUp() {
        Log.d("SlideConditionsWebView", "Sliding up " + translationY);
        // Skips while a slide-up is running, so repeated calls do not restart it.
        if (isShown) {
            return;
        }

        // Moves from the laid-out position to translationY, which is at most the height of
        // viewToBeShown once it is measured.
        TranslateAnimation slideUp = new TranslateAnimation(0, 0, 0, translationY);

        slideUp.setDuration(animationDuration);
        // Keeps the view at its new position/condition as it was left after the animation:
        slideUp.setFillAfter(true);

        slideUp.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                isShown = true;
                isHidden = false;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Only the running flag is cleared. The fill keeps the view at its moved-up
                // position.
                isShown = false;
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

        view.startAnimation(slideUp);
    }
}
