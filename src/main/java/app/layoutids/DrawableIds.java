/*
 * Holds a flat table of 836 named int values as public static fields of a final class that cannot
 * be instantiated, so callers only ever read a field by name to get its number. Nothing here
 * computes, looks anything up or checks anything; the whole behaviour is the field initializers.
 * The values run from 2131230774 to 2131231609 and rise by exactly one from each field to the
 * next, in the order the names sort character by character, so every value in the table is
 * distinct. Because no field is final, each is set during class initialization and read afterwards
 * as live static state, not as a compile-time constant.
 */
package app.layoutids;

/**
 * Being final with only a private constructor, the class can neither be subclassed nor
 * instantiated from outside, so every use goes through the static fields. The first read of any
 * field triggers class initialization, which runs all 836 initializers in textual order before
 * that read returns.
 */
public final class DrawableIds {
  /**
   * Private and empty: the class holds no instance state, so an instance would carry nothing, and
   * declaring this constructor stops the compiler from supplying a public no-argument one.
   */
  private DrawableIds() {
  }

  /**
   * Lowest value in the table and the base for all others: the field k entries further down holds
   * 2131230774 + k, so the last field, 835 entries on, holds 2131231609. Placing a new name in the
   * middle of the sorted order without renumbering every field after it would break that one-step
   * spacing, and reusing an existing number would let two names yield the same int.
   */
  public static int _base_air_quality_daily_btn_bg_dark_off = 2131230774;

  /**
   * Like every field here it is public, static and not final, so it is not a constant expression:
   * a switch case label cannot name it, and each read fetches whatever the static field currently
   * holds instead of a value copied into the caller at compile time. Any assignment to one of
   * these fields is therefore seen by every later reader.
   */
  public static int _base_air_quality_daily_btn_bg_dark_on = 2131230775;

  /**
   * The four button-background entries sort as dark_off, dark_on, off, on, because after the
   * shared prefix "_d" comes before "_o" and "off" before "on"; that is why the dark pair takes
   * 2131230774 and 2131230775 and the plain pair takes 2131230776 and 2131230777.
   */
  public static int _base_air_quality_daily_btn_bg_off = 2131230776;

  public static int _base_air_quality_daily_btn_bg_on = 2131230777;

  public static int _base_air_quality_value_bg = 2131230778;

  public static int _base_earthquake_ic_depth = 2131230779;

  public static int _base_earthquake_ic_location = 2131230780;

  public static int _base_earthquake_value_bg = 2131230781;

  public static int _base_google_map_btn = 2131230782;

  public static int _base_google_map_ic_location = 2131230783;

  public static int _base_google_map_location = 2131230784;

  public static int _base_google_map_pin_mark = 2131230785;

  public static int _base_google_map_screen_max = 2131230786;

  public static int _base_google_map_screen_min = 2131230787;

  /**
   * A separate identifier from base_ic_alert_orange further down: the leading underscore makes a
   * different name, and since '_' (code 95) sorts before every lowercase letter, this one falls in
   * the underscore-prefixed block at 2131230788 while the other sits at 2131230950.
   */
  public static int _base_ic_alert_orange = 2131230788;

  public static int _base_ic_premium = 2131230789;

  public static int _base_ic_radio_button_tick = 2131230790;

  public static int _base_ic_title_navigator_view_location = 2131230791;

  public static int _base_jma_map_earthquake = 2131230792;

  public static int _base_jma_map_himawari = 2131230793;

  public static int _base_jma_map_tide_height = 2131230794;

  public static int _base_jma_map_typhoon = 2131230795;

  public static int _base_jma_map_volcano = 2131230796;

  public static int _base_jma_map_warning = 2131230797;

  public static int _base_logo_go_weather_radar = 2131230798;

  public static int _base_logo_msn = 2131230799;

  public static int _base_logo_windy = 2131230800;

  /**
   * The fourteen background entries sharing this prefix carry two-digit numbers 01 to 14 right
   * after the prefix, and because the numbers are zero-padded their text order matches numeric
   * order, so each holds 2131230800 plus its number; for example 05_overcast is 2131230800 + 5 =
   * 2131230805 and 14_windy is 2131230814.
   */
  public static int _base_pic_bg_pure_01_sunny_day = 2131230801;

  public static int _base_pic_bg_pure_02_sunny_night = 2131230802;

  public static int _base_pic_bg_pure_03_partly_cloudy_day = 2131230803;

  public static int _base_pic_bg_pure_04_partly_cloudy_night = 2131230804;

  public static int _base_pic_bg_pure_05_overcast = 2131230805;

  public static int _base_pic_bg_pure_06_rainy = 2131230806;

  public static int _base_pic_bg_pure_07_thundery_rainy = 2131230807;

  public static int _base_pic_bg_pure_08_snowy = 2131230808;

  public static int _base_pic_bg_pure_09_thundery_snowy = 2131230809;

  public static int _base_pic_bg_pure_10_haily = 2131230810;

  public static int _base_pic_bg_pure_11_foggy = 2131230811;

  public static int _base_pic_bg_pure_12_hot = 2131230812;

  public static int _base_pic_bg_pure_13_cold = 2131230813;

  public static int _base_pic_bg_pure_14_windy = 2131230814;

  /**
   * Eight entries share this prefix and occupy 2131230815 through 2131230822. A name that is a
   * prefix of another sorts first, so fullscreen takes 2131230816 and fullscreen_exit 2131230817;
   * zoom_in and zoom_out follow web because 'z' sorts last.
   */
  public static int _base_radar_function_bg = 2131230815;

  public static int _base_radar_function_fullscreen = 2131230816;

  public static int _base_radar_function_fullscreen_exit = 2131230817;

  public static int _base_radar_function_layers = 2131230818;

  public static int _base_radar_function_locate = 2131230819;

  public static int _base_radar_function_web = 2131230820;

  public static int _base_radar_function_zoom_in = 2131230821;

  public static int _base_radar_function_zoom_out = 2131230822;

  public static int _base_radar_loading_loading = 2131230823;

  public static int _base_radar_loading_refresh = 2131230824;

  public static int _base_radar_settings_check = 2131230825;

  public static int _base_radar_settings_close = 2131230826;

  public static int _base_radar_settings_item_bg = 2131230827;

  public static int _base_radar_settings_item_bg_dark = 2131230828;

  public static int _base_radar_thumb = 2131230829;

  /**
   * Seven entries with this prefix fill 2131230830 to 2131230836 in plain alphabetical order of
   * their last word (clouds, hum, pressure, rain, snow, temp, wind), so the value carries no
   * meaning beyond position in that order.
   */
  public static int _base_radar_type_clouds = 2131230830;

  public static int _base_radar_type_hum = 2131230831;

  public static int _base_radar_type_pressure = 2131230832;

  public static int _base_radar_type_rain = 2131230833;

  public static int _base_radar_type_snow = 2131230834;

  public static int _base_radar_type_temp = 2131230835;

  public static int _base_radar_type_wind = 2131230836;

  /**
   * Distinct from bg_ripple_square_white at 2131230994; the leading underscore puts this name
   * among the underscore-prefixed block, ahead of every name that starts with a letter, and gives
   * it the smaller value 2131230837.
   */
  public static int _bg_ripple_square_white = 2131230837;

  /**
   * Start of a 20-entry block with a shared prefix, running 2131230838 to 2131230857; it is the
   * last underscore-prefixed group, so the very next value, 2131230858, belongs to the first name
   * that starts with a letter.
   */
  public static int _kuxun_iab_vip_bg_content = 2131230838;

  public static int _kuxun_iab_vip_bg_content_l = 2131230839;

  public static int _kuxun_iab_vip_bg_discount = 2131230840;

  /**
   * Within the offer backgrounds, selected precedes selected_bought because a shorter name that is
   * a prefix of a longer one sorts first, and both precede unselected because 's' comes before
   * 'u', giving 2131230841, 2131230842 and 2131230843.
   */
  public static int _kuxun_iab_vip_bg_offer_selected = 2131230841;

