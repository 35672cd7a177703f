/*
 * Two mutable int ids for a light navigation style, one for portrait and one for landscape.
 */
package fenvaro.iab.lib.vip;

public final class VipNavIds {
    private VipNavIds() {
    }

    public static int kuxun_iab_vip_light_nav_portrait = 2131034118;
    public static int kuxun_iab_vip_light_nav_landscape = 2131034117;
}
