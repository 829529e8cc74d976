/*
 * Holds a flat table of named int values that other code reads as static fields; nothing here
 * computes or looks anything up. Most fields are compile-time constants, so javac copies their
 * values into every class that reads them. Two fields are blank finals filled in by the static
 * initializer at the end, and those are read from this class at run time. The values increase
 * strictly in declaration order and no two are equal, so any reverse lookup by value stays
 * unambiguous.
 */
package app.debug;

/**
 * Being final, the class cannot be subclassed, and it declares no instance state, so every field
 * is reached through the class name, as in DrawableIds.abc_vector_test.
 */
public final class DrawableIds {
  /**
   * Inlined into callers at compile time: if this number changes, every class that reads it must
   * be recompiled, or that class keeps the old value 2131230727.
   */
  public static final int abc_ab_share_pack_mtrl_alpha=2131230727;

  public static final int abc_action_bar_item_background_material=2131230728;

  public static final int abc_btn_borderless_material=2131230729;

  public static final int abc_btn_check_material=2131230730;

  public static final int abc_btn_check_material_anim=2131230731;

  public static final int abc_btn_check_to_on_mtrl_000=2131230732;

  public static final int abc_btn_check_to_on_mtrl_015=2131230733;

  public static final int abc_btn_colored_material=2131230734;

  public static final int abc_btn_default_mtrl_shape=2131230735;

  public static final int abc_btn_radio_material=2131230736;

  public static final int abc_btn_radio_material_anim=2131230737;

  public static final int abc_btn_radio_to_on_mtrl_000=2131230738;

  public static final int abc_btn_radio_to_on_mtrl_015=2131230739;

  public static final int abc_btn_switch_to_on_mtrl_00001=2131230740;

  public static final int abc_btn_switch_to_on_mtrl_00012=2131230741;

  public static final int abc_cab_background_internal_bg=2131230742;

  public static final int abc_cab_background_top_material=2131230743;

  public static final int abc_cab_background_top_mtrl_alpha=2131230744;

  public static final int abc_control_background_material=2131230745;

  public static final int abc_dialog_material_background=2131230746;

  public static final int abc_edit_text_material=2131230747;

  public static final int abc_ic_ab_back_material=2131230748;

  public static final int abc_ic_arrow_drop_right_black_24dp=2131230749;

  public static final int abc_ic_clear_material=2131230750;

  public static final int abc_ic_commit_search_api_mtrl_alpha=2131230751;

  public static final int abc_ic_go_search_api_material=2131230752;

  public static final int abc_ic_menu_copy_mtrl_am_alpha=2131230753;

  public static final int abc_ic_menu_cut_mtrl_alpha=2131230754;

  public static final int abc_ic_menu_overflow_material=2131230755;

  public static final int abc_ic_menu_paste_mtrl_am_alpha=2131230756;

  public static final int abc_ic_menu_selectall_mtrl_alpha=2131230757;

  public static final int abc_ic_menu_share_mtrl_alpha=2131230758;

  public static final int abc_ic_search_api_material=2131230759;

  public static final int abc_ic_voice_search_api_material=2131230760;

  public static final int abc_item_background_holo_dark=2131230761;

  public static final int abc_item_background_holo_light=2131230762;

  public static final int abc_list_divider_material=2131230763;

  public static final int abc_list_divider_mtrl_alpha=2131230764;

  public static final int abc_list_focused_holo=2131230765;

  public static final int abc_list_longpressed_holo=2131230766;

  public static final int abc_list_pressed_holo_dark=2131230767;

  public static final int abc_list_pressed_holo_light=2131230768;

  public static final int abc_list_selector_background_transition_holo_dark=2131230769;

  public static final int abc_list_selector_background_transition_holo_light=2131230770;

  public static final int abc_list_selector_disabled_holo_dark=2131230771;

  public static final int abc_list_selector_disabled_holo_light=2131230772;

  public static final int abc_list_selector_holo_dark=2131230773;

