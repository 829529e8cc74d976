package login;

import com.telmera.fsdapp.R;

/**
 * The login library's debug menu layout.
 */
public final class Layouts {
    public static final int activity_debug_menu = R.layout.activity_debug_menu;

    private Layouts() {
    }
}
