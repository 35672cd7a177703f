/*
 * Groups int ids named after offer backgrounds, content backgrounds, buttons, sale banners, sale
 * icons and feature icons, all as public static fields. The private constructor keeps the class
 * from being instantiated. The fields are not final, so they are not compile-time constants: each
 * use reads the current value, and any code can reassign them.
 */
package fenvaro.iab.lib.vip;

public final class VipDrawableIds {
    private VipDrawableIds() {
    }

    public static int _kuxun_iab_vip_bg_offer_selected = 2131230841;
    public static int _kuxun_iab_vip_bg_offer_unselected = 2131230843;
    public static int _kuxun_iab_vip_bg_offer_selected_bought = 2131230842;
    public static int _kuxun_iab_vip_bg_content = 2131230838;
    public static int _kuxun_iab_vip_bg_content_l = 2131230839;
    public static int _kuxun_iab_vip_btn_back = 2131230844;
    public static int _kuxun_iab_vip_bg_discount = 2131230840;
    public static int _kuxun_iab_vip_btn_launch_billing = 2131230846;
    public static int _kuxun_iab_vip_btn_error = 2131230845;

    /**
     * Each of banners 1 to 3 has a default field and a text field, named in pairs.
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

    public static int _kuxun_iab_vip_ic_feature_unlock = 2131230848;
    public static int _kuxun_iab_vip_ic_feature_remove_ads = 2131230847;
}