  public static final int abc_list_selector_holo_light=2131230774;

  public static final int abc_menu_hardkey_panel_mtrl_mult=2131230775;

  public static final int abc_popup_background_mtrl_mult=2131230776;

  public static final int abc_ratingbar_indicator_material=2131230777;

  public static final int abc_ratingbar_material=2131230778;

  public static final int abc_ratingbar_small_material=2131230779;

  public static final int abc_scrubber_control_off_mtrl_alpha=2131230780;

  public static final int abc_scrubber_control_to_pressed_mtrl_000=2131230781;

  public static final int abc_scrubber_control_to_pressed_mtrl_005=2131230782;

  public static final int abc_scrubber_primary_mtrl_alpha=2131230783;

  public static final int abc_scrubber_track_mtrl_alpha=2131230784;

  public static final int abc_seekbar_thumb_material=2131230785;

  public static final int abc_seekbar_tick_mark_material=2131230786;

  public static final int abc_seekbar_track_material=2131230787;

  public static final int abc_spinner_mtrl_am_alpha=2131230788;

  public static final int abc_spinner_textfield_background_material=2131230789;

  /**
   * The sequence steps from 2131230789 on the field above to 2131230792 here, so the values are
   * not one contiguous run, and arithmetic such as first value plus index does not reach a given
   * field.
   */
  public static final int abc_switch_thumb_material=2131230792;

  public static final int abc_switch_track_mtrl_alpha=2131230793;

  public static final int abc_tab_indicator_material=2131230794;

  public static final int abc_tab_indicator_mtrl_alpha=2131230795;

  public static final int abc_text_cursor_material=2131230796;

  /**
   * Another jump, from 2131230796 to 2131230800. Place new entries in ascending order between
   * their neighbours rather than assuming the next number is the previous one plus one.
   */
  public static final int abc_textfield_activated_mtrl_alpha=2131230800;

  public static final int abc_textfield_default_mtrl_alpha=2131230801;

  public static final int abc_textfield_search_activated_mtrl_alpha=2131230802;

  public static final int abc_textfield_search_default_mtrl_alpha=2131230803;

  public static final int abc_textfield_search_material=2131230804;

  public static final int abc_vector_test=2131230805;

  /**
   * A wider jump, from 2131230805 to 2131230824; the run then climbs by one through 2131230833.
   */
  public static final int avd_hide_password=2131230824;

  public static final int avd_show_password=2131230825;

  public static final int btn_checkbox_checked_mtrl=2131230826;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=2131230827;

  public static final int btn_checkbox_unchecked_mtrl=2131230828;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=2131230829;

  public static final int btn_radio_off_mtrl=2131230830;

  public static final int btn_radio_off_to_on_mtrl_animation=2131230831;

  public static final int btn_radio_on_mtrl=2131230832;

  public static final int btn_radio_on_to_off_mtrl_animation=2131230833;

  /**
   * Jumps from 2131230833 to 2131230866. The names that follow stay in alphabetical order
   * alongside the ascending values.
   */
  public static final int design_fab_background=2131230866;

  public static final int design_ic_visibility=2131230867;

  public static final int design_ic_visibility_off=2131230868;

  public static final int design_password_eye=2131230869;

  public static final int design_snackbar_background=2131230870;

  /**
   * Blank final with no initializer here; the static block assigns it 2131230878, one below
   * flat_button_shape's 2131230879, so the ascending order still holds. Because it is not a
   * constant expression, it cannot serve as a case label in a switch or as an annotation element
   * value. Each read goes through this class, which triggers its initialization first.
   */
  public static final int flat_button_ripple;

  public static final int flat_button_shape=2131230879;

  public static final int ic_back_arrow=2131230886;

  public static final int ic_clock_black_24dp=2131230887;

  public static final int ic_keyboard_black_24dp=2131230898;

  public static final int ic_m3_chip_check=2131230900;

  public static final int ic_m3_chip_checked_circle=2131230901;

  public static final int ic_m3_chip_close=2131230902;

