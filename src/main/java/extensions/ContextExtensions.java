package extensions;

import android.content.Context;

/**
 * Resource look-ups through a context (tooltips.drawable.TextViewParams).
 */
public final class ContextExtensions {

    /** A dimension resource in pixels, unrounded. */
    public static float dimen(Context context, int dimenRes) {
        return context.getResources().getDimension(dimenRes);
    }

    private ContextExtensions() {
    }
}
