/*
 * Maps view id names to fixed int values, one public static final int per name, so other code can
 * refer to a view id by name rather than by number. Most fields get their value in the declaration
 * and are therefore constant variables in the Java sense. The other 148 are blank finals, and the
 * static initializer gives each its value once, when the class is initialized. The values rise by
 * one from 2131296256 to 2131297148 in declaration order, which sorts names by character code, and
 * the static-initializer assignments fill the gaps left in that sequence.
 */
package app.constants;

/**
 * View id resource constants.
 */
public final class ViewIds {
    /**
     * Names made only of capitals come first because uppercase letters sort before lowercase ones
     * by character code. ALT holds the lowest value in the class, and TOP_START at 2131296269 is
     * the last of these fourteen names.
     */
    public static final int ALT = 2131296256;
    public static final int BOTTOM_END = 2131296257;
    public static final int BOTTOM_START = 2131296258;
    public static final int CTRL = 2131296259;
    public static final int FUNCTION = 2131296260;
    public static final int META = 2131296261;
    public static final int NO_DEBUG = 2131296262;
    public static final int SHIFT = 2131296263;
    public static final int SHOW_ALL = 2131296264;
    public static final int SHOW_PATH = 2131296265;
    public static final int SHOW_PROGRESS = 2131296266;
    public static final int SYM = 2131296267;
    public static final int TOP_END = 2131296268;
    public static final int TOP_START = 2131296269;
    /**
     * accelerate takes the next value after TOP_START, so the sequence does not restart between
     * the capitalised names and the lower-case ones. Every id here therefore lies in the closed
     * range 2131296256 to 2131297148. All of them are positive and below Integer.MAX_VALUE,
     * 2147483647, so none wraps when stored as an int.
     */
    public static final int accelerate = 2131296270;
    /**
     * accept_terms_button and the two names after it are declared without a value. Java then
     * requires the static initializer to assign each exactly once, and it gives them 2131296271 to
     * 2131296273, the three numbers skipped between accelerate and
     * accessibility_action_clickable_span. Because these fields lack an initializer they are not
     * constant variables: a switch case label cannot name them, and other classes read them at run
     * time instead of having the number copied in.
     */
    public static final int accept_terms_button;
    /**
     * Reading accept_terms_checkbox from another class first initializes ViewIds if that has not
     * happened yet, and by then the static block has stored 2131296272. A field with an inline
     * value, such as accelerate, can be read without that step because its number is substituted
     * at the use site.
     */
    public static final int accept_terms_checkbox;
    /**
     * accept_terms_container gets 2131296273 in the static block. With the two fields before it,
     * this forms a run of consecutive ids that the static block assigns in declaration order.
     */
    public static final int accept_terms_container;
    /**
     * The value 2131296274 here shows that the three blank finals above were slotted into the
     * sequence rather than appended at its end. Declaration order and numeric order agree for
     * every name in this stretch.
     */
    public static final int accessibility_action_clickable_span = 2131296274;
    /**
     * The custom action ids run from suffix 0 to 31, thirty-two fields occupying 2131296275 to
     * 2131296306. They are ordered by the text of the name, not the number in it: after _1 come
     * _10 through _19, then _2, _20 through _29, _3, _30 and _31, then _4 through _9.
     */
    public static final int accessibility_custom_action_0 = 2131296275;
    public static final int accessibility_custom_action_1 = 2131296276;
    public static final int accessibility_custom_action_10 = 2131296277;
    public static final int accessibility_custom_action_11 = 2131296278;
    public static final int accessibility_custom_action_12 = 2131296279;
    public static final int accessibility_custom_action_13 = 2131296280;
    public static final int accessibility_custom_action_14 = 2131296281;
    public static final int accessibility_custom_action_15 = 2131296282;
    public static final int accessibility_custom_action_16 = 2131296283;
    public static final int accessibility_custom_action_17 = 2131296284;
    public static final int accessibility_custom_action_18 = 2131296285;
    public static final int accessibility_custom_action_19 = 2131296286;
    /**
     * This is why the id for action n cannot be computed as a base plus n. _2 is 2131296287, while
     * _1 is 2131296276 and _19 is 2131296286, because "_2" sorts after "_19" character by
     * character. Code that needs action n has to name the matching field, for example through a
     * table indexed by n.
     */
    public static final int accessibility_custom_action_2 = 2131296287;
    public static final int accessibility_custom_action_20 = 2131296288;
    public static final int accessibility_custom_action_21 = 2131296289;
    public static final int accessibility_custom_action_22 = 2131296290;
    public static final int accessibility_custom_action_23 = 2131296291;
    public static final int accessibility_custom_action_24 = 2131296292;
    public static final int accessibility_custom_action_25 = 2131296293;
    public static final int accessibility_custom_action_26 = 2131296294;
    public static final int accessibility_custom_action_27 = 2131296295;
    public static final int accessibility_custom_action_28 = 2131296296;
    public static final int accessibility_custom_action_29 = 2131296297;
    public static final int accessibility_custom_action_3 = 2131296298;
    public static final int accessibility_custom_action_30 = 2131296299;
    public static final int accessibility_custom_action_31 = 2131296300;
    /**
     * _4 holds 2131296301, directly after _31 at 2131296300. The suffixes 4 through 9 then run in
     * numeric order because each is a single character, ending with _9 at 2131296306.
     */
    public static final int accessibility_custom_action_4 = 2131296301;
    public static final int accessibility_custom_action_5 = 2131296302;
    public static final int accessibility_custom_action_6 = 2131296303;
    public static final int accessibility_custom_action_7 = 2131296304;
    public static final int accessibility_custom_action_8 = 2131296305;
    public static final int accessibility_custom_action_9 = 2131296306;
    /**
     * action0 comes before actionDown because the digit 0 has a lower character code than any
     * letter. actionDown, actionDownUp and actionUp come before action_bar because capital letters
     * sort before the underscore, so names that look grouped by prefix can be split by other
     * names.
     */
    public static final int action0 = 2131296307;
    public static final int actionDown = 2131296308;
    public static final int actionDownUp = 2131296309;
    public static final int actionUp = 2131296310;
    /**
     * The action_bar names occupy 2131296311 to 2131296317. Each suffixed name is a separate id,
     * so a view carrying action_bar_root is not matched by a lookup with action_bar.
     */
    public static final int action_bar = 2131296311;
    public static final int action_bar_activity_content = 2131296312;
    public static final int action_bar_container = 2131296313;
    public static final int action_bar_root = 2131296314;
    public static final int action_bar_spinner = 2131296315;
    public static final int action_bar_subtitle = 2131296316;
    public static final int action_bar_title = 2131296317;
    /**
     * action_button_container is a blank final and receives 2131296318 in the static block. That
     * is the single gap between action_bar_title at 2131296317 and action_container at 2131296319,
     * so both neighbours are compile-time values while this one is not.
     */
    public static final int action_button_container;
    public static final int action_container = 2131296319;
    public static final int action_context_bar = 2131296320;
    public static final int action_divider = 2131296321;
    public static final int action_holder = 2131296322;
    public static final int action_image = 2131296323;
    public static final int action_menu_divider = 2131296324;
    public static final int action_menu_presenter = 2131296325;
    public static final int action_mode_bar = 2131296326;
    public static final int action_mode_bar_stub = 2131296327;
    public static final int action_mode_close_button = 2131296328;
    public static final int action_profile = 2131296329;
    public static final int action_save_note = 2131296330;
    public static final int action_save_signature = 2131296331;
    public static final int action_search = 2131296332;
    public static final int action_text = 2131296333;
    /**
     * actions (2131296334) is a different id from every action_ name and from action0. It follows
     * action_text because the letter s sorts after the underscore.
     */
    public static final int actions = 2131296334;
    public static final int activity_chooser_view_content = 2131296335;
    public static final int add = 2131296336;
    public static final int adjust_height = 2131296337;
    public static final int adjust_width = 2131296338;
    public static final int alertTitle = 2131296339;
    public static final int aligned = 2131296340;
    public static final int all = 2131296341;
    public static final int allStates = 2131296342;
    public static final int always = 2131296343;
    public static final int animateToEnd = 2131296344;
    public static final int animateToStart = 2131296345;
    public static final int antiClockwise = 2131296346;
    public static final int anticipate = 2131296347;
    /**
     * appBar (2131296348, set in the static block) and appBarLayout (2131296349, inline) are
     * distinct ids even though one name is a prefix of the other. Passing one where the other is
     * expected addresses a different view, or none.
     */
    public static final int appBar;
    public static final int appBarLayout = 2131296349;
    /**
     * Among the appointment names only appointment_section carries an inline value, 2131296352.
     * address, client, start_end_time and to_do are blank finals assigned 2131296350, 2131296351,
     * 2131296353 and 2131296354, so a switch over these ids can have a case label only for the
     * section id.
     */
    public static final int appointment_address;
    public static final int appointment_client;
    public static final int appointment_section = 2131296352;
    public static final int appointment_start_end_time;
    public static final int appointment_to_do;
    /**
     * The names sharing the prefix that starts here form one unbroken run of 92 consecutive inline
     * ids, 2131296355 to 2131296446. The run ends at the top_app_bar entry just before arc.
     */
    public static final int apptentive_answer_container = 2131296355;
    public static final int apptentive_answer_text = 2131296356;
    public static final int apptentive_answer_text_input_layout = 2131296357;
    public static final int apptentive_appbar = 2131296358;
    public static final int apptentive_attachment_bottomsheet_guideline = 2131296359;
    public static final int apptentive_attachment_button = 2131296360;
    public static final int apptentive_attachment_item = 2131296361;
    public static final int apptentive_attachment_mime_text = 2131296362;
    public static final int apptentive_attachment_preview_image = 2131296363;
    public static final int apptentive_attachment_preview_title = 2131296364;
    public static final int apptentive_attachment_preview_toolbar = 2131296365;
    public static final int apptentive_attachment_thumbnail = 2131296366;
    public static final int apptentive_attachment_thumbnail_download_image = 2131296367;
    public static final int apptentive_attachment_thumbnail_download_loading = 2131296368;
    public static final int apptentive_checkbox = 2131296369;
    public static final int apptentive_choice_container = 2131296370;
    public static final int apptentive_composer_attachments_layout = 2131296371;
    public static final int apptentive_composer_error = 2131296372;
    public static final int apptentive_composer_text = 2131296373;
    public static final int apptentive_disclaimer_text = 2131296374;
    public static final int apptentive_edit_profile = 2131296375;
    public static final int apptentive_enjoyment_dialog_no = 2131296376;
    public static final int apptentive_enjoyment_dialog_no_alternate = 2131296377;
    public static final int apptentive_enjoyment_dialog_title = 2131296378;
    public static final int apptentive_enjoyment_dialog_yes = 2131296379;
    public static final int apptentive_enjoyment_dialog_yes_alternate = 2131296380;
    public static final int apptentive_generic_dialog_message = 2131296381;
    public static final int apptentive_generic_dialog_negative = 2131296382;
    public static final int apptentive_generic_dialog_positive = 2131296383;
    public static final int apptentive_generic_dialog_title = 2131296384;
    public static final int apptentive_max_label = 2131296385;
    public static final int apptentive_message_center_greeting_body = 2131296386;
    public static final int apptentive_message_center_greeting_image = 2131296387;
    public static final int apptentive_message_center_greeting_title = 2131296388;
    public static final int apptentive_message_center_profile = 2131296389;
    public static final int apptentive_message_center_status = 2131296390;
    public static final int apptentive_message_center_title = 2131296391;
    public static final int apptentive_message_group_time_stamp = 2131296392;
    public static final int apptentive_message_inbound = 2131296393;
    public static final int apptentive_message_inbound_attachments_layout = 2131296394;
    public static final int apptentive_message_inbound_send_error = 2131296395;
    /**
     * The inbound and outbound message names mirror each other field by field but hold different
     * values. For example, the inbound text id is 2131296396 and the outbound text id is
     * 2131296402, so swapping the prefix changes which view is addressed.
     */
    public static final int apptentive_message_inbound_text = 2131296396;
    public static final int apptentive_message_inbound_time_stamp = 2131296397;
    public static final int apptentive_message_list = 2131296398;
    public static final int apptentive_message_outbound = 2131296399;
    public static final int apptentive_message_outbound_attachments_layout = 2131296400;
    public static final int apptentive_message_outbound_sender_text = 2131296401;
    public static final int apptentive_message_outbound_text = 2131296402;
    public static final int apptentive_message_outbound_time_stamp = 2131296403;
    public static final int apptentive_min_label = 2131296404;
    public static final int apptentive_note_action_button = 2131296405;
    public static final int apptentive_note_button_layout = 2131296406;
    public static final int apptentive_note_dismiss_action_button = 2131296407;
    public static final int apptentive_note_layout = 2131296408;
    public static final int apptentive_note_message = 2131296409;
    public static final int apptentive_note_title_or_message_only = 2131296410;
    public static final int apptentive_note_title_with_message = 2131296411;
    public static final int apptentive_other_edit_text = 2131296412;
    public static final int apptentive_other_text_input_layout = 2131296413;
    public static final int apptentive_preview_attachment_button = 2131296414;
    public static final int apptentive_profile_appbar = 2131296415;
    public static final int apptentive_profile_email_layout = 2131296416;
    public static final int apptentive_profile_email_text = 2131296417;
    public static final int apptentive_profile_name_layout = 2131296418;
    public static final int apptentive_profile_name_text = 2131296419;
    public static final int apptentive_profile_save_button = 2131296420;
    public static final int apptentive_profile_title = 2131296421;
    public static final int apptentive_profile_toolbar = 2131296422;
    public static final int apptentive_question_error_message = 2131296423;
    public static final int apptentive_question_instructions = 2131296424;
    public static final int apptentive_question_layout = 2131296425;
    public static final int apptentive_question_title = 2131296426;
    public static final int apptentive_radiobutton = 2131296427;
    public static final int apptentive_range_slider = 2131296428;
    public static final int apptentive_rating_dialog_button = 2131296429;
    public static final int apptentive_rating_dialog_decline_button = 2131296430;
    public static final int apptentive_rating_dialog_message = 2131296431;
    public static final int apptentive_rating_dialog_remind_button = 2131296432;
    public static final int apptentive_rating_dialog_title = 2131296433;
    public static final int apptentive_remove_attachment_button = 2131296434;
    public static final int apptentive_root = 2131296435;
    public static final int apptentive_send_message_button = 2131296436;
    public static final int apptentive_separator = 2131296437;
    public static final int apptentive_submit_button = 2131296438;
    public static final int apptentive_submit_error_message = 2131296439;
    public static final int apptentive_survey_image_header = 2131296440;
    public static final int apptentive_survey_introduction = 2131296441;
    public static final int apptentive_survey_recycler_view = 2131296442;
    public static final int apptentive_survey_title = 2131296443;
    public static final int apptentive_terms_and_conditions = 2131296444;
    public static final int apptentive_toolbar = 2131296445;
    public static final int apptentive_top_app_bar = 2131296446;
    public static final int arc = 2131296447;
    public static final int asConfigured = 2131296448;
    /**
     * assigned_vehicle_caption receives 2131296449 in the static block and sits between
     * asConfigured at 2131296448 and async at 2131296450. The C of asConfigured sorts before s,
     * which is why that capitalised name comes first.
     */
    public static final int assigned_vehicle_caption;
    public static final int async = 2131296450;
    /**
     * The attachment names alternate between the two kinds. attachment_files_grid,
     * attachment_timestamp, attachments_holder and attachments_recycler_view are blank finals with
     * 2131296451, 2131296452, 2131296454 and 2131296455, while attachments_heading keeps its
     * inline 2131296453.
     */
    public static final int attachment_files_grid;
    public static final int attachment_timestamp;
    public static final int attachments_heading = 2131296453;
    public static final int attachments_holder;
    public static final int attachments_recycler_view;
    /**
     * author_initials and author_name receive 2131296456 and 2131296457 at class initialization.
     * avatarTextView, a few lines further down, follows the same pattern with 2131296462.
     */
    public static final int author_initials;
    public static final int author_name;
    /**
     * auto and the three autoComplete names are consecutive inline constants, 2131296458 to
     * 2131296461. auto sorts first because a name that is a prefix of another comes before it.
     */
    public static final int auto = 2131296458;
    public static final int autoComplete = 2131296459;
    public static final int autoCompleteToEnd = 2131296460;
    public static final int autoCompleteToStart = 2131296461;
    public static final int avatarTextView;
    public static final int backButton = 2131296463;
    public static final int barrier = 2131296464;
    public static final int baseline = 2131296465;
    public static final int beginOnFirstDraw = 2131296466;
    public static final int beginning = 2131296467;
    public static final int bestChoice = 2131296468;
    public static final int bg_image = 2131296469;
    public static final int blocking = 2131296470;
    public static final int body = 2131296471;
    public static final int bottom = 2131296472;
    public static final int bottom_bar_group = 2131296473;
    public static final int bottom_group = 2131296474;
    public static final int bottom_margin = 2131296475;
    /**
     * bottom_sheet_actions_container is the only blank final among the bottom names. bottom,
     * bottom_bar_group, bottom_group and bottom_margin hold 2131296472 to 2131296475 inline, and
     * this field takes the following value, 2131296476.
     */
    public static final int bottom_sheet_actions_container;
    public static final int bounce = 2131296477;
    public static final int bounceBoth = 2131296478;
    public static final int bounceEnd = 2131296479;
    public static final int bounceStart = 2131296480;
    public static final int btnDisconnect = 2131296481;
    public static final int btnForTest = 2131296482;
    public static final int buttonPanel = 2131296483;
    /**
     * The four button_ names are all blank finals assigned 2131296484 to 2131296487. buttonPanel,
     * inline at 2131296483, sorts before them because P comes before the underscore.
     */
    public static final int button_additional_contacts;
    public static final int button_contact;
    public static final int button_directions;
    public static final int button_vehicle_assignment;
    public static final int cache_measures = 2131296488;
    public static final int callMeasure = 2131296489;
    /**
     * call_button and call_container (2131296490, 2131296491) are blank finals sitting between two
     * inline ids, callMeasure and cancel_action. callMeasure comes first because M sorts before
     * the underscore.
     */
    public static final int call_button;
    public static final int call_container;
    public static final int cancel_action = 2131296492;
    public static final int cancel_button = 2131296493;
    public static final int carryVelocity = 2131296494;
    public static final int center = 2131296495;
    public static final int center_horizontal = 2131296496;
    public static final int center_vertical = 2131296497;
    public static final int central_message = 2131296498;
    public static final int chain = 2131296499;
    public static final int chain2 = 2131296500;
    public static final int chains = 2131296501;
    /**
     * checkBox (blank final, 2131296502) and checkbox (inline, 2131296504) differ only in the case
     * of one letter, yet they are separate ids, with check_whats_new_text between them. Java names
     * are case-sensitive, so a slip in letter case silently picks the other value.
     */
    public static final int checkBox;
    public static final int check_whats_new_text = 2131296503;
    public static final int checkbox = 2131296504;
    public static final int checked = 2131296505;
    public static final int chip = 2131296506;
    public static final int chip1 = 2131296507;
    public static final int chip2 = 2131296508;
    public static final int chip3 = 2131296509;
    public static final int chip_group = 2131296510;
    public static final int chronometer = 2131296511;
    public static final int circle_center = 2131296512;
    /**
     * clear_signature_button gets 2131296513 at run time, while clear_text directly after it is
     * inline at 2131296514.
     */
    public static final int clear_signature_button;
    public static final int clear_text = 2131296514;
    public static final int client_name;
    public static final int clip_horizontal = 2131296516;
    public static final int clip_vertical = 2131296517;
    public static final int clockwise = 2131296518;
    /**
     * closesFullMapButton holds 2131296519, set in the static block, and lies between clockwise
     * and closest in name order.
     */
    public static final int closesFullMapButton;
    public static final int closest = 2131296520;
    public static final int collapseActionView = 2131296521;
    public static final int column = 2131296522;
    public static final int column_reverse = 2131296523;
    /**
     * company_name is a blank final at 2131296524. compress and confirm_button after it are
     * inline, and the value order continues across the two kinds without a break.
     */
    public static final int company_name;
    public static final int compress = 2131296525;
    public static final int confirm_button = 2131296526;
    public static final int constraint = 2131296527;
    public static final int contact_container = 2131296528;
    /**
     * contact_history_list and contact_history_section are blank finals (2131296529, 2131296530),
     * while the three contact_history_widget names are inline (2131296531 to 2131296533).
     * contact_list_container and contact_text return to blank finals with 2131296534 and
     * 2131296535.
     */
    public static final int contact_history_list;
    public static final int contact_history_section;
    public static final int contact_history_widget_header = 2131296531;
    public static final int contact_history_widget_info = 2131296532;
    public static final int contact_history_widget_view = 2131296533;
    public static final int contact_list_container;
    public static final int contact_text;
    public static final int container = 2131296536;
    public static final int content = 2131296537;
    public static final int contentPanel = 2131296538;
    public static final int contiguous = 2131296539;
    public static final int continuousVelocity = 2131296540;
    public static final int coordinator = 2131296541;
    public static final int cos = 2131296542;
    public static final int counterclockwise = 2131296543;
    public static final int crash_button = 2131296544;
    public static final int currentState = 2131296545;
    public static final int custom = 2131296546;
    public static final int customPanel = 2131296547;
    public static final int customer_history_holder = 2131296548;
    public static final int cut = 2131296549;
    public static final int dark = 2131296550;
    /**
     * dashboardViewPager (2131296551) and dashboard_recycler_view (2131296552) are both blank
     * finals. dark at 2131296550 comes before them because r sorts before s.
     */
    public static final int dashboardViewPager;
    public static final int dashboard_recycler_view;
    /**
     * date, date_header, date_header_padding_view and date_header_text take 2131296553 to
     * 2131296556 at run time. date_picker_actions is the only inline value among the date names,
     * at 2131296557, and date_value follows it with 2131296558.
     */
    public static final int date;
    public static final int date_header;
    public static final int date_header_padding_view;
    public static final int date_header_text;
    public static final int date_picker_actions = 2131296557;
    public static final int date_value;
    public static final int decelerate = 2131296559;
    public static final int decelerateAndComplete = 2131296560;
    public static final int decor_content_parent = 2131296561;
    public static final int default_activity_button = 2131296562;
    public static final int deltaRelative = 2131296563;
    public static final int dependency_ordering = 2131296564;
    public static final int design_bottom_sheet = 2131296565;
    public static final int design_menu_item_action_area = 2131296566;
    public static final int design_menu_item_action_area_stub = 2131296567;
    public static final int design_menu_item_text = 2131296568;
    public static final int design_navigation_view = 2131296569;
    /**
     * In the details_ names the two kinds interleave. details_call is 2131296570 at run time,
     * details_contact_icon and details_contact_label are inline at 2131296571 and 2131296572, and
     * the three email names plus details_info_address are run-time values 2131296573 to
     * 2131296576.
     */
    public static final int details_call;
    public static final int details_contact_icon = 2131296571;
    public static final int details_contact_label = 2131296572;
    public static final int details_email;
    public static final int details_email_icon;
    public static final int details_email_label;
    public static final int details_info_address;
    public static final int details_info_divider = 2131296577;
    public static final int details_info_main = 2131296578;
    public static final int details_layout = 2131296579;
    public static final int details_map_fragment = 2131296580;
    /**
     * details_navigate and the three details_sms names are blank finals, 2131296581 to 2131296584,
     * resuming after details_map_fragment at 2131296580.
     */
    public static final int details_navigate;
    public static final int details_sms;
    public static final int details_sms_icon;
    public static final int details_sms_label;
    public static final int dialog_button = 2131296585;
    public static final int dimensions = 2131296586;
    public static final int direct = 2131296587;
    public static final int disableHome = 2131296588;
    public static final int disableIntraAutoTransition = 2131296589;
    public static final int disablePostScroll = 2131296590;
    public static final int disableScroll = 2131296591;
    public static final int disjoint = 2131296592;
    public static final int divider_line = 2131296593;
    /**
     * The documents_grid names form a run of seven inline ids, 2131296594 to 2131296600.
     */
    public static final int documents_grid_container = 2131296594;
    public static final int documents_grid_download_icon = 2131296595;
    public static final int documents_grid_download_icon_container = 2131296596;
    public static final int documents_grid_icon = 2131296597;
    public static final int documents_grid_item = 2131296598;
    public static final int documents_grid_size = 2131296599;
    public static final int documents_grid_title = 2131296600;
    /**
     * downloadProgressBar, downloadRingView and downloadStateIcon receive 2131296601 to 2131296603
     * in the static block, the three ids directly before the drag names.
     */
    public static final int downloadProgressBar;
    public static final int downloadRingView;
    public static final int downloadStateIcon;
    public static final int dragAnticlockwise = 2131296604;
    public static final int dragClockwise = 2131296605;
    public static final int dragDown = 2131296606;
    public static final int dragEnd = 2131296607;
    public static final int dragLeft = 2131296608;
    public static final int dragRight = 2131296609;
    public static final int dragStart = 2131296610;
    public static final int dragUp = 2131296611;
    /**
     * drawerLayout (2131296612, static block) and drawer_layout (2131296613, inline) are distinct
     * ids separated only by spelling. Changing a reference from one to the other changes which
     * view is meant.
     */
    public static final int drawerLayout;
    public static final int drawer_layout = 2131296613;
    public static final int dropdown_menu = 2131296614;
    public static final int easeIn = 2131296615;
    public static final int easeInOut = 2131296616;
    public static final int easeOut = 2131296617;
    public static final int east = 2131296618;
    public static final int edit_query = 2131296619;
    public static final int elastic = 2131296620;
    public static final int email = 2131296621;
    /**
     * The names here change kind one by one. email_button (2131296622) and
     * empty_attachments_list_holder (2131296623) are run-time values, and
     * empty_contact_history_list_message (2131296624) is inline. The alternation continues through
     * empty_vehicle_list_message at 2131296628.
     */
    public static final int email_button;
    public static final int empty_attachments_list_holder;
    public static final int empty_contact_history_list_message = 2131296624;
    public static final int empty_history_list_holder;
    public static final int empty_message_holder = 2131296626;
    public static final int empty_vehicle_list_holder;
    public static final int empty_vehicle_list_message = 2131296628;
    /**
     * empty_view and the three empty_work_list names are blank finals, 2131296629 to 2131296632.
     * end, at 2131296633, resumes the inline values.
     */
    public static final int empty_view;
    public static final int empty_work_list_holder;
    public static final int empty_work_list_icon;
    public static final int empty_work_list_message;
    public static final int end = 2131296633;
    public static final int endToStart = 2131296634;
    public static final int end_padder = 2131296635;
    public static final int enterAlways = 2131296636;
    public static final int enterAlwaysCollapsed = 2131296637;
    public static final int exitUntilCollapsed = 2131296638;
    public static final int expand_activities_button = 2131296639;
    public static final int expanded_menu = 2131296640;
    /**
     * extraSpace and fab get 2131296641 and 2131296642 at run time, while fab_buffer right after
     * them stays inline at 2131296643.
     */
    public static final int extraSpace;
    public static final int fab;
    public static final int fab_buffer = 2131296643;
    public static final int fade = 2131296644;
    /**
     * featureName and featureRecycleView are run-time ids, 2131296645 and 2131296646.
     * featureToggleContainer and feature_toggle_button are inline, 2131296647 and 2131296648.
     */
    public static final int featureName;
    public static final int featureRecycleView;
    public static final int featureToggleContainer = 2131296647;
    public static final int feature_toggle_button = 2131296648;
    public static final int fill = 2131296649;
    public static final int fill_horizontal = 2131296650;
    public static final int fill_vertical = 2131296651;
    public static final int filled = 2131296652;
    /**
     * filterTabs (2131296653) and finishStatusChip (2131296655) are blank finals, with the inline
     * finishButton (2131296654) between them.
     */
    public static final int filterTabs;
    public static final int finishButton = 2131296654;
    public static final int finishStatusChip;
    public static final int fitToContents = 2131296656;
    public static final int fixed = 2131296657;
    public static final int flex_end = 2131296658;
    public static final int flex_start = 2131296659;
    public static final int flip = 2131296660;
    public static final int floating = 2131296661;
    public static final int forever = 2131296662;
    /**
     * fragmentContainer (2131296663, static block), fragment_container_view_tag (2131296664) and
     * fragment_holder (2131296665) are three distinct ids with similar names.
     */
    public static final int fragmentContainer;
    public static final int fragment_container_view_tag = 2131296664;
    public static final int fragment_holder = 2131296665;
    public static final int frost = 2131296666;
    /**
     * full_note and full_view_image receive 2131296667 and 2131296668 during class initialization.
     */
    public static final int full_note;
    public static final int full_view_image;
    public static final int ghost_view = 2131296669;
    public static final int ghost_view_holder = 2131296670;
    public static final int glide_custom_view_target_tag = 2131296671;
    public static final int gone = 2131296672;
    public static final int graph = 2131296673;
    public static final int graph_wrap = 2131296674;
    public static final int group_divider = 2131296675;
    public static final int grouping = 2131296676;
    public static final int groups = 2131296677;
    public static final int guideline = 2131296678;
    public static final int header = 2131296679;
    /**
     * header_divider (2131296680, run time) and header_divider_line (2131296681, inline) are
     * adjacent but different ids, and header itself is 2131296679.
     */
    public static final int header_divider;
    public static final int header_divider_line = 2131296681;
    public static final int header_image = 2131296682;
    public static final int header_title = 2131296683;
    public static final int hideable = 2131296684;
    public static final int home = 2131296685;
    public static final int homeAsUp = 2131296686;
    public static final int honorRequest = 2131296687;
    public static final int horizontal_only = 2131296688;
    public static final int hybrid = 2131296689;
    public static final int icon = 2131296690;
    public static final int icon_frame = 2131296691;
    public static final int icon_group = 2131296692;
    public static final int icon_only = 2131296693;
    public static final int ifRoom = 2131296694;
    public static final int ignore = 2131296695;
    public static final int ignoreRequest = 2131296696;
    public static final int image = 2131296697;
    public static final int imageButton = 2131296698;
    public static final int imageView = 2131296699;
    public static final int imageViewFail = 2131296700;
    /**
     * imageViewPager is a blank final at 2131296701. It sits between imageViewFail (2131296700)
     * and imageViewSuccess (2131296702) because P sorts before S.
     */
    public static final int imageViewPager;
    public static final int imageViewSuccess = 2131296702;
    public static final int immediateStop = 2131296703;
    public static final int included = 2131296704;
    public static final int info = 2131296705;
    public static final int info_fragment = 2131296706;
    public static final int input_layout_password = 2131296707;
    public static final int input_layout_username = 2131296708;
    public static final int insert_connected_title = 2131296709;
    public static final int insert_testmode_container = 2131296710;
    public static final int insert_visual_container = 2131296711;
    public static final int insert_visual_scrollview_container = 2131296712;
    public static final int invisible = 2131296713;
    public static final int inward = 2131296714;
    public static final int italic = 2131296715;
    /**
     * item gets 2131296716 from the static block and is a different id from list_item, 2131296746.
     */
    public static final int item;
    public static final int item_touch_helper_previous_elevation = 2131296717;
    /**
     * The job_card names and job_description_value hold 2131296718 to 2131296725 at run time.
     * job_details, job_info_layout, job_summary and job_summary_container are inline, while
     * job_reference, job_status_chip and job_to_do_value again come from the static block.
     */
    public static final int job_card_address;
    public static final int job_card_client_name;
    public static final int job_card_company_name;
    public static final int job_card_number;
    public static final int job_card_reference;
    public static final int job_card_start_end_time;
    public static final int job_card_type;
    public static final int job_description_value;
    public static final int job_details = 2131296726;
    public static final int job_info_layout = 2131296727;
    public static final int job_reference;
    public static final int job_status_chip;
    public static final int job_summary = 2131296730;
    public static final int job_summary_container = 2131296731;
    public static final int job_to_do_value;
    public static final int jumpToEnd = 2131296733;
    public static final int jumpToStart = 2131296734;
    public static final int labeled = 2131296735;
    public static final int layout = 2131296736;
    public static final int left = 2131296737;
    public static final int leftToRight = 2131296738;
    public static final int legacy = 2131296739;
    public static final int light = 2131296740;
    public static final int line1 = 2131296741;
    public static final int line3 = 2131296742;
    public static final int linear = 2131296743;
    public static final int listContainer = 2131296744;
    public static final int listMode = 2131296745;
    public static final int list_item = 2131296746;
    public static final int listen_mode_status = 2131296747;
    public static final int loading_spinner = 2131296748;
    /**
     * location_bottom_sheet_body and location_bottom_sheet_header get 2131296749 and 2131296750 at
     * run time, while location_marker stays inline at 2131296751.
     */
    public static final int location_bottom_sheet_body;
    public static final int location_bottom_sheet_header;
    public static final int location_marker = 2131296751;
    public static final int login_button = 2131296752;
    public static final int login_error_message = 2131296753;
    public static final int login_logo = 2131296754;
    public static final int login_password_input = 2131296755;
    public static final int login_privacy_policy = 2131296756;
    public static final int login_username_input = 2131296757;
    /**
     * The map names split across both kinds. map, mapCardHolder, mapContainer, mapLayout and
     * map_clickable_overlay are run-time values from 2131296758 to 2131296763, except mapFragment
     * in that range, which is inline at 2131296761. map_container and map_dashboard_overlay are
     * inline at 2131296764 and 2131296765.
     */
    public static final int map;
    public static final int mapCardHolder;
    public static final int mapContainer;
    public static final int mapFragment = 2131296761;
    public static final int mapLayout;
    public static final int map_clickable_overlay;
    public static final int map_container = 2131296764;
    public static final int map_dashboard_overlay = 2131296765;
    public static final int masked = 2131296766;
    public static final int match_constraint = 2131296767;
    public static final int match_parent = 2131296768;
    /**
     * The material_ names are a run of nineteen inline ids, 2131296769 to 2131296787, none
     * assigned in the static block.
     */
    public static final int material_clock_display = 2131296769;
    public static final int material_clock_face = 2131296770;
    public static final int material_clock_hand = 2131296771;
    public static final int material_clock_period_am_button = 2131296772;
    public static final int material_clock_period_pm_button = 2131296773;
    public static final int material_clock_period_toggle = 2131296774;
    public static final int material_hour_text_input = 2131296775;
    public static final int material_hour_tv = 2131296776;
    public static final int material_label = 2131296777;
    public static final int material_minute_text_input = 2131296778;
    public static final int material_minute_tv = 2131296779;
    public static final int material_textinput_timepicker = 2131296780;
    public static final int material_timepicker_cancel_button = 2131296781;
    public static final int material_timepicker_container = 2131296782;
    public static final int material_timepicker_edit_text = 2131296783;
    public static final int material_timepicker_mode_button = 2131296784;
    public static final int material_timepicker_ok_button = 2131296785;
    public static final int material_timepicker_view = 2131296786;
    public static final int material_value_index = 2131296787;
    public static final int media_actions = 2131296788;
    public static final int media_controller_compat_view_tag = 2131296789;
    /**
     * The six menu_ ids, 2131296790 to 2131296795, are inline constants, so each can serve as a
     * switch case label.
     */
    public static final int menu_feedback = 2131296790;
    public static final int menu_help = 2131296791;
    public static final int menu_logout = 2131296792;
    public static final int menu_myjobs = 2131296793;
    public static final int menu_privacy_policy = 2131296794;
    public static final int menu_rsa = 2131296795;
    public static final int message = 2131296796;
    public static final int message_tv = 2131296797;
    public static final int middle = 2131296798;
    public static final int middle_group = 2131296799;
    public static final int mini = 2131296800;
    public static final int mobile = 2131296801;
    public static final int month_grid = 2131296802;
    public static final int month_navigation_bar = 2131296803;
    public static final int month_navigation_fragment_toggle = 2131296804;
    public static final int month_navigation_next = 2131296805;
    public static final int month_navigation_previous = 2131296806;
    public static final int month_title = 2131296807;
    public static final int motion_base = 2131296808;
    public static final int mtrl_anchor_parent = 2131296809;
    public static final int mtrl_calendar_day_selector_frame = 2131296810;
    public static final int mtrl_calendar_days_of_week = 2131296811;
    public static final int mtrl_calendar_frame = 2131296812;
    public static final int mtrl_calendar_main_pane = 2131296813;
    public static final int mtrl_calendar_months = 2131296814;
    public static final int mtrl_calendar_selection_frame = 2131296815;
    public static final int mtrl_calendar_text_input_frame = 2131296816;
    public static final int mtrl_calendar_year_selector_frame = 2131296817;
    public static final int mtrl_card_checked_layer_id = 2131296818;
    public static final int mtrl_child_content_container = 2131296819;
    public static final int mtrl_internal_children_alpha_tag = 2131296820;
    public static final int mtrl_motion_snapshot_view = 2131296821;
    public static final int mtrl_picker_fullscreen = 2131296822;
    public static final int mtrl_picker_header = 2131296823;
    public static final int mtrl_picker_header_selection_text = 2131296824;
    public static final int mtrl_picker_header_title_and_selection = 2131296825;
    public static final int mtrl_picker_header_toggle = 2131296826;
    public static final int mtrl_picker_text_input_date = 2131296827;
    public static final int mtrl_picker_text_input_range_end = 2131296828;
    public static final int mtrl_picker_text_input_range_start = 2131296829;
    public static final int mtrl_picker_title_text = 2131296830;
    public static final int mtrl_view_tag_bottom_padding = 2131296831;
    /**
     * multi_day_message (2131296832) is the only blank final between mtrl_view_tag_bottom_padding
     * and multiply.
     */
    public static final int multi_day_message;
    public static final int multiply = 2131296833;
    public static final int nameContainer = 2131296834;
    /**
     * nameTextView and navView are blank finals (2131296835, 2131296836). nameContainer, just
     * before them, is inline at 2131296834.
     */
    public static final int nameTextView;
    public static final int navView;
    public static final int navigation_bar_item_active_indicator_view = 2131296837;
    public static final int navigation_bar_item_icon_container = 2131296838;
    public static final int navigation_bar_item_icon_view = 2131296839;
    public static final int navigation_bar_item_labels_group = 2131296840;
    public static final int navigation_bar_item_large_label_view = 2131296841;
    public static final int navigation_bar_item_small_label_view = 2131296842;
    public static final int navigation_header_container = 2131296843;
    /**
     * negative_button (2131296844) and positive_button (2131296902) both get their values in the
     * static block, so neither can appear as a case label in a switch.
     */
    public static final int negative_button;
    public static final int never = 2131296845;
    public static final int neverCompleteToEnd = 2131296846;
    public static final int neverCompleteToStart = 2131296847;
    /**
     * new_attachments_badge (2131296848) and num_attachments_message (2131296863) are run-time
     * values, while the neighbouring next_slide and the no and none names are inline.
     */
    public static final int new_attachments_badge;
    public static final int next_slide = 2131296849;
    public static final int noScroll = 2131296850;
    public static final int noState = 2131296851;
    public static final int nonClickableLinearLayout = 2131296852;
    public static final int none = 2131296853;
    public static final int normal = 2131296854;
    public static final int north = 2131296855;
    /**
     * note_field (2131296856) and note_summary (2131296858) come from the static block, with
     * note_scrollview inline at 2131296857 between them.
     */
    public static final int note_field;
    public static final int note_scrollview = 2131296857;
    public static final int note_summary;
    public static final int notification_background = 2131296859;
    public static final int notification_main_column = 2131296860;
    public static final int notification_main_column_container = 2131296861;
    public static final int nowrap = 2131296862;
    public static final int num_attachments_message;
    public static final int off = 2131296864;
    public static final int offline_contact_history_list_message = 2131296865;
    /**
     * offline_hint_ok, offline_history_list_holder and offline_indicator are blank finals,
     * 2131296866 to 2131296868. The offline_ names before and after them are inline.
     */
    public static final int offline_hint_ok;
    public static final int offline_history_list_holder;
    public static final int offline_indicator;
    public static final int offline_message_holder = 2131296869;
    public static final int offline_title_tv = 2131296870;
    public static final int on = 2131296871;
    public static final int onInterceptTouchReturnSwipe = 2131296872;
    /**
     * onMyWayStatusChip (2131296873) is one of four status chip ids assigned at run time, together
     * with startStatusChip, finishStatusChip and statusChipGroup. Their values are scattered
     * across the range by name order rather than kept together.
     */
    public static final int onMyWayStatusChip;
    public static final int outline = 2131296874;
    public static final int outward = 2131296875;
    /**
     * overridden_label (2131296876) is a blank final between outward and overshoot.
     */
    public static final int overridden_label;
    public static final int overshoot = 2131296877;
    public static final int packed = 2131296878;
    public static final int pairingViewFail = 2131296879;
    public static final int pairing_mode_status = 2131296880;
    public static final int parallax = 2131296881;
    public static final int parent = 2131296882;
    public static final int parentPanel = 2131296883;
    public static final int parentRelative = 2131296884;
    public static final int parent_matrix = 2131296885;
    public static final int password_toggle = 2131296886;
    public static final int path = 2131296887;
    public static final int pathRelative = 2131296888;
    public static final int peekHeight = 2131296889;
    public static final int pendo_view_pager = 2131296890;
    public static final int pendo_view_pager_container = 2131296891;
    public static final int pendo_view_pager_content = 2131296892;
    public static final int percent = 2131296893;
    public static final int phone = 2131296894;
    public static final int photo_grid_item = 2131296895;
    public static final int pin = 2131296896;
    public static final int pnd_containerId = 2131296897;
    public static final int pnd_pairingButton = 2131296898;
    public static final int pnd_tapOnDialogLayout = 2131296899;
    public static final int pnd_tapOnDialogProgressBar = 2131296900;
    public static final int position = 2131296901;
    public static final int positive_button;
    public static final int postLayout = 2131296903;
    /**
     * progress (2131296904) and progressBar (2131296905) are blank finals, while
     * progressBarLoading, progress_bar, progress_circular and progress_horizontal are inline,
     * 2131296906 to 2131296909. progressBar and progress_bar are different ids.
     */
    public static final int progress;
    public static final int progressBar;
    public static final int progressBarLoading = 2131296906;
    public static final int progress_bar = 2131296907;
    public static final int progress_circular = 2131296908;
    public static final int progress_horizontal = 2131296909;
    public static final int radio = 2131296910;
    public static final int ratio = 2131296911;
    /**
     * recenterButton gets 2131296912 and, five entries later, resetFeatureToggles gets 2131296917,
     * both in the static block.
     */
    public static final int recenterButton;
    public static final int rectangles = 2131296913;
    public static final int recycler_view = 2131296914;
    public static final int relativeLayoutMain = 2131296915;
    public static final int request_show_calendar = 2131296916;
    public static final int resetFeatureToggles;
    public static final int reverseSawtooth = 2131296918;
    public static final int right = 2131296919;
    public static final int rightToLeft = 2131296920;
    public static final int right_icon = 2131296921;
    public static final int right_side = 2131296922;
    public static final int rootView = 2131296923;
    public static final int rounded = 2131296924;
    public static final int row = 2131296925;
    public static final int row_index_key = 2131296926;
    public static final int row_reverse = 2131296927;
    /**
     * Most rsa_ names come from the static block, between 2131296928 and 2131296940. The
     * exceptions are rsa_vehicle_empty_state_no_vehicle, rsa_vehicle_name_label and
     * rsa_vehicle_vin_label, which are inline at 2131296937, 2131296939 and 2131296941.
     */
    public static final int rsa_availability_label;
    public static final int rsa_body;
    public static final int rsa_call_label;
    public static final int rsa_call_number;
    public static final int rsa_heading;
    public static final int rsa_progress;
    public static final int rsa_vehicle_content;
    public static final int rsa_vehicle_empty_state;
    public static final int rsa_vehicle_empty_state_cta;
    public static final int rsa_vehicle_empty_state_no_vehicle = 2131296937;
    public static final int rsa_vehicle_name;
    public static final int rsa_vehicle_name_label = 2131296939;
    public static final int rsa_vehicle_vin;
    public static final int rsa_vehicle_vin_label = 2131296941;
    public static final int satellite = 2131296942;
    public static final int save_non_transition_alpha = 2131296943;
    public static final int save_overlay_view = 2131296944;
    public static final int sawtooth = 2131296945;
    public static final int scale = 2131296946;
    public static final int screen = 2131296947;
    public static final int scroll = 2131296948;
    public static final int scrollIndicatorDown = 2131296949;
    public static final int scrollIndicatorUp = 2131296950;
    /**
     * scrollView (2131296951) and scrollview (2131296953) differ only in letter case and are both
     * inline, with scrollable sorted between them.
     */
    public static final int scrollView = 2131296951;
    public static final int scrollable = 2131296952;
    public static final int scrollview = 2131296953;
    public static final int search_badge = 2131296954;
    public static final int search_bar = 2131296955;
    public static final int search_button = 2131296956;
    public static final int search_close_btn = 2131296957;
    public static final int search_edit_frame = 2131296958;
    public static final int search_go_btn = 2131296959;
    public static final int search_mag_icon = 2131296960;
    public static final int search_plate = 2131296961;
    public static final int search_src_text = 2131296962;
    public static final int search_voice_btn = 2131296963;
    public static final int seekbar = 2131296964;
    public static final int seekbar_value = 2131296965;
    public static final int select_dialog_listview = 2131296966;
    public static final int selected = 2131296967;
    public static final int selected_server = 2131296968;
    public static final int selection_type = 2131296969;
    public static final int serverContainer = 2131296970;
    public static final int sharedValueSet = 2131296971;
    public static final int sharedValueUnset = 2131296972;
    public static final int shortcut = 2131296973;
    public static final int showCustom = 2131296974;
    public static final int showHome = 2131296975;
    public static final int showTitle = 2131296976;
    /**
     * signatory_name, signature_author and signature_author_label are run-time values 2131296977
     * to 2131296979, and signature_container is inline at 2131296980. signature_summary_view,
     * signature_thumbnail and signature_view are run-time values 2131296981 to 2131296983.
     */
    public static final int signatory_name;
    public static final int signature_author;
    public static final int signature_author_label;
    public static final int signature_container = 2131296980;
    public static final int signature_summary_view;
    public static final int signature_thumbnail;
    public static final int signature_view;
    public static final int sin = 2131296984;
    public static final int skipCollapsed = 2131296985;
    public static final int skip_slide = 2131296986;
    public static final int skipped = 2131296987;
    public static final int slide = 2131296988;
    public static final int slides_container = 2131296989;
    /**
     * sms_button gets 2131296990 in the static block.
     */
    public static final int sms_button;
    public static final int snackbar_action = 2131296991;
    public static final int snackbar_text = 2131296992;
    public static final int snap = 2131296993;
    public static final int snapMargins = 2131296994;
    public static final int south = 2131296995;
    /**
     * space (2131296996) is a blank final, while space_around and space_between after it are
     * inline.
     */
    public static final int space;
    public static final int space_around = 2131296997;
    public static final int space_between = 2131296998;
    public static final int spacer = 2131296999;
    public static final int special_effects_controller_view_tag = 2131297000;
    public static final int spinner = 2131297001;
    public static final int splashscreen_icon_view = 2131297002;
    public static final int spline = 2131297003;
    public static final int split_action_bar = 2131297004;
    public static final int spread = 2131297005;
    public static final int spread_inside = 2131297006;
    public static final int spring = 2131297007;
    public static final int square = 2131297008;
    public static final int src_atop = 2131297009;
    public static final int src_in = 2131297010;
    public static final int src_over = 2131297011;
    public static final int standard = 2131297012;
    public static final int start = 2131297013;
    public static final int startHorizontal = 2131297014;
    /**
     * startStatusChip (2131297015) lies between startHorizontal and startToEnd, assigned at run
     * time.
     */
    public static final int startStatusChip;
    public static final int startToEnd = 2131297016;
    public static final int startVertical = 2131297017;
    public static final int staticLayout = 2131297018;
    public static final int staticPostLayout = 2131297019;
    /**
     * statusChipGroup, 2131297020, is the last of the status chip ids set in the static block.
     */
    public static final int statusChipGroup;
    public static final int status_bar_latest_event_content = 2131297021;
    public static final int stop = 2131297022;
    public static final int stretch = 2131297023;
    public static final int submenuarrow = 2131297024;
    public static final int submit_area = 2131297025;
    public static final int supportScrollUp = 2131297026;
    /**
     * swipe_refresh_layout gets 2131297027 at run time.
     */
    public static final int swipe_refresh_layout;
    public static final int switchWidget = 2131297028;
    public static final int tabMode = 2131297029;
    public static final int tab_layout = 2131297030;
    public static final int tab_overdue = 2131297031;
    public static final int tab_today = 2131297032;
    public static final int tab_upcoming = 2131297033;
    /**
     * The tag_ names are thirteen consecutive inline ids, 2131297034 to 2131297046.
     */
    public static final int tag_accessibility_actions = 2131297034;
    public static final int tag_accessibility_clickable_spans = 2131297035;
    public static final int tag_accessibility_heading = 2131297036;
    public static final int tag_accessibility_pane_title = 2131297037;
    public static final int tag_on_apply_window_listener = 2131297038;
    public static final int tag_on_receive_content_listener = 2131297039;
    public static final int tag_on_receive_content_mime_types = 2131297040;
    public static final int tag_screen_reader_focusable = 2131297041;
    public static final int tag_state_description = 2131297042;
    public static final int tag_transition_group = 2131297043;
    public static final int tag_unhandled_key_event_manager = 2131297044;
    public static final int tag_unhandled_key_listeners = 2131297045;
    public static final int tag_window_insets_animation_callback = 2131297046;
    /**
     * team_members (2131297047) is assigned at run time, while team_members_holder and
     * team_members_holder_header are inline.
     */
    public static final int team_members;
    public static final int team_members_holder = 2131297048;
    public static final int team_members_holder_header = 2131297049;
    public static final int technician_div_line = 2131297050;
    /**
     * technician_initials, technician_list_container and technicians_holder are run-time values
     * 2131297051, 2131297053 and 2131297055. They alternate with the inline technician_item_list
     * and technician_view_info.
     */
    public static final int technician_initials;
    public static final int technician_item_list = 2131297052;
    public static final int technician_list_container;
    public static final int technician_view_info = 2131297054;
    public static final int technicians_holder;
    public static final int terrain = 2131297056;
    public static final int test_checkbox_android_button_tint = 2131297057;
    public static final int test_checkbox_app_button_tint = 2131297058;
    public static final int test_radiobutton_android_button_tint = 2131297059;
    public static final int test_radiobutton_app_button_tint = 2131297060;
    public static final int text = 2131297061;
    public static final int text2 = 2131297062;
    public static final int textEnd = 2131297063;
    public static final int textSpacerNoButtons = 2131297064;
    public static final int textSpacerNoTitle = 2131297065;
    public static final int textStart = 2131297066;
    public static final int textTop = 2131297067;
    public static final int textViewForTestClickable = 2131297068;
    public static final int text_input_end_icon = 2131297069;
    public static final int text_input_error_icon = 2131297070;
    public static final int text_input_start_icon = 2131297071;
    public static final int textinput_counter = 2131297072;
    public static final int textinput_error = 2131297073;
    public static final int textinput_helper_text = 2131297074;
    public static final int textinput_placeholder = 2131297075;
    public static final int textinput_prefix_text = 2131297076;
    public static final int textinput_suffix_text = 2131297077;
    public static final int time = 2131297078;
    public static final int time_separator = 2131297079;
    /**
     * time_window_value gets 2131297080 in the static block.
     */
    public static final int time_window_value;
    public static final int title = 2131297081;
    public static final int titleDividerNoCustom = 2131297082;
    /**
     * title_contact (2131297083) and title_technician (2131297085) are run-time values, with the
     * inline title_message (2131297084) between them.
     */
    public static final int title_contact;
    public static final int title_message = 2131297084;
    public static final int title_technician;
    public static final int title_template = 2131297086;
    public static final int toggle = 2131297087;
    /**
     * toolBar (2131297088) and toolbar (2131297089) are both blank finals and differ only by
     * letter case. toolbar_title follows with 2131297090.
     */
    public static final int toolBar;
    public static final int toolbar;
    public static final int toolbar_title;
    public static final int tooltip = 2131297091;
    public static final int tooltip_arrow = 2131297092;
    public static final int tooltip_card = 2131297093;
    public static final int tooltip_content = 2131297094;
    public static final int tooltip_text = 2131297095;
    public static final int top = 2131297096;
    public static final int topPanel = 2131297097;
    public static final int top_group = 2131297098;
    public static final int touch_outside = 2131297099;
    public static final int transitionToEnd = 2131297100;
    public static final int transitionToStart = 2131297101;
    public static final int transition_current_scene = 2131297102;
    public static final int transition_layout_save = 2131297103;
    public static final int transition_position = 2131297104;
    public static final int transition_scene_layoutid_cache = 2131297105;
    public static final int transition_transform = 2131297106;
    public static final int triangle = 2131297107;
    public static final int unchecked = 2131297108;
    public static final int uniform = 2131297109;
    public static final int unlabeled = 2131297110;
    public static final int up = 2131297111;
    public static final int update_button = 2131297112;
    public static final int useLogo = 2131297113;
    /**
     * vehicleTextView, vehicle_cta_button, vehicle_list_recycler_view and vehicle_name are
     * run-time values 2131297114, 2131297115, 2131297118 and 2131297119.
     * vehicle_cta_button_container, vehicle_image and vehicle_name_container are inline.
     */
    public static final int vehicleTextView;
    public static final int vehicle_cta_button;
    public static final int vehicle_cta_button_container = 2131297116;
    public static final int vehicle_image = 2131297117;
    public static final int vehicle_list_recycler_view;
    public static final int vehicle_name;
    public static final int vehicle_name_container = 2131297120;
    /**
     * versionInfo gets 2131297121 at run time.
     */
    public static final int versionInfo;
    public static final int vertical_only = 2131297122;
    public static final int view = 2131297123;
    public static final int view_all = 2131297124;
    public static final int view_all_attachments = 2131297125;
    public static final int view_offset_helper = 2131297126;
    public static final int view_transition = 2131297127;
    public static final int view_tree_lifecycle_owner = 2131297128;
    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131297129;
    public static final int view_tree_saved_state_registry_owner = 2131297130;
    public static final int view_tree_view_model_store_owner = 2131297131;
    public static final int visible = 2131297132;
    public static final int visible_removing_fragment_view_tag = 2131297133;
    /**
     * visitCardViewPager and webView (2131297134, 2131297135) are the last blank finals, and every
     * name after them is inline.
     */
    public static final int visitCardViewPager;
    public static final int webView;
    public static final int west = 2131297136;
    public static final int whats_new_text = 2131297137;
    public static final int whats_new_title_text = 2131297138;
    public static final int wide = 2131297139;
    public static final int withText = 2131297140;
    public static final int withinBounds = 2131297141;
    public static final int wrap = 2131297142;
    public static final int wrap_content = 2131297143;
    public static final int wrap_content_constrained = 2131297144;
    public static final int wrap_reverse = 2131297145;
    public static final int x_left = 2131297146;
    public static final int x_right = 2131297147;
    /**
     * zero_corner_chip holds the largest value, 2131297148. With ALT at 2131296256, that spans 893
     * consecutive values, matching the 893 fields declared, so every number in the range belongs
     * to exactly one name.
     */
    public static final int zero_corner_chip = 2131297148;

