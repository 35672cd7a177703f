/*
 * Maps each layout name to its resource id through public static int fields; a caller reads a
 * field and passes the value to code that takes a layout id. The fields are not final, so they are
 * not compile-time constants: they cannot serve as case labels, and an assignment anywhere changes
 * what every later reader sees. Names and values rise together in sorted order.
 */
package fenvaro.weather.ui;

/**
 * Stores generated layout resId
 */
public final class LayoutIds {
    /**
     * Private, so all use goes through the static fields.
     */
    private LayoutIds() {
    }
    /**
     * The _base_ entries start at 2131558400 and the first six step by one, but 2131558406 has no
     * field, so an id must never be computed by adding to a neighbour's.
     */
    public static int _base_activity_air_quality_map = 2131558400;
    public static int _base_activity_pic_background_settings = 2131558401;
    public static int _base_activity_pic_background_settings_item = 2131558402;
    public static int _base_activity_pic_background_settings_title = 2131558403;
    public static int _base_activity_platinum_promote = 2131558404;
    public static int _base_activity_search_city_map = 2131558405;
    /**
     * 2131558407 is followed by 2131558424, a jump of 17, where the _base_view_ entries begin.
     */
    public static int _base_dialog_fragment_web_view = 2131558407;
    /**
     * From here the _base_view_ names follow alphabetically; air_quality_card through
     * alert_page_item run 2131558424 to 2131558431, each the previous value plus one.
     */
    public static int _base_view_air_quality_card = 2131558424;
    public static int _base_view_air_quality_page = 2131558425;
    public static int _base_view_air_quality_page_daily = 2131558426;
    public static int _base_view_air_quality_page_daily_item = 2131558427;
    public static int _base_view_air_quality_page_google_map = 2131558428;
    public static int _base_view_air_quality_page_main = 2131558429;
    public static int _base_view_alert_page = 2131558430;
    public static int _base_view_alert_page_item = 2131558431;
    /**
     * These resume at 2131558433, one past a skipped value, and run unbroken through the jma
     * entries to map_view at 2131558452.
     */
    public static int _base_view_earthquake_card = 2131558433;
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
    public static int _base_view_jp_typhoon_page = 2131558449;
    public static int _base_view_life_index_page = 2131558450;
    public static int _base_view_life_index_page_item = 2131558451;
    public static int _base_view_map_view = 2131558452;
    /**
     * The msn entries start at 2131558454, skipping 2131558453; news_item at 2131558458 is
     * followed by radar_card at 2131558465, seven higher.
     */
    public static int _base_view_msn_radar_map_card = 2131558454;
    public static int _base_view_msn_radar_map_page = 2131558455;
    public static int _base_view_msn_radar_map_widget = 2131558456;
    public static int _base_view_news = 2131558457;
    public static int _base_view_news_item = 2131558458;
    public static int _base_view_radar_card = 2131558465;
    public static int _base_view_radar_page = 2131558466;
    public static int _base_view_radar_widget = 2131558467;
    /**
     * The windy entries run 2131558477 to 2131558481, ten above radar_widget, and close the _base_
     * block.
     */
    public static int _base_view_windy_radar_map_card = 2131558477;
    public static int _base_view_windy_radar_map_page = 2131558478;
    public static int _base_view_windy_radar_map_widget = 2131558479;
    public static int _base_view_windy_radar_map_widget_layer = 2131558480;
    public static int _base_view_windy_radar_map_widget_layer_dialog = 2131558481;
    /**
     * The abc_ names step by one through all 28 entries, 2131558494 to 2131558521.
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
     * custom_dialog at 2131558537 sits 16 above abc_tooltip; the design_ entries then follow
     * consecutively up to 2131558552.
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
     * The two ime_ entries jump to 2131558617 and 2131558618, 65 past
     * design_text_input_start_icon.
     */
    public static int ime_base_split_test_activity = 2131558617;
    public static int ime_secondary_split_test_activity = 2131558618;
    /**
     * From 2131558639 the m3_, material_ and mtrl_ entries run unbroken to 2131558689.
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
     * 2131558692 is skipped between action_tombstone and template_custom_big.
     */
    public static int notification_action = 2131558690;
    public static int notification_action_tombstone = 2131558691;
    public static int notification_template_custom_big = 2131558693;
    public static int notification_template_icon_group = 2131558694;
    public static int notification_template_part_chronometer = 2131558695;
    public static int notification_template_part_time = 2131558696;
    /**
     * The last four jump 43, from 2131558696 to 2131558739, and end at 2131558742, the highest
     * value here.
     */
    public static int select_dialog_item_material = 2131558739;
    public static int select_dialog_multichoice_material = 2131558740;
    public static int select_dialog_singlechoice_material = 2131558741;
    public static int support_simple_spinner_dropdown_item = 2131558742;
}
