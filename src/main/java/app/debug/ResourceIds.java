/*
 * Defines a table of named int ids as public static final fields of one class with no methods.
 * Most values are written inline, which makes them compile-time constants copied into each class
 * that reads them. The fourteen fields in the last group are blank finals filled by the static
 * block and read from this class at run time. Across both groups the values rise in the order of
 * the names by character code, and no two fields share a value.
 */
package app.debug;

public final class ResourceIds {
    /**
     * The first run has twenty-seven consecutive values, 2131820545 through 2131820571, rising by
     * one per line.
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
     * From here the values keep rising but leave gaps: account_id_param is 2131820572 and
     * action_login is 2131820576, so the three values in between belong to no field of this class.
     */
    public static final int account_id_param = 2131820572;
    public static final int action_login = 2131820576;
    public static final int action_logout = 2131820577;
    public static final int app_name = 2131820593;
    /**
     * appbar_scrolling_view_behavior comes right after app_name because the underscore has a lower
     * character code than b, and its value 2131820594 is one more than app_name's 2131820593.
     */
    public static final int appbar_scrolling_view_behavior = 2131820594;
    public static final int bottom_sheet_behavior = 2131820618;
    /**
     * Between bottomsheet_action_expand_halfway at 2131820619 and
     * character_counter_content_description at 2131820628 sits cancel from the static block, at
     * 2131820624, in its alphabetical place.
     */
    public static final int bottomsheet_action_expand_halfway = 2131820619;
    public static final int character_counter_content_description = 2131820628;
    public static final int character_counter_overflowed_content_description = 2131820629;
    public static final int character_counter_pattern = 2131820630;
    public static final int chip_text = 2131820633;
    public static final int clear_text_end_icon_content_description = 2131820636;
    public static final int common_google_play_services_unknown_issue = 2131820653;
    /**
     * debug_feature_list is 2131820689 and debug_menu_title, set in the static block, is
     * 2131820690, so the ordering runs on unbroken across both ways of assigning.
     */
    public static final int debug_feature_list = 2131820689;
    public static final int device_screen_param = 2131820719;
    public static final int driver_param = 2131820734;
    /**
     * The error_ names form one unbroken run from 2131820737 to 2131820741;
     * error_icon_content_description and error_server_error are written inline here, while
     * error_field_required, error_invalid_login and error_no_network_connection are assigned in
     * the static block.
     */
    public static final int error_icon_content_description = 2131820738;
    public static final int error_server_error = 2131820741;
    /**
     * The gap from 2131820741 up to this value, 2131820841, is partly filled by the static-block
     * event_ fields: 2131820751, 2131820802 to 2131820805, and 2131820810.
     */
    public static final int exposed_dropdown_menu_content_description = 2131820841;
    public static final int fab_transformation_scrim_behavior = 2131820842;
    public static final int fab_transformation_sheet_behavior = 2131820843;
    public static final int force_crash = 2131820855;
    public static final int go_to_features = 2131820860;
    public static final int hide_bottom_view_on_scroll_behavior = 2131820867;
    public static final int icon_content_description = 2131820868;
    public static final int item_view_role_description = 2131820870;
    /**
     * The six location_permission_ entries run from 2131820875 to 2131820880 without a break;
     * location sorts before login because c comes before g.
     */
    public static final int location_permission_android_background = 2131820875;
    public static final int location_permission_android_fine = 2131820876;
    public static final int location_permission_denied = 2131820877;
    public static final int location_permission_granted = 2131820878;
    public static final int location_permission_not_asked = 2131820879;
    public static final int location_permission_not_yet_granted = 2131820880;
    public static final int login_logo_description = 2131820883;
    /**
     * The m3_ run has twenty-five consecutive values, 2131820886 to 2131820910; the next inline
     * value is 2131820912, so 2131820911 is held by no field here.
     */
    public static final int m3_ref_typeface_brand_display_regular = 2131820886;
    public static final int m3_ref_typeface_brand_medium = 2131820887;
    public static final int m3_ref_typeface_brand_regular = 2131820888;
    public static final int m3_ref_typeface_plain_medium = 2131820889;
    public static final int m3_ref_typeface_plain_regular = 2131820890;
    public static final int m3_sys_motion_easing_accelerated = 2131820891;
    public static final int m3_sys_motion_easing_decelerated = 2131820892;
    public static final int m3_sys_motion_easing_emphasized = 2131820893;
    public static final int m3_sys_motion_easing_linear = 2131820894;
    public static final int m3_sys_motion_easing_standard = 2131820895;
    public static final int m3_sys_typescale_body_large_font = 2131820896;
    public static final int m3_sys_typescale_body_medium_font = 2131820897;
    public static final int m3_sys_typescale_body_small_font = 2131820898;
    public static final int m3_sys_typescale_display_large_font = 2131820899;
    public static final int m3_sys_typescale_display_medium_font = 2131820900;
    public static final int m3_sys_typescale_display_small_font = 2131820901;
    public static final int m3_sys_typescale_headline_large_font = 2131820902;
    public static final int m3_sys_typescale_headline_medium_font = 2131820903;
    public static final int m3_sys_typescale_headline_small_font = 2131820904;
    public static final int m3_sys_typescale_label_large_font = 2131820905;
    public static final int m3_sys_typescale_label_medium_font = 2131820906;
    public static final int m3_sys_typescale_label_small_font = 2131820907;
    public static final int m3_sys_typescale_title_large_font = 2131820908;
    public static final int m3_sys_typescale_title_medium_font = 2131820909;
    public static final int m3_sys_typescale_title_small_font = 2131820910;
    /**
     * The material_ run that starts here has twenty values, 2131820912 to 2131820931, and m3_
     * sorts ahead of it because the digit 3 has a lower character code than any letter.
     */
    public static final int material_clock_display_divider = 2131820912;
    public static final int material_clock_toggle_content_description = 2131820913;
    public static final int material_hour_selection = 2131820914;
    public static final int material_hour_suffix = 2131820915;
    public static final int material_minute_selection = 2131820916;
    public static final int material_minute_suffix = 2131820917;
    public static final int material_motion_easing_accelerated = 2131820918;
    public static final int material_motion_easing_decelerated = 2131820919;
    public static final int material_motion_easing_emphasized = 2131820920;
    public static final int material_motion_easing_linear = 2131820921;
    public static final int material_motion_easing_standard = 2131820922;
    public static final int material_slider_range_end = 2131820923;
    public static final int material_slider_range_start = 2131820924;
    public static final int material_timepicker_am = 2131820925;
    public static final int material_timepicker_clock_mode_description = 2131820926;
    public static final int material_timepicker_hour = 2131820927;
    public static final int material_timepicker_minute = 2131820928;
    public static final int material_timepicker_pm = 2131820929;
    public static final int material_timepicker_select_time = 2131820930;
    public static final int material_timepicker_text_input_mode_description = 2131820931;
    /**
     * The mtrl_ run is the longest unbroken one in the class: thirty-six values from 2131820947 to
     * 2131820982.
     */
    public static final int mtrl_badge_numberless_content_description = 2131820947;
    public static final int mtrl_chip_close_icon_content_description = 2131820948;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131820949;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131820950;
    public static final int mtrl_picker_a11y_next_month = 2131820951;
    public static final int mtrl_picker_a11y_prev_month = 2131820952;
    public static final int mtrl_picker_announce_current_selection = 2131820953;
    public static final int mtrl_picker_cancel = 2131820954;
    public static final int mtrl_picker_confirm = 2131820955;
    public static final int mtrl_picker_date_header_selected = 2131820956;
    public static final int mtrl_picker_date_header_title = 2131820957;
    public static final int mtrl_picker_date_header_unselected = 2131820958;
    public static final int mtrl_picker_day_of_week_column_header = 2131820959;
    public static final int mtrl_picker_invalid_format = 2131820960;
    public static final int mtrl_picker_invalid_format_example = 2131820961;
    public static final int mtrl_picker_invalid_format_use = 2131820962;
    public static final int mtrl_picker_invalid_range = 2131820963;
    public static final int mtrl_picker_navigate_to_year_description = 2131820964;
    public static final int mtrl_picker_out_of_range = 2131820965;
    public static final int mtrl_picker_range_header_only_end_selected = 2131820966;
    public static final int mtrl_picker_range_header_only_start_selected = 2131820967;
    public static final int mtrl_picker_range_header_selected = 2131820968;
    public static final int mtrl_picker_range_header_title = 2131820969;
    public static final int mtrl_picker_range_header_unselected = 2131820970;
    public static final int mtrl_picker_save = 2131820971;
    public static final int mtrl_picker_text_input_date_hint = 2131820972;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131820973;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131820974;
    public static final int mtrl_picker_text_input_day_abbr = 2131820975;
    public static final int mtrl_picker_text_input_month_abbr = 2131820976;
    public static final int mtrl_picker_text_input_year_abbr = 2131820977;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131820978;
    public static final int mtrl_picker_toggle_to_day_selection = 2131820979;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131820980;
    public static final int mtrl_picker_toggle_to_year_selection = 2131820981;
    public static final int mtrl_timepicker_confirm = 2131820982;
    /**
     * The six password_ and path_ entries are consecutive, 2131821024 to 2131821029; password
     * sorts first since s comes before t.
     */
    public static final int password_icon_description = 2131821024;
    public static final int password_toggle_content_description = 2131821025;
    public static final int path_password_eye = 2131821026;
    public static final int path_password_eye_mask_strike_through = 2131821027;
    public static final int path_password_eye_mask_visible = 2131821028;
    public static final int path_password_strike_through = 2131821029;
    /**
     * privacy_policy is 2131821071 and the static-block privacy_policy_url is 2131821072, because
     * a name sorts before a longer name that begins with it.
     */
    public static final int privacy_policy = 2131821071;
    public static final int prompt_email = 2131821074;
    public static final int prompt_password = 2131821075;
    /**
     * search_menu_title at 2131821101 is followed by select_api_server from the static block at
     * 2131821102.
     */
    public static final int search_menu_title = 2131821101;
    public static final int status_bar_notification_info_overflow = 2131821114;
    public static final int technician_only_param = 2131821133;
    /**
     * user_id_param holds the largest value in the class, 2131821186, which is 15662461 below
     * Integer.MAX_VALUE.
     */
    public static final int user_id_param = 2131821186;
    /**
     * These fourteen are declared final with no value, so the compiler demands that the static
     * block assign each of them exactly once; leaving one out or assigning it twice does not
     * compile. OK sorts ahead of every other name because uppercase O has a lower character code
     * than lowercase a, and its value 2131820544 is one below the first inline value.
     */
    public static final int OK;
    public static final int cancel;
    public static final int debug_menu_title;
    public static final int error_field_required;

