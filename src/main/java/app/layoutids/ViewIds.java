/*
 * Maps each view id that the code looks up to a static int field, so callers read ViewIds.name
 * where they would read R.id.name. Every field is set once, when the class is first initialised,
 * from the R.id field of the same name. Nothing else in the class computes or stores anything.
 * Because the fields are static, an assignment to one is seen by every later reader in the
 * process. The class has no state beyond these copies and needs no order of calls.
 */
package app.layoutids;

import weather.forecast.alert.storm.radar.R;

/**
 * View id resources, one field per id that the layouts declare and the code looks up. Each field
 * copies the R.id field of the same name; names run in ASCII order. The fields are static but not
 * final, so callers read the value at run time.
 */
public final class ViewIds {

    /**
     * The class is final and its only constructor is private, so it cannot be instantiated or
     * extended; its fields are always read through the class name.
     */
    private ViewIds() {
    }

    /**
     * The order is ASCII, not case-insensitive. Capital letters (65 to 90) sort before the
     * underscore (95), and the underscore sorts before lowercase letters (97 to 122). So
     * BannerAdsLayout comes first, the two names led by an underscore follow, and
     * ac_city_search_EditText starts the lowercase block. A new field must name an id that exists
     * in R.id, or the reference on its right does not compile.
     */
    public static int BannerAdsLayout = R.id.BannerAdsLayout;

    public static int DatasourceSettingsItem = R.id.DatasourceSettingsItem;

    public static int DatasourceSettingsPremiumItem = R.id.DatasourceSettingsPremiumItem;

    public static int FitsNavigationBarView = R.id.FitsNavigationBarView;

    public static int FitsStatusBarView = R.id.FitsStatusBarView;

    public static int NativeAdsLayoutW1 = R.id.NativeAdsLayoutW1;

    public static int NativeAdsLayoutW4 = R.id.NativeAdsLayoutW4;

    public static int NotificationWeatherSettingsItem = R.id.NotificationWeatherSettingsItem;

    /**
     * The names _base_ac_weather_div_fragment and _base_fg_loading_ProgressBar sit between the
     * capitalised names and the lowercase ones because '_' (95) falls between 'Z' (90) and 'a'
     * (97). Between the two of them, 'a' sorts before 'f' after the shared "_base_".
     */
    public static int _base_ac_weather_div_fragment = R.id._base_ac_weather_div_fragment;

    public static int _base_fg_loading_ProgressBar = R.id._base_fg_loading_ProgressBar;

    /**
     * From here on, names are compared one character at a time. The three ac_city_search_ names
     * with a capital after the prefix, EditText and RecyclerView, come before btn_clear and
     * div_input. After the prefix, 'E' (69) and 'R' (82) both sort before 'b' (98).
     */
    public static int ac_city_search_EditText = R.id.ac_city_search_EditText;

    public static int ac_city_search_RecyclerView = R.id.ac_city_search_RecyclerView;

    public static int ac_city_search_btn_clear = R.id.ac_city_search_btn_clear;

    public static int ac_city_search_div_input = R.id.ac_city_search_div_input;

    public static int ac_city_search_item_tv_city_name = R.id.ac_city_search_item_tv_city_name;

    public static int ac_city_search_item_tv_city_sub = R.id.ac_city_search_item_tv_city_sub;

    public static int ad_btn_remove_ad_local = R.id.ad_btn_remove_ad_local;

    /**
     * Within one prefix, a capitalised suffix sorts ahead of a lowercase one. For
     * base_air_quality_, the suffixes Barrier, DashBridgeView and ProgressBar come before
     * daily_RecyclerView and iv_color_co, since 'B', 'D' and 'P' are all below 'd'.
     */
    public static int base_air_quality_Barrier = R.id.base_air_quality_Barrier;

    public static int base_air_quality_DashBridgeView = R.id.base_air_quality_DashBridgeView;

    public static int base_air_quality_ProgressBar = R.id.base_air_quality_ProgressBar;

    public static int base_air_quality_daily_RecyclerView = R.id.base_air_quality_daily_RecyclerView;

    public static int base_air_quality_daily_btn_o3 = R.id.base_air_quality_daily_btn_o3;

    public static int base_air_quality_daily_btn_pm10 = R.id.base_air_quality_daily_btn_pm10;

    public static int base_air_quality_daily_btn_pm25 = R.id.base_air_quality_daily_btn_pm25;

    public static int base_air_quality_daily_tv_title = R.id.base_air_quality_daily_tv_title;

    public static int base_air_quality_iv_color_co = R.id.base_air_quality_iv_color_co;

    public static int base_air_quality_iv_color_no2 = R.id.base_air_quality_iv_color_no2;

    public static int base_air_quality_iv_color_o3 = R.id.base_air_quality_iv_color_o3;

    public static int base_air_quality_iv_color_pm10 = R.id.base_air_quality_iv_color_pm10;

    public static int base_air_quality_iv_color_pm25 = R.id.base_air_quality_iv_color_pm25;

    public static int base_air_quality_iv_color_so2 = R.id.base_air_quality_iv_color_so2;

    public static int base_air_quality_tv_aqi = R.id.base_air_quality_tv_aqi;

    public static int base_air_quality_tv_category = R.id.base_air_quality_tv_category;

    public static int base_air_quality_tv_des = R.id.base_air_quality_tv_des;

    public static int base_air_quality_tv_key_co = R.id.base_air_quality_tv_key_co;

    public static int base_air_quality_tv_key_no2 = R.id.base_air_quality_tv_key_no2;

    public static int base_air_quality_tv_key_o3 = R.id.base_air_quality_tv_key_o3;

    public static int base_air_quality_tv_key_pm10 = R.id.base_air_quality_tv_key_pm10;

    public static int base_air_quality_tv_key_pm25 = R.id.base_air_quality_tv_key_pm25;

    public static int base_air_quality_tv_key_so2 = R.id.base_air_quality_tv_key_so2;

    public static int base_air_quality_tv_value_co = R.id.base_air_quality_tv_value_co;

    public static int base_air_quality_tv_value_no2 = R.id.base_air_quality_tv_value_no2;

    public static int base_air_quality_tv_value_o3 = R.id.base_air_quality_tv_value_o3;

    public static int base_air_quality_tv_value_pm10 = R.id.base_air_quality_tv_value_pm10;

    public static int base_air_quality_tv_value_pm25 = R.id.base_air_quality_tv_value_pm25;