  public static int _kuxun_iab_vip_bg_offer_selected_bought = 2131230842;

  public static int _kuxun_iab_vip_bg_offer_unselected = 2131230843;

  public static int _kuxun_iab_vip_btn_back = 2131230844;

  public static int _kuxun_iab_vip_btn_error = 2131230845;

  public static int _kuxun_iab_vip_btn_launch_billing = 2131230846;

  public static int _kuxun_iab_vip_ic_feature_remove_ads = 2131230847;

  public static int _kuxun_iab_vip_ic_feature_unlock = 2131230848;

  /**
   * The three banner numbers are followed by default or text, so values alternate default then
   * text in banner order: banner 1 takes 2131230849 and 2131230850, banner 2 takes 2131230851 and
   * 2131230852, and banner 3 takes 2131230853 and 2131230854.
   */
  public static int _kuxun_iab_vip_sale_banner_1_default = 2131230849;

  public static int _kuxun_iab_vip_sale_banner_1_text = 2131230850;

  public static int _kuxun_iab_vip_sale_banner_2_default = 2131230851;

  public static int _kuxun_iab_vip_sale_banner_2_text = 2131230852;

  public static int _kuxun_iab_vip_sale_banner_3_default = 2131230853;

  public static int _kuxun_iab_vip_sale_banner_3_text = 2131230854;

  public static int _kuxun_iab_vip_sale_icon_bg = 2131230855;

  public static int _kuxun_iab_vip_sale_icon_fg = 2131230856;

  public static int _kuxun_iab_vip_sale_icon_text = 2131230857;

  /**
   * First name beginning with a letter, holding 2131230858, one past the last underscore-prefixed
   * value. The abc_ names run through abc_vector_test at 2131230936, which makes 79 consecutive
   * entries.
   */
  public static int abc_ab_share_pack_mtrl_alpha = 2131230858;

  public static int abc_action_bar_item_background_material = 2131230859;

  public static int abc_btn_borderless_material = 2131230860;

  /**
   * A name and its longer variant sit side by side: check_material takes 2131230861 and
   * check_material_anim 2131230862, since the shorter name is a prefix of the longer one and so
   * sorts first.
   */
  public static int abc_btn_check_material = 2131230861;

  public static int abc_btn_check_material_anim = 2131230862;

  /**
   * The trailing numbers are zero-padded to three digits, so character order agrees with numeric
   * order here: _000 takes 2131230863 and _015 takes 2131230864.
   */
  public static int abc_btn_check_to_on_mtrl_000 = 2131230863;

  public static int abc_btn_check_to_on_mtrl_015 = 2131230864;

  public static int abc_btn_colored_material = 2131230865;

  public static int abc_btn_default_mtrl_shape = 2131230866;

  public static int abc_btn_radio_material = 2131230867;

  public static int abc_btn_radio_material_anim = 2131230868;

  public static int abc_btn_radio_to_on_mtrl_000 = 2131230869;

  public static int abc_btn_radio_to_on_mtrl_015 = 2131230870;

  /**
   * Same zero-padding rule with five digits: _00001 sorts before _00012 at the fourth digit ('0'
   * against '1'), giving 2131230871 and 2131230872.
   */
  public static int abc_btn_switch_to_on_mtrl_00001 = 2131230871;

  public static int abc_btn_switch_to_on_mtrl_00012 = 2131230872;

  public static int abc_cab_background_internal_bg = 2131230873;

  public static int abc_cab_background_top_material = 2131230874;

  public static int abc_cab_background_top_mtrl_alpha = 2131230875;

  public static int abc_control_background_material = 2131230876;

  public static int abc_dialog_material_background = 2131230877;

  public static int abc_edit_text_material = 2131230878;

  public static int abc_ic_ab_back_material = 2131230879;

  public static int abc_ic_arrow_drop_right_black_24dp = 2131230880;

  public static int abc_ic_clear_material = 2131230881;

  public static int abc_ic_commit_search_api_mtrl_alpha = 2131230882;

  public static int abc_ic_go_search_api_material = 2131230883;

  public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230884;

  public static int abc_ic_menu_cut_mtrl_alpha = 2131230885;

  public static int abc_ic_menu_overflow_material = 2131230886;

  public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230887;

  public static int abc_ic_menu_selectall_mtrl_alpha = 2131230888;

  public static int abc_ic_menu_share_mtrl_alpha = 2131230889;

  public static int abc_ic_search_api_material = 2131230890;

  public static int abc_ic_voice_search_api_material = 2131230891;

  public static int abc_item_background_holo_dark = 2131230892;

  public static int abc_item_background_holo_light = 2131230893;

  public static int abc_list_divider_material = 2131230894;

  public static int abc_list_divider_mtrl_alpha = 2131230895;

  public static int abc_list_focused_holo = 2131230896;

  public static int abc_list_longpressed_holo = 2131230897;

  public static int abc_list_pressed_holo_dark = 2131230898;

  public static int abc_list_pressed_holo_light = 2131230899;

  public static int abc_list_selector_background_transition_holo_dark = 2131230900;

  public static int abc_list_selector_background_transition_holo_light = 2131230901;

  public static int abc_list_selector_disabled_holo_dark = 2131230902;

  public static int abc_list_selector_disabled_holo_light = 2131230903;

  public static int abc_list_selector_holo_dark = 2131230904;

  public static int abc_list_selector_holo_light = 2131230905;

  public static int abc_menu_hardkey_panel_mtrl_mult = 2131230906;

  public static int abc_popup_background_mtrl_mult = 2131230907;

  public static int abc_ratingbar_indicator_material = 2131230908;

  public static int abc_ratingbar_material = 2131230909;

  public static int abc_ratingbar_small_material = 2131230910;

  public static int abc_scrubber_control_off_mtrl_alpha = 2131230911;

  public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230912;

  public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230913;

  public static int abc_scrubber_primary_mtrl_alpha = 2131230914;

  public static int abc_scrubber_track_mtrl_alpha = 2131230915;

  public static int abc_seekbar_thumb_material = 2131230916;

  public static int abc_seekbar_tick_mark_material = 2131230917;

  public static int abc_seekbar_track_material = 2131230918;

  public static int abc_spinner_mtrl_am_alpha = 2131230919;

  public static int abc_spinner_textfield_background_material = 2131230920;

  public static int abc_star_black_48dp = 2131230921;

  public static int abc_star_half_black_48dp = 2131230922;

  public static int abc_switch_thumb_material = 2131230923;

  public static int abc_switch_track_mtrl_alpha = 2131230924;

  public static int abc_tab_indicator_material = 2131230925;

  public static int abc_tab_indicator_mtrl_alpha = 2131230926;

  public static int abc_text_cursor_material = 2131230927;

  public static int abc_text_select_handle_left_mtrl = 2131230928;

  public static int abc_text_select_handle_middle_mtrl = 2131230929;

  public static int abc_text_select_handle_right_mtrl = 2131230930;

  public static int abc_textfield_activated_mtrl_alpha = 2131230931;

  public static int abc_textfield_default_mtrl_alpha = 2131230932;

  public static int abc_textfield_search_activated_mtrl_alpha = 2131230933;

  public static int abc_textfield_search_default_mtrl_alpha = 2131230934;

  public static int abc_textfield_search_material = 2131230935;

  public static int abc_vector_test = 2131230936;

  /**
   * ad_icon02 (2131230938) precedes ad_icon_ad_black (2131230939) because the digit '0' (code 48)
   * sorts below '_' (code 95), and ad_white (2131230940) precedes the next three names because its
   * third character '_' sorts below the letter in that position of theirs.
   */
  public static int ad_black = 2131230937;

  public static int ad_icon02 = 2131230938;

  public static int ad_icon_ad_black = 2131230939;

  public static int ad_white = 2131230940;

  public static int admob_close_button_black_circle_white_cross = 2131230941;

  public static int admob_close_button_white_circle_black_cross = 2131230942;

  public static int admob_close_button_white_cross = 2131230943;

  public static int avd_hide_password = 2131230944;

  public static int avd_show_password = 2131230945;

  public static int background_day_blur = 2131230946;

