/*
 * Holds a flat table of named int identifiers, one public static field per name. The private
 * constructor blocks instantiation, and there are no methods, so callers read the fields directly.
 * Values rise by one per field in the order the names sort, with underscore-led names first,
 * running from 2131558400 to 2131558812 with a few unassigned gaps between name groups. The fields
 * are not final, so they are not compile-time constants: they cannot be switch case labels, javac
 * does not inline them into callers, and each read fetches whatever the field currently holds.
 */
package app.task;

/**
 * Declared final and holding only static members, so it acts purely as a namespace for the
 * identifier fields below.
 */
public final class LayoutIds {
    /**
     * Private and empty so no instance can be created outside this class, and nothing inside the
     * class creates one.
     */
    private LayoutIds() {}

    /**
     * Underscore sorts before lowercase letters, so the _base_ names come first in the table. They
     * fill 82 consecutive values, 2131558400 through 2131558481, ending at
     * _base_view_windy_radar_map_widget_layer_dialog. Because the whole table strictly increases,
     * no value is assigned twice, and a reverse lookup from value to name has at most one answer.
     */
    public static int _base_activity_air_quality_map = 2131558400;
    public static int _base_activity_pic_background_settings = 2131558401;
    /**
     * Within a shared prefix, a name sorts after the name it extends. That puts
     * _base_activity_pic_background_settings (2131558401) before its _item (2131558402) and _title
     * (2131558403) variants, with _item first because 'i' sorts before 't'.
     */
    public static int _base_activity_pic_background_settings_item = 2131558402;
    public static int _base_activity_pic_background_settings_title = 2131558403;
    public static int _base_activity_platinum_promote = 2131558404;
    public static int _base_activity_search_city_map = 2131558405;
    public static int _base_activity_weather = 2131558406;
    public static int _base_dialog_fragment_web_view = 2131558407;
    public static int _base_dialog_location_menu = 2131558408;
    public static int _base_dialog_location_menu_item = 2131558409;
    public static int _base_dialog_progress_ads = 2131558410;
    public static int _base_dialog_request_confirm = 2131558411;
    public static int _base_dialog_uv_level_info = 2131558412;
    public static int _base_dialog_uv_level_info_item = 2131558413;
    public static int _base_dialog_wind_direction = 2131558414;
    public static int _base_dialog_wind_force_info = 2131558415;
    public static int _base_dialog_wind_force_info_item = 2131558416;
    /**
     * The _no_progress variant follows _base_fragment_loading directly (2131558417 then
     * 2131558418). The shorter name is a prefix of the longer one, so it sorts first.
     */
    public static int _base_fragment_loading = 2131558417;
    public static int _base_fragment_loading_no_progress = 2131558418;
    public static int _base_fragment_splash = 2131558419;
    public static int _base_fragment_splash_internal = 2131558420;
    public static int _base_fragment_splash_privacy = 2131558421;
    public static int _base_fragment_splash_progress = 2131558422;
    /**
     * The _base_layout_ name falls between the fragment and view names because "l" sorts after "f"
     * and before "v". The one-step rise is kept at 2131558423.
     */
    public static int _base_layout_windy_map = 2131558423;
    public static int _base_view_air_quality_card = 2131558424;
    public static int _base_view_air_quality_page = 2131558425;
    public static int _base_view_air_quality_page_daily = 2131558426;
    public static int _base_view_air_quality_page_daily_item = 2131558427;
    public static int _base_view_air_quality_page_google_map = 2131558428;
    public static int _base_view_air_quality_page_main = 2131558429;
    public static int _base_view_alert_page = 2131558430;
    public static int _base_view_alert_page_item = 2131558431;
    public static int _base_view_cloud_map_card = 2131558432;
    public static int _base_view_earthquake_card = 2131558433;
    /**
     * Names that differ only in a trailing _item sit next to each other, as
     * _base_view_earthquake_scene at 2131558434 and _base_view_earthquake_scene_item at 2131558435
     * show.
     */
    public static int _base_view_earthquake_scene = 2131558434;
    public static int _base_view_earthquake_scene_item = 2131558435;
    public static int _base_view_go_weather_map_type_item = 2131558436;
    public static int _base_view_go_weather_map_widgets = 2131558437;
    public static int _base_view_go_weather_radar_map_card = 2131558438;
    public static int _base_view_go_weather_radar_map_page = 2131558439;
    public static int _base_view_jma_earthquake_card = 2131558440;
    public static int _base_view_jma_earthquake_item = 2131558441;
    public static int _base_view_jma_earthquake_page = 2131558442;
    public static int _base_view_jma_map_card = 2131558443;
    public static int _base_view_jma_map_web_type_item = 2131558444;
    public static int _base_view_jma_map_web_widgets = 2131558445;
    public static int _base_view_jma_report_card = 2131558446;
    public static int _base_view_jma_report_page = 2131558447;
    public static int _base_view_jma_report_web_widgets = 2131558448;
    /**
     * The _base_view_jp_ name follows every _base_view_jma_ name because "p" sorts after "m",
     * which gives it 2131558449, one past _base_view_jma_report_web_widgets.
     */
    public static int _base_view_jp_typhoon_page = 2131558449;
    public static int _base_view_life_index_page = 2131558450;
    public static int _base_view_life_index_page_item = 2131558451;
    public static int _base_view_map_view = 2131558452;
    public static int _base_view_message_dialog = 2131558453;
    public static int _base_view_msn_radar_map_card = 2131558454;
    public static int _base_view_msn_radar_map_page = 2131558455;
    public static int _base_view_msn_radar_map_widget = 2131558456;
    public static int _base_view_news = 2131558457;
    public static int _base_view_news_item = 2131558458;
    public static int _base_view_play_icon = 2131558459;
    public static int _base_view_popup_dialog_percent = 2131558460;
    public static int _base_view_popup_dialog_warp = 2131558461;
    public static int _base_view_popup_menu = 2131558462;
    public static int _base_view_popup_menu_item = 2131558463;
    public static int _base_view_progress_dialog = 2131558464;
    public static int _base_view_radar_card = 2131558465;
    public static int _base_view_radar_page = 2131558466;
    public static int _base_view_radar_widget = 2131558467;
    public static int _base_view_request_location_permissions_dialog = 2131558468;
    public static int _base_view_settings_dialog = 2131558469;
    public static int _base_view_settings_dialog_daily_push = 2131558470;
    public static int _base_view_settings_dialog_radio_item = 2131558471;
    public static int _base_view_settings_dialog_temp_remind = 2131558472;
    public static int _base_view_settings_entrance = 2131558473;
    public static int _base_view_settings_subscribe = 2131558474;
    public static int _base_view_settings_switch = 2131558475;
    public static int _base_view_uv_index_bar = 2131558476;
    public static int _base_view_windy_radar_map_card = 2131558477;
    public static int _base_view_windy_radar_map_page = 2131558478;
    public static int _base_view_windy_radar_map_widget = 2131558479;
    public static int _base_view_windy_radar_map_widget_layer = 2131558480;
    public static int _base_view_windy_radar_map_widget_layer_dialog = 2131558481;
    /**
     * The abc_ group starts at 2131558494 rather than 2131558482. No field here holds any of the
     * 12 values from 2131558482 through 2131558493, so a value in that range maps to no name in
     * this table. The 28 abc_ fields then run without a break to 2131558521.
     */
    public static int abc_action_bar_title_item = 2131558494;
    public static int abc_action_bar_up_container = 2131558495;
    public static int abc_action_menu_item_layout = 2131558496;
    public static int abc_action_menu_layout = 2131558497;
    public static int abc_action_mode_bar = 2131558498;
    public static int abc_action_mode_close_item_material = 2131558499;
    public static int abc_activity_chooser_view = 2131558500;
    public static int abc_activity_chooser_view_list_item = 2131558501;
    public static int abc_alert_dialog_button_bar_material = 2131558502;
    public static int abc_alert_dialog_material = 2131558503;
    public static int abc_alert_dialog_title_material = 2131558504;
    public static int abc_cascading_menu_item_layout = 2131558505;
    public static int abc_dialog_title_material = 2131558506;
    public static int abc_expanded_menu_layout = 2131558507;
    public static int abc_list_menu_item_checkbox = 2131558508;
    public static int abc_list_menu_item_icon = 2131558509;
    public static int abc_list_menu_item_layout = 2131558510;
    public static int abc_list_menu_item_radio = 2131558511;
    public static int abc_popup_menu_header_item_layout = 2131558512;
    public static int abc_popup_menu_item_layout = 2131558513;
    public static int abc_screen_content_include = 2131558514;
    public static int abc_screen_simple = 2131558515;
    public static int abc_screen_simple_overlay_action_mode = 2131558516;
    public static int abc_screen_toolbar = 2131558517;
    public static int abc_search_dropdown_item_icons_2line = 2131558518;
    public static int abc_search_view = 2131558519;
    public static int abc_select_dialog_material = 2131558520;
    public static int abc_tooltip = 2131558521;
    /**
     * The values 2131558522 to 2131558524 are skipped here. The eight activity_ fields start at
     * 2131558525 and end at 2131558532.
     */
    public static int activity_exit_rate = 2131558525;
    public static int activity_gift = 2131558526;
    public static int activity_gift_list = 2131558527;
    public static int activity_gift_with_game = 2131558528;
    public static int activity_launcher = 2131558529;
    public static int activity_privacy = 2131558530;
    public static int activity_promotion_interstitial = 2131558531;
    public static int activity_promotion_interstitial_without_banner = 2131558532;
    /**
     * custom_dialog at 2131558537 follows a four-value gap, 2131558533 through 2131558536. The 15
     * design_ fields after it run without a break up to 2131558552.
     */
    public static int custom_dialog = 2131558537;
    public static int design_bottom_navigation_item = 2131558538;
    public static int design_bottom_sheet_dialog = 2131558539;
    public static int design_layout_snackbar = 2131558540;
    public static int design_layout_snackbar_include = 2131558541;
    public static int design_layout_tab_icon = 2131558542;
    public static int design_layout_tab_text = 2131558543;
    public static int design_menu_item_action_area = 2131558544;
    public static int design_navigation_item = 2131558545;
    public static int design_navigation_item_header = 2131558546;
    public static int design_navigation_item_separator = 2131558547;
    public static int design_navigation_item_subheader = 2131558548;
    public static int design_navigation_menu = 2131558549;
    public static int design_navigation_menu_item = 2131558550;
    public static int design_text_input_end_icon = 2131558551;
    public static int design_text_input_start_icon = 2131558552;
    /**
     * The widest gaps in the table surround this field. The 20 values from 2131558553 to
     * 2131558572 come before it, and the 42 values from 2131558574 to 2131558615 come after it, so
     * fragment_gift_game stands alone in that stretch.
     */
    public static int fragment_gift_game = 2131558573;
    /**
     * From grid_view_gift_item at 2131558616, the values run unbroken through loading_dialog at
     * 2131558638. That run covers the two ime_ names, the four item_ names and the 15 layout_
     * names.
     */
    public static int grid_view_gift_item = 2131558616;
    public static int ime_base_split_test_activity = 2131558617;
    public static int ime_secondary_split_test_activity = 2131558618;
    public static int item_exit_fullscreen_gift = 2131558619;
    public static int item_gift_game = 2131558620;
    public static int item_gift_list = 2131558621;
    public static int item_gift_rate = 2131558622;
    public static int layout_dialog_bottom_exit = 2131558623;
    public static int layout_dialog_bottom_exit_rate = 2131558624;
    /**
     * The _random variant extends layout_dialog_bottom_exit_rate, so it sorts directly after it,
     * at 2131558625 against 2131558624.
     */
    public static int layout_dialog_bottom_exit_rate_random = 2131558625;
    public static int layout_dialog_bottom_rate = 2131558626;
    public static int layout_dialog_rewarded_video = 2131558627;
    public static int layout_dialog_start = 2131558628;
    public static int layout_dialog_start_up = 2131558629;
    public static int layout_dialog_start_up_without_banner = 2131558630;
    public static int layout_dialog_term_of_service = 2131558631;
    public static int layout_dialog_update = 2131558632;
    public static int layout_dialog_video_editor_ad = 2131558633;
    public static int layout_navigation_gift_badge = 2131558634;
    public static int layout_toolbar_gift_item = 2131558635;
    public static int layout_toolbar_hot_app = 2131558636;
    public static int layout_toolbar_switch_view = 2131558637;
    /**
     * loading_dialog (2131558638) and z_loading_dialog (2131558812) are separate fields with
     * unrelated values. Sharing a name suffix ties them together in no way.
     */
    public static int loading_dialog = 2131558638;
    /**
     * The m3_, material_ and mtrl_ names form one unbroken run from 2131558639 to 2131558689, with
     * 5, 14 and 32 fields respectively.
     */
    public static int m3_alert_dialog = 2131558639;
    public static int m3_alert_dialog_actions = 2131558640;
    public static int m3_alert_dialog_title = 2131558641;
    public static int m3_auto_complete_simple_item = 2131558642;
    public static int m3_side_sheet_dialog = 2131558643;
    public static int material_chip_input_combo = 2131558644;
    public static int material_clock_display = 2131558645;
    public static int material_clock_display_divider = 2131558646;
    public static int material_clock_period_toggle = 2131558647;
    /**
     * The _land variant sits right after material_clock_period_toggle, at 2131558648, because a
     * name sorts directly after its own prefix when nothing else shares that prefix.
     */
    public static int material_clock_period_toggle_land = 2131558648;
    public static int material_clockface_textview = 2131558649;
    public static int material_clockface_view = 2131558650;
    public static int material_radial_view_group = 2131558651;
    public static int material_textinput_timepicker = 2131558652;
    public static int material_time_chip = 2131558653;
    public static int material_time_input = 2131558654;
    public static int material_timepicker = 2131558655;
    public static int material_timepicker_dialog = 2131558656;
    public static int material_timepicker_textinput_display = 2131558657;
    public static int mtrl_alert_dialog = 2131558658;
    public static int mtrl_alert_dialog_actions = 2131558659;
    public static int mtrl_alert_dialog_title = 2131558660;
    public static int mtrl_alert_select_dialog_item = 2131558661;
    public static int mtrl_alert_select_dialog_multichoice = 2131558662;
    public static int mtrl_alert_select_dialog_singlechoice = 2131558663;
    public static int mtrl_auto_complete_simple_item = 2131558664;
    public static int mtrl_calendar_day = 2131558665;
    public static int mtrl_calendar_day_of_week = 2131558666;
    public static int mtrl_calendar_days_of_week = 2131558667;
    public static int mtrl_calendar_horizontal = 2131558668;
    public static int mtrl_calendar_month = 2131558669;
    public static int mtrl_calendar_month_labeled = 2131558670;
    public static int mtrl_calendar_month_navigation = 2131558671;
    public static int mtrl_calendar_months = 2131558672;
    public static int mtrl_calendar_vertical = 2131558673;
    public static int mtrl_calendar_year = 2131558674;
    public static int mtrl_layout_snackbar = 2131558675;
    public static int mtrl_layout_snackbar_include = 2131558676;
    public static int mtrl_navigation_rail_item = 2131558677;
    public static int mtrl_picker_actions = 2131558678;
    public static int mtrl_picker_dialog = 2131558679;
    public static int mtrl_picker_fullscreen = 2131558680;
    public static int mtrl_picker_header_dialog = 2131558681;
    public static int mtrl_picker_header_fullscreen = 2131558682;
    public static int mtrl_picker_header_selection_text = 2131558683;
    public static int mtrl_picker_header_title_text = 2131558684;
    public static int mtrl_picker_header_toggle = 2131558685;
    public static int mtrl_picker_text_input_date = 2131558686;
    public static int mtrl_picker_text_input_date_range = 2131558687;
    public static int mtrl_search_bar = 2131558688;
    public static int mtrl_search_view = 2131558689;
    /**
     * The 25 notification_ fields take 2131558690 through 2131558714. The theme_background and
     * theme_system subsets list the same nine suffixes in the same order, so each entry's
     * counterpart in the other subset is exactly 9 away. For example,
     * notification_theme_background_alarm is 2131558697 and notification_theme_system_alarm is
     * 2131558706.
     */
    public static int notification_action = 2131558690;
    public static int notification_action_tombstone = 2131558691;
    public static int notification_remote_root = 2131558692;
    public static int notification_template_custom_big = 2131558693;
    public static int notification_template_icon_group = 2131558694;
    public static int notification_template_part_chronometer = 2131558695;
    public static int notification_template_part_time = 2131558696;
    public static int notification_theme_background_alarm = 2131558697;
    public static int notification_theme_background_daily = 2131558698;
    public static int notification_theme_background_daily_large = 2131558699;
    public static int notification_theme_background_hourly = 2131558700;
    public static int notification_theme_background_hourly_large = 2131558701;
    public static int notification_theme_background_list_daily = 2131558702;
    public static int notification_theme_background_list_hourly = 2131558703;
    public static int notification_theme_background_list_item = 2131558704;
    public static int notification_theme_background_list_item_daily = 2131558705;
    public static int notification_theme_system_alarm = 2131558706;
    public static int notification_theme_system_daily = 2131558707;
    public static int notification_theme_system_daily_large = 2131558708;
    public static int notification_theme_system_hourly = 2131558709;
    public static int notification_theme_system_hourly_large = 2131558710;
    public static int notification_theme_system_list_daily = 2131558711;
    public static int notification_theme_system_list_hourly = 2131558712;
    public static int notification_theme_system_list_item = 2131558713;
    public static int notification_theme_system_list_item_daily = 2131558714;
    /**
     * play_icon_layout is at 2131558716, which leaves 2131558715 unassigned between it and the
     * last notification_ field.
     */
    public static int play_icon_layout = 2131558716;
    public static int promotion_activity_feedback = 2131558717;
    /**
     * The value 2131558719 is skipped between this field and
     * promotion_ads_layout_native_content_banner_type. Code that steps through this range by
     * adding one would reach a value that no field holds.
     */
    public static int promotion_ads_activity_app_open_ads = 2131558718;
    public static int promotion_ads_layout_native_content_banner_type = 2131558720;
    public static int promotion_ads_layout_native_content_details_type = 2131558721;
    public static int promotion_ads_layout_native_content_exit_type = 2131558722;
    public static int promotion_ads_layout_native_content_fullscreen_type_1 = 2131558723;
    public static int promotion_ads_layout_native_content_fullscreen_type_2 = 2131558724;
    public static int promotion_ads_layout_native_content_in_app = 2131558725;
    public static int promotion_ads_layout_native_content_in_app_black = 2131558726;
    public static int promotion_ads_layout_native_content_in_app_white = 2131558727;
    public static int promotion_ads_layout_native_content_item_type = 2131558728;
    public static int promotion_ads_layout_native_content_medium_type_1 = 2131558729;
    public static int promotion_ads_layout_native_content_medium_type_2 = 2131558730;
    public static int promotion_ads_layout_native_content_small_type = 2131558731;
    public static int promotion_ads_layout_native_guiding_black = 2131558732;
    public static int promotion_ads_layout_native_guiding_white = 2131558733;
    public static int promotion_icon_layout = 2131558734;
    public static int promotion_item_feedback_image = 2131558735;
    public static int promotion_layout_dialog_exit_ads = 2131558736;
    public static int promotion_layout_dialog_rate = 2131558737;
    /**
     * The values from remove_ads through support_simple_spinner_dropdown_item are consecutive,
     * 2131558738 to 2131558742. Then 2131558743 is skipped before unlock_ads.
     */
    public static int remove_ads = 2131558738;
    public static int select_dialog_item_material = 2131558739;
    public static int select_dialog_multichoice_material = 2131558740;
    public static int select_dialog_singlechoice_material = 2131558741;
    public static int support_simple_spinner_dropdown_item = 2131558742;
    public static int unlock_ads = 2131558744;
    /**
     * The 60 widget_ fields run without a gap from 2131558745 to 2131558804. Size markers such as
     * 2x2, 5x2, 1xn and nxn are only part of the names; the values encode nothing beyond sort
     * position.
     */
    public static int widget_2x2_a = 2131558745;
    public static int widget_2x2_a_transparent = 2131558746;
    public static int widget_2x2_a_with_bg = 2131558747;
    public static int widget_2x2_b = 2131558748;
    public static int widget_2x2_b_daily_item = 2131558749;
    public static int widget_2x2_b_transparent = 2131558750;
    public static int widget_2x2_b_with_bg = 2131558751;
    /**
     * widget_5x2_25d comes before widget_5x2_black_calendar because the digit "2" sorts before the
     * letter "b".
     */
    public static int widget_5x2_25d = 2131558752;
    public static int widget_5x2_black_calendar = 2131558753;
    public static int widget_5x2_black_calendar_daily_item = 2131558754;
    public static int widget_5x2_black_calendar_text_clock = 2131558755;
    public static int widget_5x2_colorful_calendar_1 = 2131558756;
    public static int widget_5x2_colorful_calendar_1_text_clock = 2131558757;
    public static int widget_5x2_colorful_calendar_2 = 2131558758;
    public static int widget_5x2_colorful_calendar_3 = 2131558759;
    public static int widget_5x2_cute_3d = 2131558760;
    public static int widget_5x2_cute_3d_image_temp = 2131558761;
    public static int widget_5x2_flat_landscape = 2131558762;
    public static int widget_5x2_green_city = 2131558763;
    public static int widget_5x2_illustration = 2131558764;
    public static int widget_5x2_illustration2 = 2131558765;
    public static int widget_5x2_illustration_daily_item = 2131558766;
    public static int widget_5x2_metal = 2131558767;
    public static int widget_5x2_metal_daily_item = 2131558768;
    public static int widget_5x2_metal_text_clock = 2131558769;
    public static int widget_5x2_nature = 2131558770;
    public static int widget_5x2_notebook = 2131558771;
    public static int widget_5x2_realistic = 2131558772;
    public static int widget_5x2_stamp = 2131558773;
    public static int widget_5x2_stamp_daily_item = 2131558774;
    public static int widget_5x2_summer = 2131558775;
    public static int widget_5x2_tech = 2131558776;
    public static int widget_5x2_tech2 = 2131558777;
    public static int widget_5x2_wafu = 2131558778;
    public static int widget_5x2_wafu_daily_item = 2131558779;
    public static int widget_5x2_warm_cabin = 2131558780;
    public static int widget_5x2_warm_cabin_text_clock_1 = 2131558781;
    public static int widget_5x2_warm_cabin_text_clock_2 = 2131558782;
    /**
     * The widget_auto_ names follow the widget_5x2_ block because letters sort after digits. Their
     * values, 2131558783 to 2131558794, continue directly from widget_5x2_warm_cabin_text_clock_2
     * at 2131558782.
     */
    public static int widget_auto_1xn = 2131558783;
    public static int widget_auto_1xn_daily_item = 2131558784;
    public static int widget_auto_1xn_transparent = 2131558785;
    public static int widget_auto_1xn_with_bg = 2131558786;
    public static int widget_auto_2x2 = 2131558787;
    public static int widget_auto_2x2_transparent = 2131558788;
    public static int widget_auto_2x2_with_bg = 2131558789;
    public static int widget_auto_nxn = 2131558790;
    public static int widget_auto_nxn_daily_item = 2131558791;
    public static int widget_auto_nxn_hourly_item = 2131558792;
    public static int widget_auto_nxn_transparent = 2131558793;
    public static int widget_auto_nxn_with_bg = 2131558794;
    /**
     * The ten widget_remote_ fields occupy 2131558795 through 2131558804 and close the widget_
     * run.
     */
    public static int widget_remote_clickable_div = 2131558795;
    public static int widget_remote_image_button = 2131558796;
    public static int widget_remote_message_need_vip = 2131558797;
    public static int widget_remote_message_no_city = 2131558798;
    public static int widget_remote_message_updating = 2131558799;
    public static int widget_remote_message_zip_need_update = 2131558800;
    public static int widget_remote_root = 2131558801;
    public static int widget_remote_string_bitmap = 2131558802;
    public static int widget_remote_text_clock = 2131558803;
    public static int widget_remote_text_clock_slim = 2131558804;
    /**
     * The seven wrv_ fields run from 2131558805 to 2131558811 and continue straight on from the
     * last widget_remote_ value.
     */
    public static int wrv_activity_widget_configuration = 2131558805;
    public static int wrv_fragment_widget_theme = 2131558806;
    public static int wrv_fragment_widget_theme_menu_item = 2131558807;
    public static int wrv_fragment_widget_theme_rv_item = 2131558808;
    public static int wrv_fragment_widget_theme_rv_title = 2131558809;
    public static int wrv_fragment_widget_tutorial = 2131558810;
    public static int wrv_fragment_widget_tutorial_page = 2131558811;
    /**
     * This is the last and largest value in the table, one past the final wrv_ field.
     */
    public static int z_loading_dialog = 2131558812;
}