    public static int base_air_quality_tv_value_so2 = R.id.base_air_quality_tv_value_so2;

    public static int base_alert_RecyclerView = R.id.base_alert_RecyclerView;

    public static int base_alert_details_Barrier = R.id.base_alert_details_Barrier;

    public static int base_alert_details_iv_icon = R.id.base_alert_details_iv_icon;

    public static int base_alert_details_tv_key_area = R.id.base_alert_details_tv_key_area;

    public static int base_alert_details_tv_key_end = R.id.base_alert_details_tv_key_end;

    public static int base_alert_details_tv_key_source = R.id.base_alert_details_tv_key_source;

    public static int base_alert_details_tv_key_start = R.id.base_alert_details_tv_key_start;

    public static int base_alert_details_tv_key_summary = R.id.base_alert_details_tv_key_summary;

    public static int base_alert_details_tv_key_text = R.id.base_alert_details_tv_key_text;

    public static int base_alert_details_tv_title = R.id.base_alert_details_tv_title;

    public static int base_alert_details_tv_value_area = R.id.base_alert_details_tv_value_area;

    public static int base_alert_details_tv_value_end = R.id.base_alert_details_tv_value_end;

    public static int base_alert_details_tv_value_source = R.id.base_alert_details_tv_value_source;

    public static int base_alert_details_tv_value_start = R.id.base_alert_details_tv_value_start;

    public static int base_alert_details_tv_value_summary = R.id.base_alert_details_tv_value_summary;

    public static int base_alert_details_tv_value_text = R.id.base_alert_details_tv_value_text;

    public static int base_alert_details_tv_value_text_NestedScrollView = R.id.base_alert_details_tv_value_text_NestedScrollView;

    public static int base_alert_div_details = R.id.base_alert_div_details;

    public static int base_alert_div_details_alert = R.id.base_alert_div_details_alert;

    public static int base_alert_div_details_earthquake = R.id.base_alert_div_details_earthquake;

    public static int base_alert_tv_no_data = R.id.base_alert_tv_no_data;

    public static int base_dialog_RecyclerView = R.id.base_dialog_RecyclerView;

    public static int base_dialog_btn_allow = R.id.base_dialog_btn_allow;

    public static int base_dialog_btn_deny = R.id.base_dialog_btn_deny;

    public static int base_dialog_btn_off = R.id.base_dialog_btn_off;

    public static int base_dialog_btn_ok = R.id.base_dialog_btn_ok;

    public static int base_dialog_divider1 = R.id.base_dialog_divider1;

    public static int base_dialog_divider2 = R.id.base_dialog_divider2;

    public static int base_dialog_iv_icon = R.id.base_dialog_iv_icon;

    public static int base_dialog_tv_message = R.id.base_dialog_tv_message;

    public static int base_dialog_tv_title = R.id.base_dialog_tv_title;

    public static int base_google_map_GmsMapView = R.id.base_google_map_GmsMapView;

    public static int base_google_map_btn_fullscreen = R.id.base_google_map_btn_fullscreen;

    public static int base_google_map_btn_location = R.id.base_google_map_btn_location;

    public static int base_google_map_btn_reset = R.id.base_google_map_btn_reset;

    public static int base_google_map_btn_search = R.id.base_google_map_btn_search;

    public static int base_google_map_tv_city_name = R.id.base_google_map_tv_city_name;

    public static int base_item_wind_force_iv_image = R.id.base_item_wind_force_iv_image;

    public static int base_item_wind_force_tv_sub_title = R.id.base_item_wind_force_tv_sub_title;

    public static int base_item_wind_force_tv_title = R.id.base_item_wind_force_tv_title;

    public static int base_item_wind_force_tv_wind_force = R.id.base_item_wind_force_tv_wind_force;

    public static int base_jma_JmaMapWebView = R.id.base_jma_JmaMapWebView;

    public static int base_jma_ProgressBar = R.id.base_jma_ProgressBar;

    public static int base_jma_RecyclerView = R.id.base_jma_RecyclerView;

    public static int base_jma_div_details = R.id.base_jma_div_details;

    public static int base_jma_web_btn_close_settings = R.id.base_jma_web_btn_close_settings;

    public static int base_jma_web_btn_fullscreen = R.id.base_jma_web_btn_fullscreen;

    public static int base_jma_web_btn_loading = R.id.base_jma_web_btn_loading;

    public static int base_jma_web_btn_refresh = R.id.base_jma_web_btn_refresh;

    public static int base_jma_web_btn_type = R.id.base_jma_web_btn_type;

    public static int base_jma_web_btn_type_earthquake = R.id.base_jma_web_btn_type_earthquake;

    public static int base_jma_web_btn_type_himawari = R.id.base_jma_web_btn_type_himawari;

    public static int base_jma_web_btn_type_tide = R.id.base_jma_web_btn_type_tide;

    public static int base_jma_web_btn_type_typhoon = R.id.base_jma_web_btn_type_typhoon;

    public static int base_jma_web_btn_type_volcano = R.id.base_jma_web_btn_type_volcano;

    public static int base_jma_web_btn_type_warning = R.id.base_jma_web_btn_type_warning;

    public static int base_jma_web_div_btn = R.id.base_jma_web_div_btn;

    public static int base_jma_web_div_settings = R.id.base_jma_web_div_settings;

    public static int base_jma_web_type_item_iv_icon = R.id.base_jma_web_type_item_iv_icon;

    public static int base_jma_web_type_item_tv_title = R.id.base_jma_web_type_item_tv_title;

    public static int base_layout_banner_ads = R.id.base_layout_banner_ads;

    public static int base_life_index_ProgressBar = R.id.base_life_index_ProgressBar;

    public static int base_life_index_RecyclerView = R.id.base_life_index_RecyclerView;

    public static int base_life_index_detail_iv_icon = R.id.base_life_index_detail_iv_icon;

    public static int base_life_index_detail_tv_des = R.id.base_life_index_detail_tv_des;

    public static int base_life_index_detail_tv_key = R.id.base_life_index_detail_tv_key;

    public static int base_life_index_detail_tv_value = R.id.base_life_index_detail_tv_value;

    public static int base_platinum_btn_back = R.id.base_platinum_btn_back;

    public static int base_platinum_btn_goto_play_store = R.id.base_platinum_btn_goto_play_store;

    public static int base_platinum_fg = R.id.base_platinum_fg;

