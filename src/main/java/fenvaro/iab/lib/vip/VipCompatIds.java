/*
 * Holds two mutable static ints, one per product kind; the private constructor blocks
 * instantiation.
 */
package fenvaro.iab.lib.vip;

/**
 * 本模块兼容项
 */
public final class VipCompatIds {

    /* 产品ID */
    public static int kuxun_iab_vip_compat_subs_product_ids = 2130903046;
    public static int kuxun_iab_vip_compat_lifetime_product_ids = 2130903045;

    private VipCompatIds() {
    }
}
