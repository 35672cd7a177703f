/*
 * Maps each drawable name to an integer id through public static int fields, one field per name,
 * in a class that is never instantiated. The values rise strictly from top to bottom, so no two
 * names share an id. Callers read a field to get the id for that name. The fields are not final,
 * so they are not compile-time constants: each read fetches the field's current value at run time,
 * and any code can reassign one, which changes what every later reader sees.
 */
package app.resource;

/**
 * Serves only as a namespace for the static fields below. The final modifier blocks subclassing,
 * and the private constructor at the end blocks instantiation.
 */
public final class DrawableIds {
    /**
     * The 79 fields from here through abc_vector_test take consecutive values, 2131230858 up to
     * 2131230936, with no gaps. Later blocks skip ranges, so a field's id cannot be worked out
     * from its position in the list.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 2131230858;
    public static int abc_action_bar_item_background_material = 2131230859;
    public static int abc_btn_borderless_material = 2131230860;
    public static int abc_btn_check_material = 2131230861;
    public static int abc_btn_check_material_anim = 2131230862;
    public static int abc_btn_check_to_on_mtrl_000 = 2131230863;
    public static int abc_btn_check_to_on_mtrl_015 = 2131230864;
    public static int abc_btn_colored_material = 2131230865;
    public static int abc_btn_default_mtrl_shape = 2131230866;
    public static int abc_btn_radio_material = 2131230867;
    public static int abc_btn_radio_material_anim = 2131230868;
    public static int abc_btn_radio_to_on_mtrl_000 = 2131230869;
    public static int abc_btn_radio_to_on_mtrl_015 = 2131230870;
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
     * Numbering jumps here from 2131230936 to 2131230941, so four values between the two blocks
     * belong to no field in this class. Stepping by one from abc_vector_test would land on ids
     * that no name here refers to.
     */
    public static int admob_close_button_black_circle_white_cross = 2131230941;
    public static int admob_close_button_white_circle_black_cross = 2131230942;
    /**
     * Another jump, from 2131230942 to 2131231008. The eight fields from here to
     * btn_radio_on_to_off_mtrl_animation are consecutive.
     */
    public static int btn_checkbox_checked_mtrl = 2131231008;
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231009;
    public static int btn_checkbox_unchecked_mtrl = 2131231010;
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231011;
    public static int btn_radio_off_mtrl = 2131231012;
    public static int btn_radio_off_to_on_mtrl_animation = 2131231013;
    public static int btn_radio_on_mtrl = 2131231014;
    public static int btn_radio_on_to_off_mtrl_animation = 2131231015;
    /**
     * The ids skip two values here, 2131231016 and 2131231017, after 2131231015. The following 19
     * fields run unbroken to 2131231036.
     */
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
     * Ids resume at 2131231097 after a gap of 60 values. This block holds only these two
     * consecutive fields.
     */
    public static int googleg_disabled_color_18 = 2131231097;
    public static int googleg_standard_color_18 = 2131231098;
    /**
     * The six fields from here to ic_call_decline_low are consecutive, 2131231149 through
     * 2131231154.
     */
    public static int ic_call_answer = 2131231149;
    public static int ic_call_answer_low = 2131231150;
    public static int ic_call_answer_video = 2131231151;
    public static int ic_call_answer_video_low = 2131231152;
    public static int ic_call_decline = 2131231153;
    public static int ic_call_decline_low = 2131231154;
    /**
     * The largest gap in the list comes before this line: numbering goes from 2131231154 straight
     * to 2131231396.
     */
    public static int notification_action_background = 2131231396;
    public static int notification_bg = 2131231397;
    public static int notification_bg_low = 2131231398;
    public static int notification_bg_low_normal = 2131231399;
    public static int notification_bg_low_pressed = 2131231400;
    public static int notification_bg_normal = 2131231401;
    public static int notification_bg_normal_pressed = 2131231402;
    public static int notification_icon_background = 2131231403;
    /**
     * This is the only single-value gap in the list. 2131231404 falls between
     * notification_icon_background (2131231403) and this field (2131231405), and no field here
     * holds it.
     */
    public static int notification_template_icon_bg = 2131231405;
    public static int notification_template_icon_low_bg = 2131231406;
    public static int notification_tile_bg = 2131231407;
    public static int notify_panel_notification_icon_bg = 2131231408;
    /**
     * After a gap from 2131231408, the ids from here to the end form one unbroken run. The 106
     * fields from 2131231470 to 2131231575 are consecutive, so 2131231575 minus 2131231470 gives
     * 105, one less than the field count.
     */
    public static int tooltip_frame_dark = 2131231470;
    public static int tooltip_frame_light = 2131231471;
    public static int tt_ad_arrow_backward = 2131231472;
    public static int tt_ad_arrow_forward = 2131231473;
    public static int tt_ad_arrow_right = 2131231474;
    public static int tt_ad_bg_header_gradient = 2131231475;
    public static int tt_ad_close_backup = 2131231476;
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
     * A private no-argument constructor stops outside code from creating instances. Every member
     * is static, so no caller needs an instance to read an id.
     */
    private DrawableIds() {}
}