    public static int base_platinum_iv_platinum_icon = R.id.base_platinum_iv_platinum_icon;

    public static int base_play_icon_iv_icon = R.id.base_play_icon_iv_icon;

    public static int base_play_icon_root = R.id.base_play_icon_root;

    public static int base_play_icon_tv_title = R.id.base_play_icon_tv_title;

    public static int base_radar_map_ProgressBar = R.id.base_radar_map_ProgressBar;

    public static int base_radar_map_btn_bg_refresh = R.id.base_radar_map_btn_bg_refresh;

    public static int base_radar_map_btn_close_settings = R.id.base_radar_map_btn_close_settings;

    public static int base_radar_map_btn_fullscreen = R.id.base_radar_map_btn_fullscreen;

    public static int base_radar_map_btn_locate = R.id.base_radar_map_btn_locate;

    public static int base_radar_map_btn_refresh = R.id.base_radar_map_btn_refresh;

    public static int base_radar_map_btn_type = R.id.base_radar_map_btn_type;

    public static int base_radar_map_btn_type_cloud = R.id.base_radar_map_btn_type_cloud;

    public static int base_radar_map_btn_type_hum = R.id.base_radar_map_btn_type_hum;

    public static int base_radar_map_btn_type_pressure = R.id.base_radar_map_btn_type_pressure;

    public static int base_radar_map_btn_type_rain = R.id.base_radar_map_btn_type_rain;

    public static int base_radar_map_btn_type_snow = R.id.base_radar_map_btn_type_snow;

    public static int base_radar_map_btn_type_temp = R.id.base_radar_map_btn_type_temp;

    public static int base_radar_map_btn_type_wind = R.id.base_radar_map_btn_type_wind;

    public static int base_radar_map_btn_zoom_in = R.id.base_radar_map_btn_zoom_in;

    public static int base_radar_map_btn_zoom_out = R.id.base_radar_map_btn_zoom_out;

    public static int base_radar_map_div_btn = R.id.base_radar_map_div_btn;

    public static int base_radar_map_div_icon = R.id.base_radar_map_div_icon;

    public static int base_radar_map_div_settings = R.id.base_radar_map_div_settings;

    public static int base_radar_map_group_refresh = R.id.base_radar_map_group_refresh;

    public static int base_radar_map_iv_layer = R.id.base_radar_map_iv_layer;

    public static int base_radar_map_iv_select = R.id.base_radar_map_iv_select;

    public static int base_radar_map_iv_thumb = R.id.base_radar_map_iv_thumb;

    public static int base_radar_map_tv_debug_url = R.id.base_radar_map_tv_debug_url;

    public static int base_radar_map_tv_failed = R.id.base_radar_map_tv_failed;

    public static int base_radar_map_tv_layer = R.id.base_radar_map_tv_layer;

    public static int base_radar_map_type_item_indicator = R.id.base_radar_map_type_item_indicator;

    public static int base_radar_map_type_item_iv_icon = R.id.base_radar_map_type_item_iv_icon;

    public static int base_radar_map_type_item_iv_vip = R.id.base_radar_map_type_item_iv_vip;

    public static int base_radar_map_type_item_tv_title = R.id.base_radar_map_type_item_tv_title;

    /**
     * The wheel ids WheelRvView_a, _h and _m come before colon because 'W' (87) is below 'c' (99).
     * Among the three, the final letters a, h and m set the order.
     */
    public static int base_settings_daily_push_WheelRvView_a = R.id.base_settings_daily_push_WheelRvView_a;

    public static int base_settings_daily_push_WheelRvView_h = R.id.base_settings_daily_push_WheelRvView_h;

    public static int base_settings_daily_push_WheelRvView_m = R.id.base_settings_daily_push_WheelRvView_m;

    public static int base_settings_daily_push_colon = R.id.base_settings_daily_push_colon;

    public static int base_settings_dialog_TickRadioButtonTickVer = R.id.base_settings_dialog_TickRadioButtonTickVer;

    public static int base_settings_dialog_btn_clear = R.id.base_settings_dialog_btn_clear;

    public static int base_settings_dialog_btn_ok = R.id.base_settings_dialog_btn_ok;

    public static int base_settings_dialog_div_content = R.id.base_settings_dialog_div_content;

    public static int base_settings_dialog_iv_recommend = R.id.base_settings_dialog_iv_recommend;

    public static int base_settings_dialog_tv_radio_title = R.id.base_settings_dialog_tv_radio_title;

    public static int base_settings_temp_remind_WheelRvView_colder = R.id.base_settings_temp_remind_WheelRvView_colder;

    public static int base_settings_temp_remind_WheelRvView_warmer = R.id.base_settings_temp_remind_WheelRvView_warmer;

    public static int base_settings_temp_remind_colon = R.id.base_settings_temp_remind_colon;

    public static int base_view_air_quality_page_daily = R.id.base_view_air_quality_page_daily;

    public static int base_view_air_quality_page_google_map = R.id.base_view_air_quality_page_google_map;

    public static int base_view_air_quality_page_main = R.id.base_view_air_quality_page_main;

    /**
     * The digit suffixes 0 and 1 sort as characters, which works only while there are fewer than
     * ten items. An item_10 would sort between item_1 and item_2.
     */
    public static int base_view_jma_earthquake_item_0 = R.id.base_view_jma_earthquake_item_0;

    public static int base_view_jma_earthquake_item_1 = R.id.base_view_jma_earthquake_item_1;

    public static int base_view_jma_report_item_0 = R.id.base_view_jma_report_item_0;

    public static int base_view_jma_report_item_1 = R.id.base_view_jma_report_item_1;

    public static int base_view_jma_report_item_2 = R.id.base_view_jma_report_item_2;

    public static int base_view_jma_report_item_3 = R.id.base_view_jma_report_item_3;

    public static int base_view_jma_tv_des = R.id.base_view_jma_tv_des;

    public static int base_view_jma_tv_time = R.id.base_view_jma_tv_time;

    public static int base_view_jma_tv_title = R.id.base_view_jma_tv_title;

    public static int base_view_radar_map_MapView = R.id.base_view_radar_map_MapView;

    public static int btn_more = R.id.btn_more;

    public static int btn_search_city_folder = R.id.btn_search_city_folder;

