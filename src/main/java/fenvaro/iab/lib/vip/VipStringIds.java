/*
 * Holds int ids named after vip text entries: subscribe, unlock, terms, restore, remove ads and
 * activation messages, discount labels for user groups and sales, and product ids. Like the other
 * id holders, its fields are static and non-final, and its constructor is private.
 */
package fenvaro.iab.lib.vip;

public final class VipStringIds {

    private VipStringIds() {
    }

    public static int kuxun_iab_vip_SubscribeToVip = 2131953731;
    public static int kuxun_iab_vip_UnlockFeatures = 2131953734;
    public static int kuxun_iab_vip_TermsAndService = 2131953732;
    public static int kuxun_iab_vip_RestoreButNotVip = 2131953730;
    public static int kuxun_iab_vip_RemoveAllAds = 2131953729;
    public static int kuxun_iab_vip_VipActivated = 2131953735;

    public static int kuxun_iab_DiscountForNewUser = 2131953716;
    public static int kuxun_iab_DiscountForOldUser = 2131953717;
    public static int kuxun_iab_DiscountInChristmasSales = 2131953718;
    public static int kuxun_iab_DiscountInNewYearSales = 2131953719;
    public static int kuxun_iab_vip_TermsAndServiceArticle = 2131953733;

    /**
     * These five fields cover one subs entry and four lifetime entries: base, old user, new user
     * and normal.
     */
    public static int kuxun_iab_vip_product_id_subs = 2131953740;
    public static int kuxun_iab_vip_product_id_lifetime_base = 2131953736;
    public static int kuxun_iab_vip_product_id_lifetime_old_user = 2131953739;
    public static int kuxun_iab_vip_product_id_lifetime_new_user = 2131953737;
    public static int kuxun_iab_vip_product_id_lifetime_normal = 2131953738;
}
