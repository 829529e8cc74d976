package loginlib;

import com.telmera.fsdapp.R;

/**
 * The colours the login screen uses.
 */
public final class ColorIds {
    public static final int white = R.color.white;

    private ColorIds() {
    }
}