  public static int background_night_blur = 2131230947;

  /**
   * First of the unprefixed base_ names, at 2131230948, which is 174 positions after the first
   * field; every underscore-prefixed name plus the abc_, ad, avd_ and background_ names sort
   * between the two groups.
   */
  public static int base_bg_cloud_map_seekbar = 2131230948;

  public static int base_drawable_cloud_map_seekbar_progress = 2131230949;

  /**
   * The letter-initial twin of _base_ic_alert_orange: the two names differ only by the leading
   * underscore and resolve to different numbers, 2131230950 here against 2131230788, so swapping
   * one for the other changes which value a caller gets.
   */
  public static int base_ic_alert_orange = 2131230950;

  public static int base_ic_aqi = 2131230951;

  public static int base_ic_cloud_map_load = 2131230952;

  public static int base_ic_cloud_map_pause = 2131230953;

  public static int base_ic_cloud_map_play = 2131230954;

  public static int base_ic_google_play = 2131230955;

  public static int base_ic_notification = 2131230956;

  public static int base_ic_request_location_permissions = 2131230957;

  public static int base_ic_settings_recommend_datasource = 2131230958;

  public static int base_ic_splash_privacy_bg = 2131230959;

  /**
   * The four temperature-reminder icons sort as cold, cold_large, hot, hot_large, since each base
   * name is a prefix of its _large variant; values run 2131230960 to 2131230963 in that order.
   */
  public static int base_ic_temp_remind_cold = 2131230960;

  public static int base_ic_temp_remind_cold_large = 2131230961;

  public static int base_ic_temp_remind_hot = 2131230962;

  public static int base_ic_temp_remind_hot_large = 2131230963;

  public static int base_ic_uv_index_bar = 2131230964;

  public static int base_ic_uv_index_cursor = 2131230965;

  public static int base_ic_uv_index_info = 2131230966;

  public static int base_ic_wind_direction = 2131230967;

  public static int base_ic_windy_map_refresh = 2131230968;

  public static int base_pic_cloud_map_mask = 2131230969;

  public static int base_pic_settings_check_mark = 2131230970;

  public static int base_pic_settings_theme_animals = 2131230971;

  public static int base_pic_settings_theme_color = 2131230972;

  public static int base_pic_settings_theme_featured = 2131230973;

  public static int base_pic_settings_theme_flowers = 2131230974;

  public static int base_pic_settings_theme_food = 2131230975;

  public static int base_pic_settings_theme_ocean = 2131230976;

  public static int base_pic_settings_theme_random = 2131230977;

  public static int base_pic_settings_theme_rural = 2131230978;

  public static int base_pic_settings_theme_universe = 2131230979;

  public static int base_pic_settings_theme_vehicles = 2131230980;

  public static int base_pic_settings_vip_mark = 2131230981;

  public static int base_settings_btn_bg = 2131230982;

  /**
   * disable sorts ahead of enable ('d' before 'e'), then enable, enable_1 and enable_2 follow in
   * prefix-then-digit order, so the four entries hold 2131230983, 2131230984, 2131230985 and
   * 2131230986.
   */
  public static int base_splash_btn_bg_disable = 2131230983;

  public static int base_splash_btn_bg_enable = 2131230984;

  public static int base_splash_btn_bg_enable_1 = 2131230985;

  public static int base_splash_btn_bg_enable_2 = 2131230986;

  public static int base_splash_progress_bar_drawable_bg = 2131230987;

  public static int base_splash_progress_bar_drawable_fg = 2131230988;

  public static int bg_dialog_day = 2131230989;

  public static int bg_dialog_night = 2131230990;

  public static int bg_guiding_btn = 2131230991;

  public static int bg_ripple_round_white = 2131230992;

  public static int bg_ripple_round_white_mask = 2131230993;

  public static int bg_ripple_square_white = 2131230994;

  /**
   * Thirteen entries numbered 00 to 12 with zero padding, so each holds 2131230995 plus its
   * number: 00 is 2131230995, 05 is 2131231000 and 12 is 2131231007.
   */
  public static int bg_wind_force_00 = 2131230995;

  public static int bg_wind_force_01 = 2131230996;

  public static int bg_wind_force_02 = 2131230997;

  public static int bg_wind_force_03 = 2131230998;

  public static int bg_wind_force_04 = 2131230999;

  public static int bg_wind_force_05 = 2131231000;

  public static int bg_wind_force_06 = 2131231001;

  public static int bg_wind_force_07 = 2131231002;

  public static int bg_wind_force_08 = 2131231003;

  public static int bg_wind_force_09 = 2131231004;

  public static int bg_wind_force_10 = 2131231005;

  public static int bg_wind_force_11 = 2131231006;

  public static int bg_wind_force_12 = 2131231007;

  /**
   * The four checkbox entries sort as checked, checked_to_unchecked..., unchecked,
   * unchecked_to_checked..., each plain state preceding its transition name because it is that
   * name's prefix; they hold 2131231008 to 2131231011.
   */
  public static int btn_checkbox_checked_mtrl = 2131231008;

  public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231009;

  public static int btn_checkbox_unchecked_mtrl = 2131231010;

  public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231011;

  public static int btn_radio_off_mtrl = 2131231012;

  public static int btn_radio_off_to_on_mtrl_animation = 2131231013;

  public static int btn_radio_on_mtrl = 2131231014;

  public static int btn_radio_on_to_off_mtrl_animation = 2131231015;

  public static int button_return = 2131231016;

  public static int button_return_on = 2131231017;

  public static int common_full_open_on_phone = 2131231018;

  public static int common_google_signin_btn_icon_dark = 2131231019;

  public static int common_google_signin_btn_icon_dark_focused = 2131231020;

  public static int common_google_signin_btn_icon_dark_normal = 2131231021;

  public static int common_google_signin_btn_icon_dark_normal_background = 2131231022;

  public static int common_google_signin_btn_icon_disabled = 2131231023;

  public static int common_google_signin_btn_icon_light = 2131231024;

  public static int common_google_signin_btn_icon_light_focused = 2131231025;

  public static int common_google_signin_btn_icon_light_normal = 2131231026;

  public static int common_google_signin_btn_icon_light_normal_background = 2131231027;

  public static int common_google_signin_btn_text_dark = 2131231028;

  public static int common_google_signin_btn_text_dark_focused = 2131231029;

  public static int common_google_signin_btn_text_dark_normal = 2131231030;

  public static int common_google_signin_btn_text_dark_normal_background = 2131231031;

  public static int common_google_signin_btn_text_disabled = 2131231032;

  public static int common_google_signin_btn_text_light = 2131231033;

  public static int common_google_signin_btn_text_light_focused = 2131231034;

  public static int common_google_signin_btn_text_light_normal = 2131231035;

  public static int common_google_signin_btn_text_light_normal_background = 2131231036;

  /**
   * defalut_bg_night and defalut_bg_rain (2131231037, 2131231038) come before default_bg_sunny
   * (2131231039) because at the fifth character 'l' sorts below 'u'; code that reads these must
   * use the names exactly as spelled here.
   */
  public static int defalut_bg_night = 2131231037;

  public static int defalut_bg_rain = 2131231038;

  public static int default_bg_sunny = 2131231039;

  public static int design_fab_background = 2131231040;

  public static int design_ic_visibility = 2131231041;

  public static int design_ic_visibility_off = 2131231042;

  public static int design_password_eye = 2131231043;

  public static int design_snackbar_background = 2131231044;

  public static int dialog_background = 2131231045;

  /**
   * Start of the drawable_ prefix, 50 consecutive entries from 2131231046 to 2131231095, followed
   * directly by gift_default_icon at 2131231096.
   */
  public static int drawable_ad_prefecher = 2131231046;

  public static int drawable_badge = 2131231047;

  /**
   * The bottom exit dialog name comes first and its three longer variants (ads, button, content)
   * follow in alphabetical order at 2131231049 to 2131231051, because a name that is the prefix of
   * others always sorts before them.
   */
  public static int drawable_bg_bottom_exit_dialog = 2131231048;

