package bean;

/**
 * One app of the promotion list: its package, title and description (or the key of a localized
 * description), and the addresses of its icon and banner pictures.
 */
public final class PromotionApp {
    public String packageName;
    public String title;
    public String desc;
    public String descKey;
    public String icon;
    public String bannerUrl;
    public String bannerUrl2;
    public String iconBannerUrl;
}