    /**
     * Source names sort by their letters, so OpenWeather comes before WeatherBit and
     * WorldWeatherOnline. WeatherBit precedes WorldWeatherOnline because 'e' (101) is below 'o'
     * (111). The daily_ and hourly_ triples keep the same order.
     */
    public static int current_OpenWeather = R.id.current_OpenWeather;

    public static int current_WeatherBit = R.id.current_WeatherBit;

    public static int current_WorldWeatherOnline = R.id.current_WorldWeatherOnline;

    public static int daily_OpenWeather = R.id.daily_OpenWeather;

    public static int daily_WeatherBit = R.id.daily_WeatherBit;

    public static int daily_WorldWeatherOnline = R.id.daily_WorldWeatherOnline;

    public static int dialog_alert_div_main = R.id.dialog_alert_div_main;

    public static int dialog_alert_push_btn_details = R.id.dialog_alert_push_btn_details;

    public static int dialog_alert_push_tv_alert_end = R.id.dialog_alert_push_tv_alert_end;

    public static int dialog_alert_push_tv_alert_start = R.id.dialog_alert_push_tv_alert_start;

    public static int dialog_alert_push_tv_alert_text = R.id.dialog_alert_push_tv_alert_text;

    public static int dialog_alert_push_tv_alert_title = R.id.dialog_alert_push_tv_alert_title;

    public static int dialog_alert_push_tv_location = R.id.dialog_alert_push_tv_location;

    public static int dialog_alert_push_tv_title = R.id.dialog_alert_push_tv_title;

    public static int dialog_daily_push_Barrier_1 = R.id.dialog_daily_push_Barrier_1;

    public static int dialog_daily_push_WeatherIconImageView = R.id.dialog_daily_push_WeatherIconImageView;

    public static int dialog_daily_push_btn_details = R.id.dialog_daily_push_btn_details;

    public static int dialog_daily_push_div_icon = R.id.dialog_daily_push_div_icon;

    public static int dialog_daily_push_div_main = R.id.dialog_daily_push_div_main;

    public static int dialog_daily_push_iv_max_temp = R.id.dialog_daily_push_iv_max_temp;

    public static int dialog_daily_push_iv_min_temp = R.id.dialog_daily_push_iv_min_temp;

    public static int dialog_daily_push_tv_1 = R.id.dialog_daily_push_tv_1;

    public static int dialog_daily_push_tv_2 = R.id.dialog_daily_push_tv_2;

    public static int dialog_daily_push_tv_3 = R.id.dialog_daily_push_tv_3;

    public static int dialog_daily_push_tv_4 = R.id.dialog_daily_push_tv_4;

    public static int dialog_daily_push_tv_date = R.id.dialog_daily_push_tv_date;

    public static int dialog_daily_push_tv_des = R.id.dialog_daily_push_tv_des;

    public static int dialog_daily_push_tv_location = R.id.dialog_daily_push_tv_location;

    public static int dialog_daily_push_tv_max_temp = R.id.dialog_daily_push_tv_max_temp;

    public static int dialog_daily_push_tv_min_temp = R.id.dialog_daily_push_tv_min_temp;

    public static int dialog_daily_push_tv_temp = R.id.dialog_daily_push_tv_temp;

    public static int dialog_daily_push_tv_time = R.id.dialog_daily_push_tv_time;

    /**
     * A name that extends another sorts right after it. So dialog_daily_push_tv_time_ANCHOR
     * follows dialog_daily_push_tv_time and comes before dialog_daily_push_tv_title, since '_'
     * (95) is below 'l' (108) at the first difference.
     */
    public static int dialog_daily_push_tv_time_ANCHOR = R.id.dialog_daily_push_tv_time_ANCHOR;

    public static int dialog_daily_push_tv_title = R.id.dialog_daily_push_tv_title;

    public static int dialog_wind_direction_TitleNavigatorView = R.id.dialog_wind_direction_TitleNavigatorView;

    public static int dialog_wind_direction_ViewPager2 = R.id.dialog_wind_direction_ViewPager2;

    public static int dialog_wind_direction_WindDirectionCompassView = R.id.dialog_wind_direction_WindDirectionCompassView;

    public static int dialog_wind_direction_btn_next = R.id.dialog_wind_direction_btn_next;

    public static int dialog_wind_direction_btn_pre = R.id.dialog_wind_direction_btn_pre;

    public static int dialog_wind_direction_tv_deg = R.id.dialog_wind_direction_tv_deg;

    public static int dialog_wind_direction_tv_dir = R.id.dialog_wind_direction_tv_dir;

    public static int dialog_wind_direction_tv_spd = R.id.dialog_wind_direction_tv_spd;

    public static int dialog_wind_direction_tv_title = R.id.dialog_wind_direction_tv_title;

    public static int dialog_wind_force_info_RecyclerView = R.id.dialog_wind_force_info_RecyclerView;

    public static int dialog_wind_force_info_tv_ok = R.id.dialog_wind_force_info_tv_ok;

    public static int dialog_wind_force_info_tv_title = R.id.dialog_wind_force_info_tv_title;

    public static int dialog_wizard_btn_english = R.id.dialog_wizard_btn_english;

    public static int dialog_wizard_btn_metric = R.id.dialog_wizard_btn_metric;

    public static int dialog_wizard_btn_ok = R.id.dialog_wizard_btn_ok;

    public static int dialog_wizard_div_items = R.id.dialog_wizard_div_items;

    public static int dialog_wizard_iv_title_background = R.id.dialog_wizard_iv_title_background;

    public static int dialog_wizard_radio_iv_check = R.id.dialog_wizard_radio_iv_check;

    public static int dialog_wizard_radio_iv_icon = R.id.dialog_wizard_radio_iv_icon;

    public static int dialog_wizard_radio_notification = R.id.dialog_wizard_radio_notification;

    public static int dialog_wizard_radio_prec = R.id.dialog_wizard_radio_prec;

    public static int dialog_wizard_radio_temp_unit = R.id.dialog_wizard_radio_temp_unit;

    public static int dialog_wizard_radio_time_format = R.id.dialog_wizard_radio_time_format;

    public static int dialog_wizard_radio_tv_summary = R.id.dialog_wizard_radio_tv_summary;

    public static int dialog_wizard_radio_tv_title = R.id.dialog_wizard_radio_tv_title;

    public static int dialog_wizard_radio_wind = R.id.dialog_wizard_radio_wind;

    public static int dialog_wizard_tv_title = R.id.dialog_wizard_tv_title;