  public static int drawable_bg_bottom_exit_dialog_ads = 2131231049;

  public static int drawable_bg_bottom_exit_dialog_button = 2131231050;

  public static int drawable_bg_bottom_exit_dialog_content = 2131231051;

  public static int drawable_bg_bottom_rate_dialog_ads = 2131231052;

  public static int drawable_bg_bottom_rate_dialog_install_button = 2131231053;

  public static int drawable_bg_bottom_rate_dialog_rate_button = 2131231054;

  public static int drawable_bg_exit_activity = 2131231055;

  public static int drawable_bg_exit_activity_exit_btn = 2131231056;

  public static int drawable_bg_exit_activity_rate_btn = 2131231057;

  public static int drawable_bg_exit_ads_dialog = 2131231058;

  public static int drawable_bg_exit_dialog = 2131231059;

  public static int drawable_bg_exit_dialog_ads = 2131231060;

  public static int drawable_bg_exit_dialog_install_button = 2131231061;

  public static int drawable_bg_exit_dialog_top_ads = 2131231062;

  public static int drawable_bg_exit_gift_download_btn = 2131231063;

  public static int drawable_bg_exit_popular_ads = 2131231064;

  public static int drawable_bg_feedback_submit_btn = 2131231065;

  public static int drawable_bg_feedback_submit_btn_night = 2131231066;

  public static int drawable_bg_game_layout = 2131231067;

  public static int drawable_bg_native_ads_ad = 2131231068;

  public static int drawable_bg_native_ads_button = 2131231069;

  public static int drawable_bg_native_ads_fullscreen_landscape_cover = 2131231070;

  public static int drawable_bg_native_ads_guiding_button_black = 2131231071;

  public static int drawable_bg_native_ads_guiding_button_white = 2131231072;

  public static int drawable_bg_native_ads_item_ad = 2131231073;

  public static int drawable_bg_native_ads_item_open = 2131231074;

  public static int drawable_bg_rate_dialog = 2131231075;

  public static int drawable_bg_rate_dialog_ads = 2131231076;

  public static int drawable_bg_rate_dialog_gift_layout = 2131231077;

  public static int drawable_bg_rate_dialog_rate_button = 2131231078;

  public static int drawable_bg_rewarded_enough_coin = 2131231079;

  public static int drawable_bg_rewarded_get_coins = 2131231080;

  public static int drawable_bg_splash_exit_button = 2131231081;

  public static int drawable_exit_dialog_gift = 2131231082;

  public static int drawable_exit_dialog_star = 2131231083;

  public static int drawable_gift_install = 2131231084;

  public static int drawable_launcher = 2131231085;

  public static int drawable_platinum_fg = 2131231086;

  public static int drawable_platinum_icon = 2131231087;

  public static int drawable_rate_install_button = 2131231088;

  public static int drawable_splash_background = 2131231089;

  public static int drawable_splash_dialog_start_button = 2131231090;

  public static int drawable_splash_icon = 2131231091;

  public static int drawable_splash_privacy_icon = 2131231092;

  public static int drawable_start_ad_close = 2131231093;

  public static int drawable_vip_bg = 2131231094;

  public static int drawable_vip_discount = 2131231095;

  public static int gift_default_icon = 2131231096;

  public static int googleg_disabled_color_18 = 2131231097;

  public static int googleg_standard_color_18 = 2131231098;

  /**
   * Start of 22 entries sharing this prefix, from 2131231099 to 2131231120; alert and alert_more
   * sit next to each other at 2131231099 and 2131231100 by the prefix rule.
   */
  public static int ic_ac_main_alert = 2131231099;

  public static int ic_ac_main_alert_more = 2131231100;

  public static int ic_ac_main_bridge_moon = 2131231101;

  public static int ic_ac_main_bridge_sun = 2131231102;

  public static int ic_ac_main_drag_up = 2131231103;

  public static int ic_ac_main_headline = 2131231104;

  public static int ic_ac_main_loading = 2131231105;

  public static int ic_ac_main_prec = 2131231106;

  /**
   * The six sun and moon entries sort as moon, moonfall, moonrise, sun, sunrise, sunset, which is
   * alphabetical and prefix-first order rather than any order of events; they hold 2131231107 to
   * 2131231112.
   */
  public static int ic_ac_main_theme_2_moon = 2131231107;

  public static int ic_ac_main_theme_2_moonfall = 2131231108;

  public static int ic_ac_main_theme_2_moonrise = 2131231109;

  public static int ic_ac_main_theme_2_sun = 2131231110;

  public static int ic_ac_main_theme_2_sunrise = 2131231111;

  public static int ic_ac_main_theme_2_sunset = 2131231112;

  public static int ic_ac_main_toolbar_alerts = 2131231113;

  public static int ic_ac_main_toolbar_management = 2131231114;

  public static int ic_ac_main_toolbar_settings = 2131231115;

  public static int ic_ac_main_toolbar_widgets = 2131231116;

  public static int ic_ac_main_toolbar_widgets_new = 2131231117;

  public static int ic_ac_main_wallpaper = 2131231118;

  public static int ic_ac_main_wind = 2131231119;

  public static int ic_ac_main_wind_direction = 2131231120;

  /**
   * Eight entries with this prefix fill 2131231121 to 2131231128. The four locate_ states sort
   * failed, idle, succeed, updating purely by spelling, so their values 2131231124 to 2131231127
   * carry no sequence of their own.
   */
  public static int ic_ac_management_add_city = 2131231121;

  public static int ic_ac_management_item_delete = 2131231122;

  public static int ic_ac_management_item_handle = 2131231123;

  public static int ic_ac_management_locate_failed = 2131231124;

  public static int ic_ac_management_locate_idle = 2131231125;

  public static int ic_ac_management_locate_succeed = 2131231126;

  public static int ic_ac_management_locate_updating = 2131231127;

  public static int ic_ac_management_map = 2131231128;

  /**
   * Three numbered entries, each holding 2131231128 plus its number: _1 is 2131231129 and _3 is
   * 2131231131.
   */
  public static int ic_ac_precipitation_1 = 2131231129;

  public static int ic_ac_precipitation_2 = 2131231130;

  public static int ic_ac_precipitation_3 = 2131231131;

  public static int ic_ac_preview_list = 2131231132;

  public static int ic_ac_search_clear = 2131231133;

  public static int ic_ac_wizard_setting_dialog_notification = 2131231134;

  public static int ic_ac_wizard_setting_dialog_precipitation = 2131231135;

  public static int ic_ac_wizard_setting_dialog_temperature = 2131231136;

  public static int ic_ac_wizard_setting_dialog_time = 2131231137;

  public static int ic_ac_wizard_setting_dialog_wind = 2131231138;

  /**
   * ic_ad (2131231139) sorts before ic_add_pic (2131231140) as its prefix, and ic_add_pic sorts
   * before ic_ads (2131231141) because at the sixth character 'd' is below 's'.
   */
  public static int ic_ad = 2131231139;

  public static int ic_add_pic = 2131231140;

  public static int ic_ads = 2131231141;

  /**
   * Five entries share ic_app: the bare name first at 2131231142, then _ad, _name,
   * _name_horizontal and _on at 2131231143 to 2131231146, following prefix-first, then
   * alphabetical, order.
   */
  public static int ic_app = 2131231142;

  public static int ic_app_ad = 2131231143;

  public static int ic_app_name = 2131231144;

  public static int ic_app_name_horizontal = 2131231145;

  public static int ic_app_on = 2131231146;

  public static int ic_arrow_back_black_24 = 2131231147;

  public static int ic_arrow_back_white_24dp = 2131231148;

  /**
   * Each call icon has a _low variant placed right after it by the prefix rule, and answer_video
   * follows answer_low because 'l' precedes 'v', so the six entries fill 2131231149 to 2131231154.
   */
  public static int ic_call_answer = 2131231149;

  public static int ic_call_answer_low = 2131231150;

  public static int ic_call_answer_video = 2131231151;

  public static int ic_call_answer_video_low = 2131231152;