  public static final int ic_mtrl_checked_circle=2131230913;

  public static final int ic_mtrl_chip_checked_black=2131230914;

  public static final int ic_mtrl_chip_checked_circle=2131230915;

  public static final int ic_mtrl_chip_close_circle=2131230916;

  public static final int ic_vzc_reveal_large=2131230923;

  public static final int m3_appbar_background=2131230926;

  public static final int m3_popupmenu_background_overlay=2131230927;

  public static final int m3_radiobutton_ripple=2131230928;

  public static final int m3_selection_control_ripple=2131230929;

  public static final int m3_tabs_background=2131230930;

  public static final int m3_tabs_line_indicator=2131230931;

  public static final int m3_tabs_rounded_line_indicator=2131230932;

  public static final int m3_tabs_transparent_background=2131230933;

  public static final int material_cursor_drawable=2131230939;

  public static final int material_ic_calendar_black_24dp=2131230940;

  public static final int material_ic_clear_black_24dp=2131230941;

  public static final int material_ic_edit_black_24dp=2131230942;

  public static final int material_ic_keyboard_arrow_left_black_24dp=2131230943;

  public static final int material_ic_keyboard_arrow_next_black_24dp=2131230944;

  public static final int material_ic_keyboard_arrow_previous_black_24dp=2131230945;

  public static final int material_ic_keyboard_arrow_right_black_24dp=2131230946;

  public static final int material_ic_menu_arrow_down_black_24dp=2131230947;

  public static final int material_ic_menu_arrow_up_black_24dp=2131230948;

  public static final int mtrl_dialog_background=2131230957;

  public static final int mtrl_dropdown_arrow=2131230958;

  public static final int mtrl_ic_arrow_drop_down=2131230959;

  public static final int mtrl_ic_arrow_drop_up=2131230960;

  public static final int mtrl_ic_cancel=2131230961;

  public static final int mtrl_ic_error=2131230962;

  public static final int mtrl_navigation_bar_item_background=2131230963;

  public static final int mtrl_popupmenu_background=2131230964;

  public static final int mtrl_popupmenu_background_overlay=2131230965;

  public static final int mtrl_tabs_default_indicator=2131230966;

  public static final int navigation_empty_icon=2131230967;

  public static final int notification_action_background=2131230968;

  public static final int notification_bg=2131230969;

  public static final int notification_bg_low=2131230970;

  public static final int notification_bg_low_normal=2131230971;

  public static final int notification_bg_low_pressed=2131230972;

  public static final int notification_bg_normal=2131230973;

  public static final int notification_bg_normal_pressed=2131230974;

  public static final int notification_icon_background=2131230975;

  public static final int notification_template_icon_bg=2131230976;

  public static final int notification_template_icon_low_bg=2131230977;

  public static final int notification_tile_bg=2131230978;

  public static final int notify_panel_notification_icon_bg=2131230979;

  /**
   * Same pattern as flat_button_ripple: left blank here and set to 2131231000 in the static block,
   * just below primary_button_shape at 2131231001.
   */
  public static final int primary_button_ripple;

  public static final int primary_button_shape=2131231001;

  /**
   * 2131231012 here, then 2131231014 on the next field; no field of this class holds 2131231013.
   */
  public static final int test_custom_background=2131231012;

  public static final int tooltip_frame_dark=2131231014;

  /**
   * Largest value in the class, 2131231015; a field added after it keeps the ascending order only
   * if its value is larger.
   */
  public static final int tooltip_frame_light=2131231015;

  // Assigned at class initialization, so these are not compile-time constants.
  static {
    // Java requires each blank static final to be assigned exactly once by the end of static
    // initialization. Removing either assignment is a compile error, and so is assigning one
    // twice.
    flat_button_ripple=2131230878;
    // The order of these two assignments does not matter, since neither reads the other. Both
    // finish during class initialization, before other classes can read the fields through normal
    // access.
    primary_button_ripple=2131231000;
  }
}
