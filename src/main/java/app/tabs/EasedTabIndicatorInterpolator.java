/*
 * Moves a tab indicator drawable between two rectangles as a swipe progresses. Its left and right
 * edges follow different easing curves, so the edge on the side of travel leads and the indicator
 * widens mid-swipe.
 */
package app.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.a_2;

import app.animation.Interpolation;

public class EasedTabIndicatorInterpolator extends a_2 {

    @Override
    public void c(TabLayout tabLayout, View startTitle, View endTitle, float offset, Drawable indicator) {
        RectF startIndicator = a_2.a(tabLayout, startTitle);
        RectF endIndicator = a_2.a(tabLayout, endTitle);

        boolean movingToRight = startIndicator.left < endIndicator.left;
        // At offset 0.5, easeIn gives 1 − cos(π/4) ≈ 0.293 and easeOut gives sin(π/4) ≈ 0.707, so
        // when moving right the right edge is about 71% of the way and the left edge about 29%;
        // both curves give 0 at 0 and 1 at 1.
        float leftFraction = movingToRight ? easeIn(offset) : easeOut(offset);
        float rightFraction = movingToRight ? easeOut(offset) : easeIn(offset);

        indicator.setBounds(
                Interpolation.lerp((int) startIndicator.left, (int) endIndicator.left, leftFraction),
                indicator.getBounds().top,
                Interpolation.lerp((int) startIndicator.right, (int) endIndicator.right, rightFraction),
                indicator.getBounds().bottom);
    }

    public static float easeIn(float value) {
        return (float) (1 - Math.cos(value * Math.PI / 2));
    }

    public static float easeOut(float value) {
        return (float) Math.sin(value * Math.PI / 2);
    }
}