  public static int ic_call_decline = 2131231153;

  public static int ic_call_decline_low = 2131231154;

  public static int ic_clear_black_24 = 2131231155;

  public static int ic_clock_black_24dp = 2131231156;

  public static int ic_common_back = 2131231157;

  public static int ic_common_info = 2131231158;

  public static int ic_common_more = 2131231159;

  public static int ic_common_platinum = 2131231160;

  public static int ic_common_umbrella = 2131231161;

  /**
   * Forty entries run 2131231162 to 2131231201, but the three-digit numbers in their names skip
   * values while the ints never do, so a value cannot be worked out from the name's number: 010 is
   * 2131231162, yet 017 is 2131231168, not 2131231169, because the numbers jump from 015 to 017.
   */
  public static int ic_data_010_feels_like_temp = 2131231162;

  public static int ic_data_011_wet_bulb_temp = 2131231163;

  public static int ic_data_012_dew_point = 2131231164;

  public static int ic_data_013_wind_speed = 2131231165;

  public static int ic_data_014_wind_direction_degree = 2131231166;

  public static int ic_data_015_wind_direction_text = 2131231167;

  public static int ic_data_017_wind_gust_speed = 2131231168;

  public static int ic_data_018_wind_gust_direction_degree = 2131231169;

  public static int ic_data_019_wind_gust_direction_text = 2131231170;

  public static int ic_data_021_relative_humidity = 2131231171;

  public static int ic_data_022_visibility = 2131231172;

  public static int ic_data_023_ceiling = 2131231173;

  public static int ic_data_024_cloud_cover = 2131231174;

  public static int ic_data_025_total_precipitation = 2131231175;

  public static int ic_data_026_rain_probability = 2131231176;

  public static int ic_data_027_rain_quantity = 2131231177;

  public static int ic_data_028_snow_probability = 2131231178;

  public static int ic_data_029_snow_quantity = 2131231179;

  public static int ic_data_030_ice_probability = 2131231180;

  public static int ic_data_031_ice_quantity = 2131231181;

  public static int ic_data_032_uv_index = 2131231182;

  public static int ic_data_033_uv_level = 2131231183;

  public static int ic_data_034_chance_of_fog = 2131231184;

  public static int ic_data_035_chance_of_wind = 2131231185;

  public static int ic_data_036_chance_of_overcast = 2131231186;

  public static int ic_data_037_chance_of_sunshine = 2131231187;

  public static int ic_data_038_chance_of_high_temp = 2131231188;

  public static int ic_data_039_heat_index_temp = 2131231189;

  public static int ic_data_040_wind_chill_temp = 2131231190;

  public static int ic_data_051_max_feels_like_temp = 2131231191;

  public static int ic_data_052_min_feels_like_temp = 2131231192;

  public static int ic_data_057_air_quality_index = 2131231193;

  public static int ic_data_058_air_quality_category = 2131231194;

  public static int ic_data_067_thunderstorm_probability = 2131231195;

  public static int ic_data_068_hours_of_precipitation = 2131231196;

  public static int ic_data_069_hours_of_rain = 2131231197;

  public static int ic_data_070_hours_of_snow = 2131231198;

  public static int ic_data_071_hours_of_ice = 2131231199;

  public static int ic_data_072_air_pressure = 2131231200;

  public static int ic_data_073_air_pressure_tendency = 2131231201;

  public static int ic_delete = 2131231202;

  public static int ic_desktop_icon_daily = 2131231203;

  public static int ic_desktop_icon_hourly = 2131231204;

  public static int ic_desktop_icon_today = 2131231205;

  public static int ic_desktop_icon_widgets = 2131231206;

  public static int ic_dialog_max_temp = 2131231207;

  public static int ic_dialog_min_temp = 2131231208;

  public static int ic_exit_arrow = 2131231209;

  public static int ic_game = 2131231210;

  public static int ic_game_on = 2131231211;

  public static int ic_gift_download = 2131231212;

  public static int ic_google_play = 2131231213;

  /**
   * 002 and 003 sort ahead of 01 because the names are compared character by character and '0' is
   * below '1' at the second digit, so they take 2131231214 and 2131231215 and 01 takes 2131231216;
   * the 45 entries end at 2131231258.
   */
  public static int ic_index_002_indooractivity = 2131231214;

  public static int ic_index_003_flight_delays = 2131231215;

  public static int ic_index_01_running_forecast = 2131231216;

  public static int ic_index_02_jogging = 2131231217;

  public static int ic_index_03_hiking_forecast = 2131231218;

  public static int ic_index_04_bicycling_forecast = 2131231219;

  public static int ic_index_05_golf_weather = 2131231220;

  public static int ic_index_06_tennis_forecast = 2131231221;

  public static int ic_index_07_skatebodarding = 2131231222;

  public static int ic_index_08_outdoor_oncert = 2131231223;

  public static int ic_index_09_kite_flying = 2131231224;

  public static int ic_index_10_beach_index = 2131231225;

  public static int ic_index_11_sailing = 2131231226;

  public static int ic_index_12_stargazing_forecast = 2131231227;

  public static int ic_index_13_fishing_forecast = 2131231228;

  public static int ic_index_14_construction = 2131231229;

  public static int ic_index_15_ski_weather = 2131231230;

  public static int ic_index_16_healthy_heart_fitness = 2131231231;

  public static int ic_index_17_mosquito_activity = 2131231232;

  public static int ic_index_18_dust_dander = 2131231233;

  public static int ic_index_19_snow_days = 2131231234;

  public static int ic_index_20_hunting = 2131231235;

  /**
   * The numbers in these names go from 21 to 23 while the ints stay consecutive: 21 holds
   * 2131231236 and 23 holds 2131231237.
   */
  public static int ic_index_21_arthritis_pain = 2131231236;

  public static int ic_index_23_asthma = 2131231237;

  public static int ic_index_24_outdoor_barbecue = 2131231238;

  public static int ic_index_25_common_cold = 2131231239;

  public static int ic_index_26_flu_forecast = 2131231240;

  public static int ic_index_27_migraine_headache = 2131231241;

  public static int ic_index_28_lawnmowing = 2131231242;

  public static int ic_index_29_outdoor_activity = 2131231243;

  public static int ic_index_30_sinusheadache = 2131231244;

  public static int ic_index_31_figingtravel = 2131231245;

  public static int ic_index_32_field_readiness = 2131231246;

  public static int ic_index_33_grass_growing = 2131231247;

  public static int ic_index_34_soilmoisture = 2131231248;

  public static int ic_index_35_morningschoolbus = 2131231249;

  public static int ic_index_36_home_energy_efficiency = 2131231250;

  public static int ic_index_37_fuel_economy = 2131231251;

  public static int ic_index_38_composting = 2131231252;

  public static int ic_index_39_shopping = 2131231253;

  public static int ic_index_40_driving_travel = 2131231254;

  public static int ic_index_41_thirst_forecast = 2131231255;

  public static int ic_index_42_hair_frizz = 2131231256;

  public static int ic_index_43_dog_walking_comfort = 2131231257;

  public static int ic_index_44_copd_forecast = 2131231258;

  public static int ic_keyboard_black_24dp = 2131231259;

  public static int ic_launcher_background = 2131231260;

  public static int ic_launcher_foreground = 2131231261;

  /**
   * ic_m3_ names precede ic_mtrl_ names because the digit '3' (code 51) is below the letter 't',
   * which places the three m3 entries at 2131231262 to 2131231264 before the four mtrl entries.
   */
  public static int ic_m3_chip_check = 2131231262;

  public static int ic_m3_chip_checked_circle = 2131231263;

  public static int ic_m3_chip_close = 2131231264;

  public static int ic_mtrl_checked_circle = 2131231265;

  public static int ic_mtrl_chip_checked_black = 2131231266;

  public static int ic_mtrl_chip_checked_circle = 2131231267;

  public static int ic_mtrl_chip_close_circle = 2131231268;

  public static int ic_promotion_ads = 2131231269;

  public static int ic_promotion_default_icon = 2131231270;