    /**
     * All the fg_ ids come after the dialog_ ids and before the fragment_ ids. Within fg_,
     * fg_base_scene leads because 'b' is the lowest second word.
     */
    public static int fg_base_scene = R.id.fg_base_scene;

    public static int fg_current_WeatherIconImageView = R.id.fg_current_WeatherIconImageView;

    public static int fg_current_btn_life_index = R.id.fg_current_btn_life_index;

    public static int fg_current_div_item = R.id.fg_current_div_item;

    public static int fg_current_iv_life_index_more = R.id.fg_current_iv_life_index_more;

    public static int fg_current_tv_life_index = R.id.fg_current_tv_life_index;

    public static int fg_current_tv_temp = R.id.fg_current_tv_temp;

    public static int fg_daily_ViewPager = R.id.fg_daily_ViewPager;

    public static int fg_daily_div_item = R.id.fg_daily_div_item;

    public static int fg_daily_div_tab = R.id.fg_daily_div_tab;

    public static int fg_daily_item_DailyCurveItemView_max = R.id.fg_daily_item_DailyCurveItemView_max;

    public static int fg_daily_item_DailyCurveItemView_min = R.id.fg_daily_item_DailyCurveItemView_min;

    public static int fg_daily_item_group_prec_day = R.id.fg_daily_item_group_prec_day;

    public static int fg_daily_item_group_prec_night = R.id.fg_daily_item_group_prec_night;

    public static int fg_daily_item_iv_icon_day = R.id.fg_daily_item_iv_icon_day;

    public static int fg_daily_item_iv_icon_night = R.id.fg_daily_item_iv_icon_night;

    public static int fg_daily_item_iv_prec_day = R.id.fg_daily_item_iv_prec_day;

    public static int fg_daily_item_iv_prec_night = R.id.fg_daily_item_iv_prec_night;

    public static int fg_daily_item_tv_date = R.id.fg_daily_item_tv_date;

    public static int fg_daily_item_tv_prec_day = R.id.fg_daily_item_tv_prec_day;

    public static int fg_daily_item_tv_prec_night = R.id.fg_daily_item_tv_prec_night;

    public static int fg_daily_item_tv_week = R.id.fg_daily_item_tv_week;

    public static int fg_daily_list_RecyclerView = R.id.fg_daily_list_RecyclerView;

    public static int fg_daily_list_item_WeatherIconImageView = R.id.fg_daily_list_item_WeatherIconImageView;

    public static int fg_daily_list_item_tv_des = R.id.fg_daily_list_item_tv_des;

    public static int fg_daily_list_item_tv_prec = R.id.fg_daily_list_item_tv_prec;

    /**
     * This name is placed straight after fg_daily_list_item_tv_prec for the same reason as the
     * other _ANCHOR names. A name that extends another always sorts immediately after it, ahead of
     * any sibling with a different next character.
     */
    public static int fg_daily_list_item_tv_prec_ANCHOR = R.id.fg_daily_list_item_tv_prec_ANCHOR;

    public static int fg_daily_list_item_tv_temp = R.id.fg_daily_list_item_tv_temp;

    public static int fg_daily_list_item_tv_temp_ANCHOR = R.id.fg_daily_list_item_tv_temp_ANCHOR;

    public static int fg_daily_list_tv_date = R.id.fg_daily_list_tv_date;

    public static int fg_daily_list_tv_week = R.id.fg_daily_list_tv_week;

    public static int fg_daily_page_MainSunBridgeView = R.id.fg_daily_page_MainSunBridgeView;

    public static int fg_daily_page_WeatherIconImageView = R.id.fg_daily_page_WeatherIconImageView;

    public static int fg_daily_page_tv_detail = R.id.fg_daily_page_tv_detail;

    public static int fg_daily_page_tv_summary = R.id.fg_daily_page_tv_summary;

    public static int fg_daily_page_tv_sunrise = R.id.fg_daily_page_tv_sunrise;

    public static int fg_daily_page_tv_sunset = R.id.fg_daily_page_tv_sunset;

    public static int fg_daily_page_tv_temp = R.id.fg_daily_page_tv_temp;

    public static int fg_daily_page_tv_title = R.id.fg_daily_page_tv_title;

    public static int fg_daily_tab_AppBarLayout = R.id.fg_daily_tab_AppBarLayout;

    public static int fg_daily_tab_RecyclerView = R.id.fg_daily_tab_RecyclerView;

    public static int fg_daily_tv_debug = R.id.fg_daily_tv_debug;

    public static int fg_guiding_NavigatorView = R.id.fg_guiding_NavigatorView;

    public static int fg_guiding_ViewPager2 = R.id.fg_guiding_ViewPager2;

    public static int fg_guiding_btn_Next = R.id.fg_guiding_btn_Next;

    public static int fg_guiding_ivBg = R.id.fg_guiding_ivBg;

    public static int fg_guiding_tv_SubTitle = R.id.fg_guiding_tv_SubTitle;

    public static int fg_guiding_tv_Title = R.id.fg_guiding_tv_Title;

    public static int fg_hourly_ViewPager = R.id.fg_hourly_ViewPager;

    public static int fg_hourly_div_tab = R.id.fg_hourly_div_tab;

    public static int fg_hourly_list_RecyclerView = R.id.fg_hourly_list_RecyclerView;

    public static int fg_hourly_list_item_WeatherIconImageView = R.id.fg_hourly_list_item_WeatherIconImageView;

    public static int fg_hourly_list_item_div_precipitation = R.id.fg_hourly_list_item_div_precipitation;

    public static int fg_hourly_list_item_div_temp = R.id.fg_hourly_list_item_div_temp;

    public static int fg_hourly_list_item_iv_more = R.id.fg_hourly_list_item_iv_more;

    public static int fg_hourly_list_item_iv_precipitation = R.id.fg_hourly_list_item_iv_precipitation;

    public static int fg_hourly_list_item_tv_feels_like = R.id.fg_hourly_list_item_tv_feels_like;

    public static int fg_hourly_list_item_tv_precipitation = R.id.fg_hourly_list_item_tv_precipitation;

    public static int fg_hourly_list_item_tv_precipitation_ANCHOR = R.id.fg_hourly_list_item_tv_precipitation_ANCHOR;

    public static int fg_hourly_list_item_tv_temp = R.id.fg_hourly_list_item_tv_temp;

    public static int fg_hourly_list_item_tv_temp_ANCHOR = R.id.fg_hourly_list_item_tv_temp_ANCHOR;

