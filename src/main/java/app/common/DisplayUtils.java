/*
 * Converts dp to pixels by multiplying by the display density, and reads the screen width in
 * pixels, both from the context's resources.
 */
package app.common;

import android.content.Context;

public final class DisplayUtils {

    public static final float dpToPx(Context context, float f) {
        return context.getResources().getDisplayMetrics().density * f;
    }

    /** Whole pixels, rounded (app.ui.indicator.IndicatorStyle). */
    public static final int dpToPx(Context context, int dp) {
        // At density 2.75, 3 dp is 8.25 px and rounds to 8.
        return Math.round(dpToPx(context, (float) dp));
    }

    public static final int getScreenWidthPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