  public static int ic_promotion_exit_dialog_download = 2131231271;

  public static int ic_promotion_new = 2131231272;

  public static int ic_rate_close = 2131231273;

  /**
   * Five numbered rating entries, each holding 2131231273 plus its star count: 1 star is
   * 2131231274 and 5 stars is 2131231278.
   */
  public static int ic_rating_1_star = 2131231274;

  public static int ic_rating_2_star = 2131231275;

  public static int ic_rating_3_star = 2131231276;

  public static int ic_rating_4_star = 2131231277;

  public static int ic_rating_5_star = 2131231278;

  public static int ic_search_black_24 = 2131231279;

  public static int ic_splash_top = 2131231280;

  public static int ic_star_normal = 2131231281;

  public static int ic_star_selected = 2131231282;

  public static int ic_switch_ads = 2131231283;

  public static int ic_update_check_for_update = 2131231284;

  public static int ic_video_editor_ad = 2131231285;

  /**
   * Fifteen zero-padded codes 00 to 14, each holding 2131231286 plus its code: 00 is 2131231286,
   * 07 is 2131231293 and 14 is 2131231300. For codes 01 to 14 each value is exactly 486 above the
   * _base_pic_bg_pure_ entry with the same number, for example 2131231287 − 2131230801 = 486 for
   * 01.
   */
  public static int ic_weather_code_00_unknown = 2131231286;

  public static int ic_weather_code_01_sunny_day = 2131231287;

  public static int ic_weather_code_02_sunny_night = 2131231288;

  public static int ic_weather_code_03_partly_cloudy_day = 2131231289;

  public static int ic_weather_code_04_partly_cloudy_night = 2131231290;

  public static int ic_weather_code_05_overcast = 2131231291;

  public static int ic_weather_code_06_rainy = 2131231292;

  public static int ic_weather_code_07_thundery_rainy = 2131231293;

  public static int ic_weather_code_08_snowy = 2131231294;

  public static int ic_weather_code_09_thundery_snowy = 2131231295;

  public static int ic_weather_code_10_haily = 2131231296;

  public static int ic_weather_code_11_foggy = 2131231297;

  public static int ic_weather_code_12_hot = 2131231298;

  public static int ic_weather_code_13_cold = 2131231299;

  public static int ic_weather_code_14_windy = 2131231300;

  /**
   * These numbers are not zero-padded, so order follows text, not arithmetic: icon_gift is
   * 2131231301, _1 is 2131231302, _10 through _19 are 2131231303 to 2131231312, then _2 is
   * 2131231313, _20 is 2131231314, _3 is 2131231315 and _9 ends the run at 2131231321.
   */
  public static int icon_gift = 2131231301;

  public static int icon_gift_1 = 2131231302;

  public static int icon_gift_10 = 2131231303;

  public static int icon_gift_11 = 2131231304;

  public static int icon_gift_12 = 2131231305;

  public static int icon_gift_13 = 2131231306;

  public static int icon_gift_14 = 2131231307;

  public static int icon_gift_15 = 2131231308;

  public static int icon_gift_16 = 2131231309;

  public static int icon_gift_17 = 2131231310;

  public static int icon_gift_18 = 2131231311;

  public static int icon_gift_19 = 2131231312;

  public static int icon_gift_2 = 2131231313;

  public static int icon_gift_20 = 2131231314;

  public static int icon_gift_3 = 2131231315;

  public static int icon_gift_4 = 2131231316;

  public static int icon_gift_5 = 2131231317;

  public static int icon_gift_6 = 2131231318;

  public static int icon_gift_7 = 2131231319;

  public static int icon_gift_8 = 2131231320;

  public static int icon_gift_9 = 2131231321;

  /**
   * Four guide pages, each holding 2131231321 plus its page number: pg1 is 2131231322 and pg4 is
   * 2131231325.
   */
  public static int img_guide_pg1 = 2131231322;

  public static int img_guide_pg2 = 2131231323;

  public static int img_guide_pg3 = 2131231324;

  public static int img_guide_pg4 = 2131231325;

  /**
   * Digits sort below letters, so the numbered entries 01 to 03 (2131231326 to 2131231328, that is
   * 2131231325 plus the number) come before circular, simple and square at 2131231329 to
   * 2131231331.
   */
  public static int img_theme_01 = 2131231326;

  public static int img_theme_02 = 2131231327;

  public static int img_theme_03 = 2131231328;

  public static int img_theme_circular = 2131231329;

  public static int img_theme_simple = 2131231330;

  public static int img_theme_square = 2131231331;

  public static int indeterminate_static = 2131231332;

  public static int loading = 2131231333;

  public static int loading_bg = 2131231334;

  /**
   * m3_ names come before material_ names because '3' sorts below 'a', and material_ names in turn
   * come before mtrl_ names because 'a' sorts below 't'.
   */
  public static int m3_avd_hide_password = 2131231335;

  public static int m3_avd_show_password = 2131231336;

  public static int m3_bottom_sheet_drag_handle = 2131231337;

  public static int m3_password_eye = 2131231338;

  public static int m3_popupmenu_background_overlay = 2131231339;

  public static int m3_radiobutton_ripple = 2131231340;

  public static int m3_selection_control_ripple = 2131231341;

  public static int m3_tabs_background = 2131231342;

  public static int m3_tabs_line_indicator = 2131231343;

  public static int m3_tabs_rounded_line_indicator = 2131231344;

  public static int m3_tabs_transparent_background = 2131231345;

  public static int material_cursor_drawable = 2131231346;

  public static int material_ic_calendar_black_24dp = 2131231347;

  public static int material_ic_clear_black_24dp = 2131231348;

  public static int material_ic_edit_black_24dp = 2131231349;

  public static int material_ic_keyboard_arrow_left_black_24dp = 2131231350;

  public static int material_ic_keyboard_arrow_next_black_24dp = 2131231351;

  public static int material_ic_keyboard_arrow_previous_black_24dp = 2131231352;

  public static int material_ic_keyboard_arrow_right_black_24dp = 2131231353;

  public static int material_ic_menu_arrow_down_black_24dp = 2131231354;

  public static int material_ic_menu_arrow_up_black_24dp = 2131231355;

  public static int mtrl_bottomsheet_drag_handle = 2131231356;

  /**
   * The checkbox button names branch off one shared prefix; the bare name at 2131231357 comes
   * first, then _checked_unchecked, then the _icon group, and _unchecked_checked last at
   * 2131231366, following prefix-first, then alphabetical, order.
   */
  public static int mtrl_checkbox_button = 2131231357;

  public static int mtrl_checkbox_button_checked_unchecked = 2131231358;

  public static int mtrl_checkbox_button_icon = 2131231359;

  public static int mtrl_checkbox_button_icon_checked_indeterminate = 2131231360;

  public static int mtrl_checkbox_button_icon_checked_unchecked = 2131231361;

  public static int mtrl_checkbox_button_icon_indeterminate_checked = 2131231362;

  public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231363;

  public static int mtrl_checkbox_button_icon_unchecked_checked = 2131231364;

  public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231365;

  public static int mtrl_checkbox_button_unchecked_checked = 2131231366;

  public static int mtrl_dialog_background = 2131231367;

  public static int mtrl_dropdown_arrow = 2131231368;

  public static int mtrl_ic_arrow_drop_down = 2131231369;

  public static int mtrl_ic_arrow_drop_up = 2131231370;

  public static int mtrl_ic_cancel = 2131231371;

  public static int mtrl_ic_check_mark = 2131231372;

  public static int mtrl_ic_checkbox_checked = 2131231373;

  public static int mtrl_ic_checkbox_unchecked = 2131231374;

  public static int mtrl_ic_error = 2131231375;

  public static int mtrl_ic_indeterminate = 2131231376;

  public static int mtrl_navigation_bar_item_background = 2131231377;

  public static int mtrl_popupmenu_background = 2131231378;

  public static int mtrl_popupmenu_background_overlay = 2131231379;

