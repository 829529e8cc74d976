package loginlib;

import com.telmera.fsdapp.R;

/**
 * The dimensions the login screen uses.
 */
public final class DimenIds {
    public static final int zero_dimen = R.dimen.zero_dimen;
    public static final int large_padding = R.dimen.large_padding;

    private DimenIds() {
    }
}
