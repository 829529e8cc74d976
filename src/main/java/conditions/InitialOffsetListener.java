/*
 * Waits for the first global layout in which the target view has a nonzero measured width and
 * height. It then sets the animator's slide distance to minus the view's height, so 120 px gives
 * -120, and unregisters itself so it runs once.
 */
package conditions;

import android.view.View;
import android.view.ViewTreeObserver;

public final class InitialOffsetListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View targetView;
    public final ConditionsSlideAnimator animator;

    public InitialOffsetListener(View targetView, ConditionsSlideAnimator animator) {
        this.targetView = targetView;
        this.animator = animator;
    }

    @Override
    public void onGlobalLayout() {
        if (targetView.getMeasuredWidth() > 0 && targetView.getMeasuredHeight() > 0) {
            targetView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            animator.translationY = -(float) targetView.getHeight();
        }
    }
}