  /**
   * Ten thumb entries from 2131231380 to 2131231389: the bare name, then every checked variant,
   * then pressed and its variants, then unchecked and its variants, each group ordered by the same
   * prefix-first rule.
   */
  public static int mtrl_switch_thumb = 2131231380;

  public static int mtrl_switch_thumb_checked = 2131231381;

  public static int mtrl_switch_thumb_checked_pressed = 2131231382;

  public static int mtrl_switch_thumb_checked_unchecked = 2131231383;

  public static int mtrl_switch_thumb_pressed = 2131231384;

  public static int mtrl_switch_thumb_pressed_checked = 2131231385;

  public static int mtrl_switch_thumb_pressed_unchecked = 2131231386;

  public static int mtrl_switch_thumb_unchecked = 2131231387;

  public static int mtrl_switch_thumb_unchecked_checked = 2131231388;

  public static int mtrl_switch_thumb_unchecked_pressed = 2131231389;

  public static int mtrl_switch_track = 2131231390;

  public static int mtrl_switch_track_decoration = 2131231391;

  public static int mtrl_tabs_default_indicator = 2131231392;

  public static int navigation_empty_icon = 2131231393;

  /**
   * newcount_bg (2131231394) precedes newcount_bg_little (2131231395) because the shorter name is
   * a prefix of the longer.
   */
  public static int newcount_bg = 2131231394;

  public static int newcount_bg_little = 2131231395;

  /**
   * The notification_ entries run 2131231396 to 2131231407; bg_low comes before bg_low_normal and
   * bg_low_pressed, and bg_normal before bg_normal_pressed, by the prefix rule.
   */
  public static int notification_action_background = 2131231396;

  public static int notification_bg = 2131231397;

  public static int notification_bg_low = 2131231398;

  public static int notification_bg_low_normal = 2131231399;

  public static int notification_bg_low_pressed = 2131231400;

  public static int notification_bg_normal = 2131231401;

  public static int notification_bg_normal_pressed = 2131231402;

  public static int notification_icon_background = 2131231403;

  public static int notification_oversize_large_icon_bg = 2131231404;

  public static int notification_template_icon_bg = 2131231405;

  public static int notification_template_icon_low_bg = 2131231406;

  public static int notification_tile_bg = 2131231407;

  public static int notify_panel_notification_icon_bg = 2131231408;

  public static int offline_dialog_background = 2131231409;

  public static int offline_dialog_default_icon_42dp = 2131231410;

  public static int optimized_progressbar_bg = 2131231411;

  public static int optimized_progressbar_fg = 2131231412;

  public static int optimized_radio_button_tick = 2131231413;

  public static int press_bg = 2131231414;

  /**
   * promotion_ads_ names precede promotion_bg_ at the eleventh character ('a' below 'b'), and
   * promotion_drawable_ then promotion_game_ follow in the same letter order.
   */
  public static int promotion_ads_drawable_bg_skip = 2131231415;

  public static int promotion_ads_ic_banner_close = 2131231416;

  public static int promotion_bg_terms_of_service_icon = 2131231417;

  public static int promotion_drawable_dot = 2131231418;

  public static int promotion_drawable_privacy_bg_reload = 2131231419;

  public static int promotion_game_ic_game = 2131231420;

  public static int promotion_game_ic_game_center = 2131231421;

  public static int promotion_game_ic_game_center_bg = 2131231422;

  public static int promotion_ic_feedback = 2131231423;

  public static int promotion_slide_menu_ad_img = 2131231424;

  public static int rating_icon01_ad = 2131231425;

  public static int recommend_ad_icon = 2131231426;

  /**
   * The remove_ads_ names with an underscore after "ads" all come before remove_adsbutton names,
   * since '_' (code 95) is below 'b' (code 98); button01, button01_off, button01_on and button03
   * take 2131231427 to 2131231430.
   */
  public static int remove_ads_button01 = 2131231427;

  public static int remove_ads_button01_off = 2131231428;

  public static int remove_ads_button01_on = 2131231429;

  public static int remove_ads_button03 = 2131231430;

  public static int remove_ads_icon01 = 2131231431;

  public static int remove_ads_icon02 = 2131231432;

  public static int remove_adsbutton01_selector = 2131231433;

  public static int remove_adsbutton02 = 2131231434;

  public static int remove_adsbutton02_on = 2131231435;

  public static int remove_adsbutton02_selector = 2131231436;

  public static int score_button_radio = 2131231437;

  public static int score_button_radio_on = 2131231438;

  /**
   * Start of the shape_ prefix, 20 entries from 2131231439 to 2131231458 with no gap.
   */
  public static int shape_ads_btn_bg_go = 2131231439;

  public static int shape_ads_btn_bg_guiding = 2131231440;

  public static int shape_ads_btn_bg_remove_ads = 2131231441;

  public static int shape_current_page_divider = 2131231442;

  public static int shape_dialog_push_btn = 2131231443;

  public static int shape_dialog_wizard_btn_ok_bg = 2131231444;

  public static int shape_dialog_wizard_btn_selected_bg = 2131231445;

  public static int shape_dialog_wizard_btn_unselected_bg = 2131231446;

  public static int shape_guiding_page_mask = 2131231447;

  public static int shape_hourly_tab_cursor = 2131231448;

  /**
   * bg (2131231449) precedes bg2 (2131231450) because the shorter name is a prefix of the longer
   * one.
   */
  public static int shape_location_wizard_btn_bg = 2131231449;

  public static int shape_location_wizard_btn_bg2 = 2131231450;

  public static int shape_main_message_bg = 2131231451;

  public static int shape_main_page_divider = 2131231452;

  public static int shape_main_theme_2_bg = 2131231453;

  public static int shape_main_theme_3_bg = 2131231454;

  public static int shape_platinum_bg = 2131231455;

  public static int shape_platinum_purchase = 2131231456;

  public static int shape_preview_list = 2131231457;

  public static int shape_search_box = 2131231458;

  public static int shape_search_cursor = 2131231459;

  public static int side_i_icon05 = 2131231460;

  public static int sidebar_button08 = 2131231461;

  public static int sidebar_ic6_no_ad = 2131231462;

  public static int start_ad_close_button01 = 2131231463;

  public static int start_ad_close_button01_on = 2131231464;

  public static int start_ad_close_button02 = 2131231465;

  public static int start_ad_icon = 2131231466;

  public static int start_ad_icon03 = 2131231467;

  public static int test_level_drawable = 2131231468;

  public static int tips_bg = 2131231469;

  public static int tooltip_frame_dark = 2131231470;

  public static int tooltip_frame_light = 2131231471;

  /**
   * Start of the largest prefix block, 104 consecutive entries from 2131231472 to 2131231575.
   */
  public static int tt_ad_arrow_backward = 2131231472;

  public static int tt_ad_arrow_forward = 2131231473;

  public static int tt_ad_arrow_right = 2131231474;

  public static int tt_ad_bg_header_gradient = 2131231475;

  public static int tt_ad_close_backup = 2131231476;

  /**
   * The size-like digits compare character by character: "300_250" and "320_50" first differ at
   * the second digit, '0' against '2', so the 300 entry takes 2131231477 and the 320 entry
   * 2131231478.
   */
  public static int tt_ad_closed_background_300_250 = 2131231477;

  public static int tt_ad_closed_background_320_50 = 2131231478;

  public static int tt_ad_feedback = 2131231479;

  public static int tt_ad_feedback_new = 2131231480;

  public static int tt_ad_link = 2131231481;

  public static int tt_ad_logo = 2131231482;

  public static int tt_ad_refresh = 2131231483;

  public static int tt_ad_threedots = 2131231484;

  public static int tt_ad_xmark = 2131231485;

  public static int tt_ad_zoom_down = 2131231486;

  public static int tt_ad_zoom_up = 2131231487;

  public static int tt_app_open_top_bg = 2131231488;

  public static int tt_back = 2131231489;

  public static int tt_blue_hand = 2131231490;

  public static int tt_button_back = 2131231491;

  public static int tt_button_blue_back = 2131231492;

  public static int tt_close_btn = 2131231493;

  public static int tt_close_move_details_normal = 2131231494;