    public static int fg_hourly_list_item_tv_time = R.id.fg_hourly_list_item_tv_time;

    public static int fg_hourly_list_item_tv_time_ANCHOR = R.id.fg_hourly_list_item_tv_time_ANCHOR;

    public static int fg_hourly_list_title = R.id.fg_hourly_list_title;

    public static int fg_hourly_list_title_tv_date = R.id.fg_hourly_list_title_tv_date;

    public static int fg_hourly_list_title_tv_week = R.id.fg_hourly_list_title_tv_week;

    public static int fg_hourly_page_div_item = R.id.fg_hourly_page_div_item;

    public static int fg_hourly_page_item_iv_icon = R.id.fg_hourly_page_item_iv_icon;

    public static int fg_hourly_page_item_tv_key = R.id.fg_hourly_page_item_tv_key;

    public static int fg_hourly_page_item_tv_value = R.id.fg_hourly_page_item_tv_value;

    public static int fg_hourly_page_iv_weather = R.id.fg_hourly_page_iv_weather;

    public static int fg_hourly_page_tv_debug_time = R.id.fg_hourly_page_tv_debug_time;

    public static int fg_hourly_page_tv_des = R.id.fg_hourly_page_tv_des;

    public static int fg_hourly_page_tv_temp = R.id.fg_hourly_page_tv_temp;

    public static int fg_hourly_tab_AppBarLayout = R.id.fg_hourly_tab_AppBarLayout;

    public static int fg_hourly_tab_CurveItemView = R.id.fg_hourly_tab_CurveItemView;

    public static int fg_hourly_tab_RecyclerView = R.id.fg_hourly_tab_RecyclerView;

    public static int fg_hourly_tab_WeatherIconImageView = R.id.fg_hourly_tab_WeatherIconImageView;

    public static int fg_hourly_tab_div_cursor = R.id.fg_hourly_tab_div_cursor;

    public static int fg_hourly_tab_group_prec = R.id.fg_hourly_tab_group_prec;

    public static int fg_hourly_tab_tv_date = R.id.fg_hourly_tab_tv_date;

    public static int fg_hourly_tab_tv_prec = R.id.fg_hourly_tab_tv_prec;

    public static int fg_hourly_tab_tv_time = R.id.fg_hourly_tab_tv_time;

    public static int fg_location_LocationWizardIconView = R.id.fg_location_LocationWizardIconView;

    public static int fg_location_btn_debug_failed = R.id.fg_location_btn_debug_failed;

    public static int fg_location_btn_debug_start = R.id.fg_location_btn_debug_start;

    public static int fg_location_btn_debug_succeed = R.id.fg_location_btn_debug_succeed;

    public static int fg_location_btn_manual = R.id.fg_location_btn_manual;

    public static int fg_location_btn_ok = R.id.fg_location_btn_ok;

    public static int fg_location_tv_explain = R.id.fg_location_tv_explain;

    public static int fg_location_tv_state = R.id.fg_location_tv_state;

    public static int fg_main_MainAcNavigatorView = R.id.fg_main_MainAcNavigatorView;

    public static int fg_main_iv_alert = R.id.fg_main_iv_alert;

    public static int fg_main_iv_menu = R.id.fg_main_iv_menu;

    public static int fg_main_iv_settings = R.id.fg_main_iv_settings;

    public static int fg_main_iv_widget = R.id.fg_main_iv_widget;

    public static int fg_main_page_RecyclerView = R.id.fg_main_page_RecyclerView;

    public static int fg_main_page_div_drag_up = R.id.fg_main_page_div_drag_up;

    public static int fg_main_page_iv_drag_up = R.id.fg_main_page_iv_drag_up;

    public static int fg_main_page_tv_drag_up = R.id.fg_main_page_tv_drag_up;

    public static int fg_main_toolbar_Barrier = R.id.fg_main_toolbar_Barrier;

    public static int fg_management_RecyclerView = R.id.fg_management_RecyclerView;

    public static int fg_management_btn_locate = R.id.fg_management_btn_locate;

    public static int fg_management_div_space = R.id.fg_management_div_space;

    public static int fg_management_item_btn_delete = R.id.fg_management_item_btn_delete;

    public static int fg_management_item_btn_locate = R.id.fg_management_item_btn_locate;

    public static int fg_management_item_iv_handle = R.id.fg_management_item_iv_handle;

    public static int fg_management_item_iv_locate = R.id.fg_management_item_iv_locate;

    public static int fg_management_item_iv_locating = R.id.fg_management_item_iv_locating;

    public static int fg_management_item_tv_city = R.id.fg_management_item_tv_city;

    public static int fg_management_item_tv_debug = R.id.fg_management_item_tv_debug;

    public static int fg_management_item_tv_location = R.id.fg_management_item_tv_location;

    public static int fg_management_iv_locate = R.id.fg_management_iv_locate;

    public static int fg_management_iv_locating = R.id.fg_management_iv_locating;

    public static int fg_management_tv_locate = R.id.fg_management_tv_locate;

    public static int fg_precipitation_MainPrecipitationItemBarView = R.id.fg_precipitation_MainPrecipitationItemBarView;

    public static int fg_precipitation_daily_RecyclerView = R.id.fg_precipitation_daily_RecyclerView;

    public static int fg_precipitation_daily_baseline = R.id.fg_precipitation_daily_baseline;

    public static int fg_precipitation_daily_icon_1 = R.id.fg_precipitation_daily_icon_1;

    public static int fg_precipitation_daily_icon_2 = R.id.fg_precipitation_daily_icon_2;

    public static int fg_precipitation_daily_icon_3 = R.id.fg_precipitation_daily_icon_3;

    public static int fg_precipitation_hourly_RecyclerView = R.id.fg_precipitation_hourly_RecyclerView;

    public static int fg_precipitation_hourly_baseline = R.id.fg_precipitation_hourly_baseline;

    public static int fg_precipitation_hourly_icon_1 = R.id.fg_precipitation_hourly_icon_1;

    public static int fg_precipitation_hourly_icon_2 = R.id.fg_precipitation_hourly_icon_2;

    public static int fg_precipitation_hourly_icon_3 = R.id.fg_precipitation_hourly_icon_3;

    public static int fg_precipitation_tv_date = R.id.fg_precipitation_tv_date;

    public static int fg_precipitation_tv_time = R.id.fg_precipitation_tv_time;

