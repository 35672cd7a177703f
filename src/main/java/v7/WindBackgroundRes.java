/*
 * Holds a table of named integer values as public static int fields of a class that cannot be
 * instantiated or subclassed, so other code reads each value by name, such as
 * WindBackgroundRes.bg_wind_force_03. Fields are listed in name order and their values rise with
 * that order, in unbroken runs separated by jumps. No field is final, so none is a compile-time
 * constant: each read fetches the field's current value at run time, the first such read
 * initializes the class, and any code can assign a new value.
 */
package v7;

/**
 * Declared final with only a private constructor, so the class works purely as a namespace for its
 * static fields and no subclass can be written.
 */
public final class WindBackgroundRes {
    /**
     * The empty private constructor replaces the implicit public one. Without it, other code could
     * write new WindBackgroundRes() and get an object with no instance state, because every field
     * is static.
     */
    private WindBackgroundRes() {
    }

    /**
     * The two names with a leading underscore sort before all others and hold the lowest values,
     * 2131230790 and 2131230791. The next value, 2131230858, is 67 higher, so a gap follows them.
     */
    public static int _base_ic_radio_button_tick = 2131230790;
    public static int _base_ic_title_navigator_view_location = 2131230791;
    /**
     * From here through abc_vector_test the values rise by exactly one per field: 79 fields cover
     * 2131230858 to 2131230936. Within this run a field's value equals 2131230858 plus its
     * zero-based position, but only while the literals stay as written and no field is reassigned.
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

    /**
     * abc_ic_menu_selectall_mtrl_alpha, at 2131230888, is one above
     * abc_ic_menu_paste_mtrl_am_alpha at 2131230887. The blank line above does not break the run
     * of values.
     */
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
     * avd_hide_password and avd_show_password hold 2131230944 and 2131230945. That is eight above
     * the end of the abc run at 2131230936, so counting on from that run does not reach them.
     */
    public static int avd_hide_password = 2131230944;
    public static int avd_show_password = 2131230945;
    public static int base_ic_request_location_permissions = 2131230957;

    /**
     * The two base_splash_progress_bar_drawable fields differ by one, bg at 2131230987 and fg at
     * 2131230988. They sit 30 above base_ic_request_location_permissions at 2131230957.
     */
    public static int base_splash_progress_bar_drawable_bg = 2131230987;
    public static int base_splash_progress_bar_drawable_fg = 2131230988;
    /**
     * The thirteen bg_wind_force fields, with suffixes 00 to 12, run from 2131230995 to 2131231007
     * in steps of one, so the field for level n holds bg_wind_force_00 + n for n from 0 to 12. For
     * example, level 7 gives 2131230995 + 7 = 2131231002, which matches bg_wind_force_07. A level
     * outside 0 to 12 added this way lands on another name: n = 13 gives 2131231008, which is
     * btn_checkbox_checked_mtrl.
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
     * The btn_ fields follow straight on from bg_wind_force_12, with eight values from 2131231008
     * through 2131231015 in the same name order.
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
     * The design_ fields form a run of five, 2131231040 to 2131231044, after a jump of 25 from
     * btn_radio_on_to_off_mtrl_animation.
     */
    public static int design_fab_background = 2131231040;
    public static int design_ic_visibility = 2131231041;
    public static int design_ic_visibility_off = 2131231042;
    public static int design_password_eye = 2131231043;
    public static int design_snackbar_background = 2131231044;
    /**
     * The ic_ values are spread out rather than consecutive: 2131231147, then 2131231155 and
     * 2131231156, then 2131231259. Only neighbouring pairs such as ic_clear_black_24 and
     * ic_clock_black_24dp differ by one.
     */
    public static int ic_arrow_back_black_24 = 2131231147;
    public static int ic_clear_black_24 = 2131231155;
    public static int ic_clock_black_24dp = 2131231156;
    public static int ic_keyboard_black_24dp = 2131231259;
    public static int ic_m3_chip_check = 2131231262;

    /**
     * ic_m3_chip_check through ic_mtrl_chip_close_circle form an unbroken run of seven, 2131231262
     * to 2131231268. After it, ic_search_black_24 jumps to 2131231279.
     */
    public static int ic_m3_chip_checked_circle = 2131231263;
    public static int ic_m3_chip_close = 2131231264;
    public static int ic_mtrl_checked_circle = 2131231265;
    public static int ic_mtrl_chip_checked_black = 2131231266;
    public static int ic_mtrl_chip_checked_circle = 2131231267;
    public static int ic_mtrl_chip_close_circle = 2131231268;
    public static int ic_search_black_24 = 2131231279;
    /**
     * m3_avd_hide_password and m3_avd_show_password are 2131231335 and 2131231336, but
     * m3_password_eye is 2131231338, so the step of one breaks once here. From m3_password_eye
     * onward the values climb by one without a break through navigation_empty_icon at 2131231393,
     * 56 fields in all.
     */
    public static int m3_avd_hide_password = 2131231335;
    public static int m3_avd_show_password = 2131231336;
    public static int m3_password_eye = 2131231338;
    public static int m3_popupmenu_background_overlay = 2131231339;
    public static int m3_radiobutton_ripple = 2131231340;
    public static int m3_selection_control_ripple = 2131231341;
    public static int m3_tabs_background = 2131231342;
    public static int m3_tabs_line_indicator = 2131231343;
    public static int m3_tabs_rounded_line_indicator = 2131231344;
    public static int m3_tabs_transparent_background = 2131231345;
    /**
     * The material_ fields hold 2131231346 to 2131231355, continuing straight after
     * m3_tabs_transparent_background at 2131231345.
     */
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
    /**
     * The mtrl_ fields begin at 2131231356 and end with mtrl_tabs_default_indicator at 2131231392,
     * 37 consecutive values. The blank line before mtrl_ic_checkbox_checked does not interrupt the
     * count.
     */
    public static int mtrl_bottomsheet_drag_handle = 2131231356;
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
     * The ten mtrl_switch_thumb fields hold 2131231380 through 2131231389 in name order, so every
     * suffixed form comes after the plain mtrl_switch_thumb. The mtrl_switch_track fields carry on
     * the same step at 2131231390 and 2131231391.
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
     * notification_action_background starts at 2131231396, two above navigation_empty_icon. The
     * run climbs by one to notification_icon_background at 2131231403, skips 2131231404, then
     * resumes from notification_template_icon_bg at 2131231405 through
     * notify_panel_notification_icon_bg at 2131231408.
     */
    public static int notification_action_background = 2131231396;
    public static int notification_bg = 2131231397;
    public static int notification_bg_low = 2131231398;
    public static int notification_bg_low_normal = 2131231399;
    public static int notification_bg_low_pressed = 2131231400;
    public static int notification_bg_normal = 2131231401;
    public static int notification_bg_normal_pressed = 2131231402;
    public static int notification_icon_background = 2131231403;
    public static int notification_template_icon_bg = 2131231405;
    public static int notification_template_icon_low_bg = 2131231406;
    public static int notification_tile_bg = 2131231407;
    public static int notify_panel_notification_icon_bg = 2131231408;
    /**
     * The last three fields hold the highest values: 2131231468 for test_level_drawable, then
     * 2131231470 and 2131231471 for the tooltip_frame pair. That makes tooltip_frame_light the
     * largest value in the table.
     */
    public static int test_level_drawable = 2131231468;
    public static int tooltip_frame_dark = 2131231470;
    public static int tooltip_frame_light = 2131231471;
}
