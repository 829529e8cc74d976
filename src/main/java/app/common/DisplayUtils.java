package app.common;

import android.content.Context;

public final class DisplayUtils {

    public static final float dpToPx(Context context, float f) {
        // Multiplies by screen density, so 16 dp at density 2.0 gives 32 px.
        return context.getResources().getDisplayMetrics().density * f;
    }

    public static final int getScreenWidthPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
