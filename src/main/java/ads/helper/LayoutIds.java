/*
 * Holds a fixed table of int identifiers, one public static field per named layout, in a class
 * that can never be instantiated. No logic runs here: callers read a field by name and pass its
 * value on. The fields are not final, so any code can overwrite one at run time, and every later
 * reader then sees the new value.
 */
package ads.helper;

public final class LayoutIds {
    /**
     * Private so the class serves only as a holder of static fields and no instance is ever made.
     */
    private LayoutIds() {
    }

    /**
     * The values rise with declaration order, and within this first group each one is exactly one
     * more than the field before it.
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
     * Gaps in the sequence, such as between the previous field and this one, are values this class
     * does not name; reusing a value already listed here would make two names yield the same
     * identifier.
     */
    public static int custom_dialog = 2131558537;

    /**
     * The notification fields run consecutively, except that 2131558692 is skipped between
     * notification_action_tombstone and notification_template_custom_big.
     */
    public static int notification_action = 2131558690;

    public static int notification_action_tombstone = 2131558691;

    public static int notification_template_custom_big = 2131558693;

    public static int notification_template_icon_group = 2131558694;

    public static int notification_template_part_chronometer = 2131558695;

    public static int notification_template_part_time = 2131558696;

    /**
     * The promotion_ads fields run consecutively from here, except that 2131558719 is skipped
     * right after this one.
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

    /**
     * The last group jumps again, and support_simple_spinner_dropdown_item holds the largest value
     * in the table.
     */
    public static int select_dialog_item_material = 2131558739;

    public static int select_dialog_multichoice_material = 2131558740;

    public static int select_dialog_singlechoice_material = 2131558741;

    public static int support_simple_spinner_dropdown_item = 2131558742;
}
