/*
 * Integer resource IDs; isTablet, set in the static block, is not a compile-time constant.
 */
package app.resources2;

public final class CommonResourceIds {
    public static final int abc_action_bar_embed_tabs = 2131034112;
    public static final int abc_config_actionMenuItemAllCaps = 2131034113;
    public static final int isTablet;

    static {
        isTablet = 2131034118;
    }
}
