/*
 * Lists int ids named after the vip layouts: activated, billing in portrait and landscape, offer
 * and feature items, feature title, purchase, three sale banner views and a sale icon view. The
 * fields are static but not final, so callers read their values at run time.
 */
package fenvaro.iab.lib.vip;

public final class VipLayoutIds {

    private VipLayoutIds() {
    }

    public static int _kuxun_iab_vip_activated = 2131558482;
    public static int _kuxun_iab_vip_billing = 2131558483;
    public static int _kuxun_iab_vip_billing_portrait = 2131558485;
    public static int _kuxun_iab_vip_billing_landscape = 2131558484;
    public static int _kuxun_iab_vip_offer_item = 2131558488;
    public static int _kuxun_iab_vip_feature_item = 2131558486;
    public static int _kuxun_iab_vip_purchase = 2131558489;

    public static int _kuxun_iab_vip_feature_title = 2131558487;

    public static int _kuxun_iab_vip_sale_banner_view_1 = 2131558490;
    public static int _kuxun_iab_vip_sale_banner_view_2 = 2131558491;
    public static int _kuxun_iab_vip_sale_banner_view_3 = 2131558492;
    public static int _kuxun_iab_vip_sale_icon_view = 2131558493;
}
