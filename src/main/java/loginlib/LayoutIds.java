package loginlib;

import com.telmera.fsdapp.R;

/**
 * The login library's layouts.
 */
public final class LayoutIds {
    public static final int vzc_activity_login = R.layout.vzc_activity_login;

    private LayoutIds() {
    }
}