    /**
     * As plain static fields, a change to one of their values reaches every reader once this class
     * alone is rebuilt, whereas an inline value stays baked into classes compiled against it until
     * those are rebuilt too.
     */
    public static final int error_invalid_login;
    public static final int error_no_network_connection;
    public static final int event_clicked_login;
    public static final int event_login_eu;
    public static final int event_login_us;
    public static final int event_logout_eu;
    public static final int event_logout_us;
    public static final int event_pre_login_privacy_policy_click;

    public static final int privacy_policy_url;
    public static final int select_api_server;

    // Assigned here instead of inline, so these ids are not compile-time constants.
    static {
        // Reading any field set in this block makes the JVM initialize the class and run the block
        // first; reading an inline constant such as app_name does not, because its value is
        // already in the reading class.
        OK = 2131820544;
        cancel = 2131820624;
        debug_menu_title = 2131820690;
        error_field_required = 2131820737;
        error_invalid_login = 2131820739;
        error_no_network_connection = 2131820740;
        event_clicked_login = 2131820751;
        // event_login_eu through event_logout_us take four consecutive values, 2131820802 to
        // 2131820805, in the order of their names.
        event_login_eu = 2131820802;
        event_login_us = 2131820803;
        event_logout_eu = 2131820804;
        event_logout_us = 2131820805;
        event_pre_login_privacy_policy_click = 2131820810;
        privacy_policy_url = 2131821072;
        select_api_server = 2131821102;
    }
}
