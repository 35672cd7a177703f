package app.city;

/**
 * One radar source in RadarDialog: its id (matched against the saved radar), name and logo
 * drawable. Also holds two static flags read elsewhere.
 */
public class RadarLogo {
    /**
     * Debug switch the location providers read; off in this build.
     */
    public static boolean debug;
    /**
     * Whether an ad was pending for the current activity. ActivityLifecycleObserver clears it on
     * destroy and, if it was set, tells the ad manager to resume loading.
     */
    public static boolean enabled;
    /**
     * Space kept above a large banner for its close button (a dimension resource).
     */
    public static int promotion_ads_banner_close_padding = R.dimen.promotion_ads_banner_close_padding;

    public final int id;
    public final String name;
    public final int iconRes;

    public RadarLogo(int id, String name, int iconRes) {
        this.id = id;
        this.name = name;
        this.iconRes = iconRes;
    }
}
