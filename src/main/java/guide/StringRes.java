package guide;

import com.telmera.fsdapp.R;

/**
 * The onboarding guide's own strings.
 */
public final class StringRes {
    public static final int vzconboarding_finish_button_text = R.string.vzconboarding_finish_button_text;

    private StringRes() {
    }
}
