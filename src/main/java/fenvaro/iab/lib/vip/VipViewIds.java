/*
 * Collects int ids named after the views in the vip layouts, grouped by area. The groups are
 * default feature and unsubscribe, activated state, progress bar, scrolling content, countdown,
 * sale icon, purchase controls and feature row, title and app name, offer list and offer row, and
 * a layout barrier. All fields are public static and non-final, and the private constructor keeps
 * the class from being instantiated.
 */
package fenvaro.iab.lib.vip;

public final class VipViewIds {

    private VipViewIds() {
    }

    public static int _kuxun_iab_div_default_feature = 2131361859;
    public static int _kuxun_iab_tv_unsubs = 2131361883;
    public static int _kuxun_iab_iv_unsubs = 2131361869;

    public static int _kuxun_iab_div_activated = 2131361857;
    public static int _kuxun_iab_iv_default_background = 2131361868;
    public static int _kuxun_iab_tv_lifetime_vip = 2131361879;

    public static int _kuxun_iab_div_progressbar = 2131361863;

    public static int _kuxun_iab_NestedScrollView = 2131361850;
    public static int _kuxun_iab_KuScrollFixView = 2131361849;
    public static int _kuxun_iab_div_content = 2131361858;
    public static int _kuxun_iab_bg_content = 2131361851;

    public static int _kuxun_iab_tv_countdown = 2131361878;

    /**
     * Seven sale icon parts, as named: a text container, background, default, foreground and text
     * images, and countdown and discount labels.
     */
    public static int _kuxun_iab_vip_sale_icon_div_text = 2131361884;
    public static int _kuxun_iab_vip_sale_icon_iv_bg = 2131361885;
    public static int _kuxun_iab_vip_sale_icon_iv_default = 2131361886;
    public static int _kuxun_iab_vip_sale_icon_iv_fg = 2131361887;
    public static int _kuxun_iab_vip_sale_icon_iv_text = 2131361888;
    public static int _kuxun_iab_vip_sale_icon_tv_countdown = 2131361889;
    public static int _kuxun_iab_vip_sale_icon_tv_discount = 2131361890;

    public static int _kuxun_iab_div_purchase = 2131361864;
    public static int _kuxun_iab_btn_back = 2131361852;
    public static int _kuxun_iab_btn_purchase = 2131361853;
    public static int _kuxun_iab_tv_purchase = 2131361880;
    public static int _kuxun_iab_tv_purchase_tips = 2131361881;
    public static int _kuxun_iab_div_feature = 2131361860;
    public static int _kuxun_iab_feature_iv_icon = 2131361865;
    public static int _kuxun_iab_feature_tv_feature = 2131361866;
    public static int _kuxun_iab_tv_title = 2131361882;

    public static int _kuxun_iab_tv_app_name = 2131361877;

    /**
     * Divider1 is the only field here that does not use the _kuxun_iab_ prefix.
     */
    public static int Divider1 = 2131361801;

    public static int _kuxun_iab_div_offer_list = 2131361862;
    public static int _kuxun_iab_div_offer = 2131361861;
    public static int _kuxun_iab_btn_terms = 2131361855;
    public static int _kuxun_iab_btn_restore = 2131361854;
    public static int _kuxun_iab_group_title = 2131361867;

    /**
     * The seven offer fields name the parts of one offer row: title, current marker, the str_thu
     * label, discount, description, tick radio button and highlight background.
     */
    public static int _kuxun_iab_offer_tv_title = 2131361876;
    public static int _kuxun_iab_offer_tv_is_current = 2131361874;
    public static int _kuxun_iab_offer_tv_str_thu = 2131361875;
    public static int _kuxun_iab_offer_tv_discount = 2131361873;
    public static int _kuxun_iab_offer_tv_des = 2131361872;
    public static int _kuxun_iab_offer_TickRadioButton = 2131361870;
    public static int _kuxun_iab_offer_highlight_bg = 2131361871;

    public static int _kuxun_iab_content_Barrier = 2131361856;
}
