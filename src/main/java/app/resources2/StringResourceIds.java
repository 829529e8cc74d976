/*
 * Integer IDs of string resources; most are compile-time constants that the compiler inlines at
 * each use, while those assigned in the static block are read from this class at run time.
 */
package app.resources2;

public final class StringResourceIds {
    /**
     * The IDs from here through abc_toolbar_collapse_description rise in steps of one, so that
     * last one is 2131820545 + 26 = 2131820571.
     */
    public static final int abc_action_bar_home_description = 2131820545;
    public static final int abc_action_bar_up_description = 2131820546;
    public static final int abc_action_menu_overflow_description = 2131820547;
    public static final int abc_action_mode_done = 2131820548;
    public static final int abc_activity_chooser_view_see_all = 2131820549;
    public static final int abc_activitychooserview_choose_application = 2131820550;
    public static final int abc_capital_off = 2131820551;
    public static final int abc_capital_on = 2131820552;
    public static final int abc_menu_alt_shortcut_label = 2131820553;
    public static final int abc_menu_ctrl_shortcut_label = 2131820554;
    public static final int abc_menu_delete_shortcut_label = 2131820555;
    public static final int abc_menu_enter_shortcut_label = 2131820556;
    public static final int abc_menu_function_shortcut_label = 2131820557;
    public static final int abc_menu_meta_shortcut_label = 2131820558;
    public static final int abc_menu_shift_shortcut_label = 2131820559;
    public static final int abc_menu_space_shortcut_label = 2131820560;
    public static final int abc_menu_sym_shortcut_label = 2131820561;
    public static final int abc_prepend_shortcut_label = 2131820562;
    public static final int abc_search_hint = 2131820563;
    public static final int abc_searchview_description_clear = 2131820564;
    public static final int abc_searchview_description_query = 2131820565;
    public static final int abc_searchview_description_search = 2131820566;
    public static final int abc_searchview_description_submit = 2131820567;
    public static final int abc_searchview_description_voice = 2131820568;
    public static final int abc_shareactionprovider_share_with = 2131820569;
    public static final int abc_shareactionprovider_share_with_application = 2131820570;
    public static final int abc_toolbar_collapse_description = 2131820571;
    /**
     * From here on the IDs are not contiguous: device_os is 2131820718, while the two device type
     * IDs follow at 2131820720 and 2131820721.
     */
    public static final int device_os = 2131820718;
    public static final int device_type_phone;
    public static final int device_type_tablet;
    public static final int search_menu_title = 2131821101;
    public static final int static_schema_header_accountId;
    public static final int static_schema_header_thingId;
    public static final int status_bar_notification_info_overflow = 2131821114;

    static {
        device_type_phone = 2131820720;
        device_type_tablet = 2131820721;
        static_schema_header_accountId = 2131821112;
        static_schema_header_thingId = 2131821113;
    }
}