    public static int fg_preview_btn_ok = R.id.fg_preview_btn_ok;

    public static int fg_preview_btn_type = R.id.fg_preview_btn_type;

    public static int fg_preview_btn_type_current = R.id.fg_preview_btn_type_current;

    public static int fg_preview_btn_type_daily = R.id.fg_preview_btn_type_daily;

    public static int fg_preview_btn_type_hourly = R.id.fg_preview_btn_type_hourly;

    public static int fg_preview_data_iv_icon = R.id.fg_preview_data_iv_icon;

    public static int fg_preview_data_tv_key = R.id.fg_preview_data_tv_key;

    public static int fg_preview_data_tv_value = R.id.fg_preview_data_tv_value;

    public static int fg_preview_item_TickRadioButtonTickVer = R.id.fg_preview_item_TickRadioButtonTickVer;

    public static int fg_preview_item_WeatherIconImageView = R.id.fg_preview_item_WeatherIconImageView;

    public static int fg_preview_item_div_data = R.id.fg_preview_item_div_data;

    public static int fg_preview_item_div_select = R.id.fg_preview_item_div_select;

    public static int fg_preview_item_tv_des = R.id.fg_preview_item_tv_des;

    public static int fg_preview_item_tv_source = R.id.fg_preview_item_tv_source;

    public static int fg_preview_item_tv_temp = R.id.fg_preview_item_tv_temp;

    public static int fg_preview_item_tv_temp_range = R.id.fg_preview_item_tv_temp_range;

    public static int fg_preview_rv_ProgressBar = R.id.fg_preview_rv_ProgressBar;

    public static int fg_preview_rv_RecyclerView = R.id.fg_preview_rv_RecyclerView;

    public static int fg_preview_rv_TickRadioButtonTickVer = R.id.fg_preview_rv_TickRadioButtonTickVer;

    public static int fg_preview_rv_div_select = R.id.fg_preview_rv_div_select;

    public static int fg_preview_rv_tv_source = R.id.fg_preview_rv_tv_source;

    public static int fg_preview_tv_type = R.id.fg_preview_tv_type;

    public static int fg_remote_TabLayout = R.id.fg_remote_TabLayout;

    public static int fg_remote_ViewPager = R.id.fg_remote_ViewPager;

    public static int fg_theme_PointNavigatorView = R.id.fg_theme_PointNavigatorView;

    public static int fg_theme_TabLayout = R.id.fg_theme_TabLayout;

    public static int fg_theme_TitleNavigatorView = R.id.fg_theme_TitleNavigatorView;

    public static int fg_theme_ViewPager = R.id.fg_theme_ViewPager;

    /**
     * fg_theme_ViewPager2 extends fg_theme_ViewPager and so sorts right after it. Both still come
     * before fg_theme_btn_ok because 'V' (86) is below 'b' (98).
     */
    public static int fg_theme_ViewPager2 = R.id.fg_theme_ViewPager2;

    public static int fg_theme_btn_ok = R.id.fg_theme_btn_ok;

    public static int fg_weather_ViewPager = R.id.fg_weather_ViewPager;

    public static int fg_weather_btn_preview = R.id.fg_weather_btn_preview;

    public static int fg_weather_div_loading = R.id.fg_weather_div_loading;

    public static int fg_weather_iv_loading = R.id.fg_weather_iv_loading;

    public static int fg_weather_tv_loading = R.id.fg_weather_tv_loading;

    /**
     * The fragment_ ids come after every fg_ id. At the second character, 'r' (114) in "fragment"
     * is above 'g' (103) in "fg".
     */
    public static int fragment_current_item_iv_icon = R.id.fragment_current_item_iv_icon;

    public static int fragment_current_item_tv_title = R.id.fragment_current_item_tv_title;

    public static int fragment_current_item_tv_value = R.id.fragment_current_item_tv_value;

    public static int fragment_daily_details_item_iv_icon = R.id.fragment_daily_details_item_iv_icon;

    public static int fragment_daily_details_item_tv_title = R.id.fragment_daily_details_item_tv_title;

    public static int fragment_daily_details_item_tv_value = R.id.fragment_daily_details_item_tv_value;

    public static int fragment_daily_details_page_day = R.id.fragment_daily_details_page_day;

    public static int fragment_daily_details_page_night = R.id.fragment_daily_details_page_night;

    public static int fragment_daily_list_item_data_day = R.id.fragment_daily_list_item_data_day;

    public static int fragment_daily_list_item_data_night = R.id.fragment_daily_list_item_data_night;

    /**
     * guideline sorts before guidelineCenter because it is a prefix of it.
     */
    public static int guideline = R.id.guideline;

    public static int guidelineCenter = R.id.guidelineCenter;

    public static int holder_bottom_btn_platinum = R.id.holder_bottom_btn_platinum;

    public static int holder_bottom_btn_preview = R.id.holder_bottom_btn_preview;

    public static int holder_bottom_tv_platinum = R.id.holder_bottom_tv_platinum;

    public static int holder_bottom_tv_preview = R.id.holder_bottom_tv_preview;

    public static int holder_current_LinearLayout = R.id.holder_current_LinearLayout;

    public static int holder_current_item_iv_icon = R.id.holder_current_item_iv_icon;

    public static int holder_current_item_tv_title = R.id.holder_current_item_tv_title;

    public static int holder_current_item_tv_value = R.id.holder_current_item_tv_value;

    public static int holder_daily_RecyclerView = R.id.holder_daily_RecyclerView;

    public static int holder_helper = R.id.holder_helper;

    public static int holder_iv_more_platinum = R.id.holder_iv_more_platinum;

    public static int holder_iv_more_preview = R.id.holder_iv_more_preview;

    public static int holder_precipitation_RecyclerView = R.id.holder_precipitation_RecyclerView;

    public static int holder_sun_moon_MainSunBridgeView = R.id.holder_sun_moon_MainSunBridgeView;

    public static int holder_sun_moon_tv_moonrise = R.id.holder_sun_moon_tv_moonrise;

    public static int holder_sun_moon_tv_moonrise_value = R.id.holder_sun_moon_tv_moonrise_value;

    public static int holder_sun_moon_tv_moonset = R.id.holder_sun_moon_tv_moonset;

    public static int holder_sun_moon_tv_moonset_value = R.id.holder_sun_moon_tv_moonset_value;

    public static int holder_sun_moon_tv_sunrise = R.id.holder_sun_moon_tv_sunrise;