    static {
        // Runs once, when ViewIds is first initialized, and assigns each of the 148 blank finals
        // exactly one value. Java rejects the class if a blank final is left unassigned here or
        // assigned twice, so a new field without an initializer needs a matching line in this
        // block.
        accept_terms_button = 2131296271;
        accept_terms_checkbox = 2131296272;
        accept_terms_container = 2131296273;
        action_button_container = 2131296318;
        appBar = 2131296348;
        appointment_address = 2131296350;
        appointment_client = 2131296351;
        appointment_start_end_time = 2131296353;
        appointment_to_do = 2131296354;
        assigned_vehicle_caption = 2131296449;
        attachment_files_grid = 2131296451;
        attachment_timestamp = 2131296452;
        attachments_holder = 2131296454;
        attachments_recycler_view = 2131296455;
        author_initials = 2131296456;
        author_name = 2131296457;
        avatarTextView = 2131296462;
        bottom_sheet_actions_container = 2131296476;
        button_additional_contacts = 2131296484;
        button_contact = 2131296485;
        button_directions = 2131296486;
        button_vehicle_assignment = 2131296487;
        call_button = 2131296490;
        call_container = 2131296491;
        checkBox = 2131296502;
        clear_signature_button = 2131296513;
        client_name = 2131296515;
        closesFullMapButton = 2131296519;
        company_name = 2131296524;
        contact_history_list = 2131296529;
        contact_history_section = 2131296530;
        contact_list_container = 2131296534;
        contact_text = 2131296535;
        dashboardViewPager = 2131296551;
        dashboard_recycler_view = 2131296552;
        // The assignments follow declaration order and none reads another field, so reordering
        // lines inside this block would not change any resulting value.
        date = 2131296553;
        date_header = 2131296554;
        date_header_padding_view = 2131296555;
        date_header_text = 2131296556;
        date_value = 2131296558;
        details_call = 2131296570;
        details_email = 2131296573;
        details_email_icon = 2131296574;
        details_email_label = 2131296575;
        details_info_address = 2131296576;
        details_navigate = 2131296581;
        details_sms = 2131296582;
        details_sms_icon = 2131296583;
        details_sms_label = 2131296584;
        downloadProgressBar = 2131296601;
        downloadRingView = 2131296602;
        downloadStateIcon = 2131296603;
        drawerLayout = 2131296612;
        email_button = 2131296622;
        empty_attachments_list_holder = 2131296623;
        empty_history_list_holder = 2131296625;
        empty_vehicle_list_holder = 2131296627;
        empty_view = 2131296629;
        empty_work_list_holder = 2131296630;
        empty_work_list_icon = 2131296631;
        empty_work_list_message = 2131296632;
        extraSpace = 2131296641;
        fab = 2131296642;
        featureName = 2131296645;
        featureRecycleView = 2131296646;
        filterTabs = 2131296653;
        finishStatusChip = 2131296655;
        fragmentContainer = 2131296663;
        full_note = 2131296667;
        full_view_image = 2131296668;
        header_divider = 2131296680;
        imageViewPager = 2131296701;
        item = 2131296716;
        job_card_address = 2131296718;
        job_card_client_name = 2131296719;
        job_card_company_name = 2131296720;
        job_card_number = 2131296721;
        job_card_reference = 2131296722;
        job_card_start_end_time = 2131296723;
        job_card_type = 2131296724;
        job_description_value = 2131296725;
        job_reference = 2131296728;
        job_status_chip = 2131296729;
        job_to_do_value = 2131296732;
        location_bottom_sheet_body = 2131296749;
        location_bottom_sheet_header = 2131296750;
        // map receives 2131296758 here. The inline mapFragment at 2131296761 sits inside the run
        // of run-time map values, so this block skips that number.
        map = 2131296758;
        mapCardHolder = 2131296759;
        mapContainer = 2131296760;
        mapLayout = 2131296762;
        map_clickable_overlay = 2131296763;
        multi_day_message = 2131296832;
        nameTextView = 2131296835;
        navView = 2131296836;
        negative_button = 2131296844;
        new_attachments_badge = 2131296848;
        note_field = 2131296856;
        note_summary = 2131296858;
        num_attachments_message = 2131296863;
        offline_hint_ok = 2131296866;
        offline_history_list_holder = 2131296867;
        offline_indicator = 2131296868;
        onMyWayStatusChip = 2131296873;
        overridden_label = 2131296876;
        // positive_button receives 2131296902, placed between postLayout and progressBarLoading in
        // numeric order even though it is assigned far below its declaration.
        positive_button = 2131296902;
        progress = 2131296904;
        progressBar = 2131296905;
        recenterButton = 2131296912;
        resetFeatureToggles = 2131296917;
        rsa_availability_label = 2131296928;
        rsa_body = 2131296929;
        rsa_call_label = 2131296930;
        rsa_call_number = 2131296931;
        rsa_heading = 2131296932;
        rsa_progress = 2131296933;
        rsa_vehicle_content = 2131296934;
        rsa_vehicle_empty_state = 2131296935;
        rsa_vehicle_empty_state_cta = 2131296936;
        rsa_vehicle_name = 2131296938;
        rsa_vehicle_vin = 2131296940;
        signatory_name = 2131296977;
        signature_author = 2131296978;
        signature_author_label = 2131296979;
        signature_summary_view = 2131296981;
        signature_thumbnail = 2131296982;
        signature_view = 2131296983;
        sms_button = 2131296990;
        space = 2131296996;
        startStatusChip = 2131297015;
        statusChipGroup = 2131297020;
        swipe_refresh_layout = 2131297027;
        team_members = 2131297047;
        technician_initials = 2131297051;
        technician_list_container = 2131297053;
        technicians_holder = 2131297055;
        time_window_value = 2131297080;
        title_contact = 2131297083;
        title_technician = 2131297085;
        toolBar = 2131297088;
        // toolbar receives 2131297089, one above toolBar on the line before, so the two
        // near-identical names never share a value.
        toolbar = 2131297089;
        toolbar_title = 2131297090;
        vehicleTextView = 2131297114;
        vehicle_cta_button = 2131297115;
        vehicle_list_recycler_view = 2131297118;
        vehicle_name = 2131297119;
        versionInfo = 2131297121;
        visitCardViewPager = 2131297134;
        // webView's 2131297135 is the last assignment. Once this statement completes, every field
        // of the class holds its final value, and none can change afterwards.
        webView = 2131297135;
    }
}
