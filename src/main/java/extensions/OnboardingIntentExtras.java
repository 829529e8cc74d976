package extensions;

import android.content.Intent;

/**
 * The slide position that the guide's broadcasts carry.
 */
public final class OnboardingIntentExtras {
    public static final String SLIDE_POSITION = "current_slide_position";

    private OnboardingIntentExtras() {
    }

    public static void putSlidePosition(Intent intent, int position) {
        intent.putExtra(SLIDE_POSITION, position);
    }

    /** The position, or 0 when the intent carries none. */
    public static int getSlidePosition(Intent intent) {
        return intent.getIntExtra(SLIDE_POSITION, 0);
    }
}
