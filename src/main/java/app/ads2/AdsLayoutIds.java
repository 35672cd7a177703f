/*
 * Gives the native ad code one place to read the layout id of each ad style from. Each field
 * copies its value from LayoutIds when this class is initialized, so a later change to a LayoutIds
 * field is not seen here.
 */
package app.ads2;

import app.layoutids.LayoutIds;

/**
 * The layouts of the native ad styles, read from the app's layout table (LayoutIds). Like that
 * table's fields these are not final: they are read at run time.
 */
public final class AdsLayoutIds {

    /**
     * Private, so the class is never instantiated and its fields are used statically.
     */
    private AdsLayoutIds() {
    }

    /**
     * Each field takes the LayoutIds field of the same name; every style has its own entry, and
     * the black and white variants are separate layouts.
     */
    public static int promotion_ads_layout_native_content_banner_type = LayoutIds.promotion_ads_layout_native_content_banner_type;
    public static int promotion_ads_layout_native_content_details_type = LayoutIds.promotion_ads_layout_native_content_details_type;
    public static int promotion_ads_layout_native_content_exit_type = LayoutIds.promotion_ads_layout_native_content_exit_type;
    public static int promotion_ads_layout_native_content_fullscreen_type_1 = LayoutIds.promotion_ads_layout_native_content_fullscreen_type_1;
    public static int promotion_ads_layout_native_content_fullscreen_type_2 = LayoutIds.promotion_ads_layout_native_content_fullscreen_type_2;
    public static int promotion_ads_layout_native_content_in_app = LayoutIds.promotion_ads_layout_native_content_in_app;
    public static int promotion_ads_layout_native_content_in_app_black = LayoutIds.promotion_ads_layout_native_content_in_app_black;
    public static int promotion_ads_layout_native_content_in_app_white = LayoutIds.promotion_ads_layout_native_content_in_app_white;
    public static int promotion_ads_layout_native_content_medium_type_1 = LayoutIds.promotion_ads_layout_native_content_medium_type_1;
    public static int promotion_ads_layout_native_content_medium_type_2 = LayoutIds.promotion_ads_layout_native_content_medium_type_2;
    public static int promotion_ads_layout_native_guiding_black = LayoutIds.promotion_ads_layout_native_guiding_black;
    public static int promotion_ads_layout_native_guiding_white = LayoutIds.promotion_ads_layout_native_guiding_white;
}