  public static int tt_close_move_details_pressed = 2131231495;

  public static int tt_dislike_icon = 2131231496;

  public static int tt_dislike_icon2 = 2131231497;

  public static int tt_dislike_toast = 2131231498;

  public static int tt_enlarge_video = 2131231499;

  public static int tt_history_empty_icon = 2131231500;

  public static int tt_history_placeholder = 2131231501;

  public static int tt_history_titlebar_delete = 2131231502;

  public static int tt_item_background_material = 2131231503;

  public static int tt_lefterbackicon_titlebar = 2131231504;

  public static int tt_lefterbackicon_titlebar_for_dark = 2131231505;

  public static int tt_lefterbackicon_titlebar_press = 2131231506;

  public static int tt_lefterbackicon_titlebar_press_for_dark = 2131231507;

  public static int tt_loading = 2131231508;

  public static int tt_more_browser_icon = 2131231509;

  public static int tt_more_copy_icon = 2131231510;

  public static int tt_more_history_icon = 2131231511;

  public static int tt_more_privacy_icon = 2131231512;

  public static int tt_more_report_icon = 2131231513;

  public static int tt_more_retry_icon = 2131231514;

  public static int tt_mute = 2131231515;

  public static int tt_new_pause_video = 2131231516;

  public static int tt_new_pause_video_press = 2131231517;

  public static int tt_new_play_video = 2131231518;

  public static int tt_normalscreen_loading = 2131231519;

  public static int tt_pangle_ad_close_drawable = 2131231520;

  public static int tt_refreshing_video_textpage_normal = 2131231521;

  public static int tt_refreshing_video_textpage_pressed = 2131231522;

  public static int tt_report_ad_arrow = 2131231523;

  public static int tt_reward_full_feedback = 2131231524;

  public static int tt_reward_full_mute = 2131231525;

  public static int tt_reward_full_unmute = 2131231526;

  public static int tt_shadow_fullscreen_top = 2131231527;

  public static int tt_shadow_lefterback_titlebar = 2131231528;

  public static int tt_shadow_lefterback_titlebar_press = 2131231529;

  public static int tt_shadow_lefterback_titlebar_press_withoutnight = 2131231530;

  public static int tt_shadow_lefterback_titlebar_withoutnight = 2131231531;

  public static int tt_shrink_fullscreen = 2131231532;

  public static int tt_shrink_video = 2131231533;

  public static int tt_skip_btn = 2131231534;

  public static int tt_splash_hand = 2131231535;

  public static int tt_splash_hand2 = 2131231536;

  public static int tt_splash_rock = 2131231537;

  public static int tt_splash_shake_hand = 2131231538;

  public static int tt_splash_slide_right_bg = 2131231539;

  public static int tt_splash_slide_right_circle = 2131231540;

  public static int tt_splash_slide_up_10 = 2131231541;

  public static int tt_splash_slide_up_arrow = 2131231542;

  public static int tt_splash_slide_up_bg = 2131231543;

  public static int tt_splash_slide_up_circle = 2131231544;

  public static int tt_splash_slide_up_finger = 2131231545;

  public static int tt_splash_twist = 2131231546;

  public static int tt_splash_unlock_btn_bg = 2131231547;

  public static int tt_splash_unlock_icon_empty = 2131231548;

  public static int tt_splash_unlock_image_arrow = 2131231549;

  public static int tt_splash_unlock_image_go = 2131231550;

  /**
   * tt_star, tt_star_thick and tt_star_thick_dark (2131231551 to 2131231553) show the prefix rule
   * applied twice in a row.
   */
  public static int tt_star = 2131231551;

  public static int tt_star_thick = 2131231552;

  public static int tt_star_thick_dark = 2131231553;

  public static int tt_suggestion_logo = 2131231554;

  public static int tt_titlebar_backward = 2131231555;

  public static int tt_titlebar_close_drawable = 2131231556;

  public static int tt_titlebar_close_for_dark = 2131231557;

  public static int tt_titlebar_close_new = 2131231558;

  public static int tt_titlebar_close_press = 2131231559;

  public static int tt_titlebar_close_press_for_dark = 2131231560;

  public static int tt_titlebar_forward = 2131231561;

  public static int tt_titlebar_lock = 2131231562;

  public static int tt_ugen_rating_star = 2131231563;

  public static int tt_unmute = 2131231564;

  public static int tt_up_slide = 2131231565;

  public static int tt_user = 2131231566;

  public static int tt_user_info = 2131231567;

  public static int tt_video_close_drawable = 2131231568;

  public static int tt_white_hand = 2131231569;

  public static int tt_white_lefterbackicon_titlebar = 2131231570;

  public static int tt_white_lefterbackicon_titlebar_press = 2131231571;

  public static int tt_white_righterbackicon_titlebar = 2131231572;

  public static int tt_white_slide_up = 2131231573;

  public static int tt_wriggle_union = 2131231574;

  public static int tt_wriggle_union_white = 2131231575;

  /**
   * unlock_ names come before update_ names because their third characters differ, 'l' against 'd'
   * is decided at position three where 'l' is above 'd'... ordering is actually decided earlier:
   * "unl" against "upd" differ at the second character, 'n' below 'p', so the unlock entries take
   * 2131231576 to 2131231579 and the update entries 2131231580 to 2131231583.
   */
  public static int unlock_adsbutton01_selector = 2131231576;

  public static int unlock_theme_button01 = 2131231577;

  public static int unlock_theme_button01_on = 2131231578;

  public static int unlock_theme_icon01 = 2131231579;

  public static int update_button01 = 2131231580;

  public static int update_button01_on = 2131231581;

  public static int update_button02 = 2131231582;

  public static int update_button02_on = 2131231583;

  /**
   * Start of the final prefix block: 26 entries from 2131231584 to the table's end at 2131231609.
   */
  public static int wrv_drawable_widget_5x2_colorful_calendar_1 = 2131231584;

  public static int wrv_drawable_widget_5x2_illustration_1 = 2131231585;

  public static int wrv_func_location = 2131231586;

  public static int wrv_func_refresh = 2131231587;

  public static int wrv_func_theme = 2131231588;

  public static int wrv_func_theme_new_red_dot = 2131231589;

  public static int wrv_settings_ac_background = 2131231590;

  public static int wrv_settings_item_check_mark = 2131231591;

  public static int wrv_settings_item_progressbar = 2131231592;

  public static int wrv_settings_item_progressbar_bg = 2131231593;

  public static int wrv_settings_item_progressbar_fg = 2131231594;

  public static int wrv_settings_item_vip_mark = 2131231595;

  public static int wrv_settings_tutorial_bg = 2131231596;

  public static int wrv_settings_tutorial_btn_next = 2131231597;

  public static int wrv_settings_tutorial_btn_previous = 2131231598;

  /**
   * Four tutorial steps, each holding 2131231598 plus its step number: step01 is 2131231599 and
   * step04 is 2131231602.
   */
  public static int wrv_settings_tutorial_step01 = 2131231599;

  public static int wrv_settings_tutorial_step02 = 2131231600;

  public static int wrv_settings_tutorial_step03 = 2131231601;

  public static int wrv_settings_tutorial_step04 = 2131231602;

  /**
   * Each widget-icon letter has background before transparent ('b' below 't'), and a precedes b,
   * so the four entries hold 2131231603 to 2131231606.
   */
  public static int wrv_widget_icon_2x2_a_background = 2131231603;

  public static int wrv_widget_icon_2x2_a_transparent = 2131231604;

  public static int wrv_widget_icon_2x2_b_background = 2131231605;

  public static int wrv_widget_icon_2x2_b_transparent = 2131231606;

  public static int wrv_widget_icon_5x2_style = 2131231607;

  public static int wrv_widget_icon_auto = 2131231608;

  /**
   * Highest value in the table, 2131231609 = 2131230774 + 835, which shows the 836 fields step by
   * one with no gap; it stays 16252038 below Integer.MAX_VALUE (2147483647), so the int type holds
   * every value here.
   */
  public static int wrv_widget_message_bg = 2131231609;
}
