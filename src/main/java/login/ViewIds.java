package login;

/**
 * The view ids of the debug menu (layout activity_debug_menu).
 */
public final class ViewIds {
    public static final int toolbar = app.constants.ViewIds.toolbar;
    public static final int serverContainer = app.constants.ViewIds.serverContainer;
    public static final int selected_server = app.constants.ViewIds.selected_server;
    public static final int feature_toggle_button = app.constants.ViewIds.feature_toggle_button;
    public static final int crash_button = app.constants.ViewIds.crash_button;

    private ViewIds() {
    }
}