    public static int holder_sun_moon_tv_sunrise_value = R.id.holder_sun_moon_tv_sunrise_value;

    public static int holder_sun_moon_tv_sunset = R.id.holder_sun_moon_tv_sunset;

    public static int holder_sun_moon_tv_sunset_value = R.id.holder_sun_moon_tv_sunset_value;

    public static int holder_top_Barrier_1 = R.id.holder_top_Barrier_1;

    public static int holder_top_Barrier_2 = R.id.holder_top_Barrier_2;

    public static int holder_top_ClockTextView_date = R.id.holder_top_ClockTextView_date;

    public static int holder_top_ClockTextView_time = R.id.holder_top_ClockTextView_time;

    public static int holder_top_MainTheme2SunBridgeView = R.id.holder_top_MainTheme2SunBridgeView;

    public static int holder_top_MainTheme3SunBridgeView = R.id.holder_top_MainTheme3SunBridgeView;

    public static int holder_top_WeatherIconImageView = R.id.holder_top_WeatherIconImageView;

    public static int holder_top_div_aqi = R.id.holder_top_div_aqi;

    public static int holder_top_div_loading = R.id.holder_top_div_loading;

    public static int holder_top_div_main = R.id.holder_top_div_main;

    public static int holder_top_div_message = R.id.holder_top_div_message;

    public static int holder_top_div_prec = R.id.holder_top_div_prec;

    public static int holder_top_div_wind = R.id.holder_top_div_wind;

    public static int holder_top_divider_1 = R.id.holder_top_divider_1;

    public static int holder_top_divider_2 = R.id.holder_top_divider_2;

    public static int holder_top_group_headline = R.id.holder_top_group_headline;

    public static int holder_top_hourly_RecyclerView = R.id.holder_top_hourly_RecyclerView;

    public static int holder_top_iv_air_quality_leaf = R.id.holder_top_iv_air_quality_leaf;

    public static int holder_top_iv_headline = R.id.holder_top_iv_headline;

    public static int holder_top_iv_key_3 = R.id.holder_top_iv_key_3;

    public static int holder_top_iv_key_4 = R.id.holder_top_iv_key_4;

    public static int holder_top_iv_message_icon = R.id.holder_top_iv_message_icon;

    public static int holder_top_iv_prec = R.id.holder_top_iv_prec;

    public static int holder_top_iv_wind = R.id.holder_top_iv_wind;

    public static int holder_top_iv_wind_dir = R.id.holder_top_iv_wind_dir;

    public static int holder_top_tv_air_quality = R.id.holder_top_tv_air_quality;

    public static int holder_top_tv_des = R.id.holder_top_tv_des;

    public static int holder_top_tv_headline = R.id.holder_top_tv_headline;

    public static int holder_top_tv_headline_ANCHOR = R.id.holder_top_tv_headline_ANCHOR;

    public static int holder_top_tv_key_1 = R.id.holder_top_tv_key_1;

    public static int holder_top_tv_key_2 = R.id.holder_top_tv_key_2;

    public static int holder_top_tv_key_3 = R.id.holder_top_tv_key_3;

    public static int holder_top_tv_key_4 = R.id.holder_top_tv_key_4;

    public static int holder_top_tv_message = R.id.holder_top_tv_message;

    public static int holder_top_tv_prec = R.id.holder_top_tv_prec;

    public static int holder_top_tv_temp = R.id.holder_top_tv_temp;

    public static int holder_top_tv_temp_daily = R.id.holder_top_tv_temp_daily;

    public static int holder_top_tv_value_1 = R.id.holder_top_tv_value_1;

    public static int holder_top_tv_value_2 = R.id.holder_top_tv_value_2;

    public static int holder_top_tv_value_3 = R.id.holder_top_tv_value_3;

    public static int holder_top_tv_value_4 = R.id.holder_top_tv_value_4;

    public static int holder_top_tv_wind = R.id.holder_top_tv_wind;

    public static int holder_top_tv_wind_dir = R.id.holder_top_tv_wind_dir;

    public static int holder_tv_title = R.id.holder_tv_title;

    public static int holder_wind_RecyclerView = R.id.holder_wind_RecyclerView;

    public static int holder_wind_btn_info = R.id.holder_wind_btn_info;

    /**
     * The hourly_ ids follow every holder_ id. The two prefixes share "ho", then 'l' (108) in
     * "holder" sorts below 'u' (117) in "hourly".
     */
    public static int hourly_OpenWeather = R.id.hourly_OpenWeather;

    public static int hourly_WeatherBit = R.id.hourly_WeatherBit;

    public static int hourly_WorldWeatherOnline = R.id.hourly_WorldWeatherOnline;

    public static int iv_gift_cover = R.id.iv_gift_cover;

    public static int rv_search_result = R.id.rv_search_result;

    /**
     * settings_item_Visibility comes before settings_item_get_pro_app because the capital 'V' (86)
     * sorts below 'g' (103).
     */
    public static int settings_item_Visibility = R.id.settings_item_Visibility;

    public static int settings_item_get_pro_app = R.id.settings_item_get_pro_app;

    public static int toolbar = R.id.toolbar;

    public static int toolbar_btn_add = R.id.toolbar_btn_add;

    public static int toolbar_btn_back = R.id.toolbar_btn_back;

    public static int toolbar_btn_map = R.id.toolbar_btn_map;

    public static int toolbar_iv_location = R.id.toolbar_iv_location;

    public static int toolbar_tv_city_name = R.id.toolbar_tv_city_name;

    public static int toolbar_tv_title = R.id.toolbar_tv_title;

    public static int tv_city_folder_name = R.id.tv_city_folder_name;

    public static int tv_search_city_folder = R.id.tv_search_city_folder;

    /**
     * The wrv_ ids close the list, since 'w' is the highest first letter used. A new field goes at
     * its ASCII position, not at the end.
     */
    public static int wrv_fg_widget_theme_item_image = R.id.wrv_fg_widget_theme_item_image;

    public static int wrv_fg_widget_theme_item_menu = R.id.wrv_fg_widget_theme_item_menu;

    public static int wrv_remote_ImageView = R.id.wrv_remote_ImageView;

    public static int wrv_remote_Overlay = R.id.wrv_remote_Overlay;

    public static int wrv_remote_Padding = R.id.wrv_remote_Padding;

    public static int wrv_remote_Size = R.id.wrv_remote_Size;
}
