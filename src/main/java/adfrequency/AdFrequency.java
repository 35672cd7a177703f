package adfrequency;

/**
 * How often showPromotion puts an interstitial or a promotion over the screen: the first call
 * shows one, later ones wait for showCount to reach interval, which widens after each show.
 */
public final class AdFrequency {
    /** True until the first interstitial has been shown. */
    public boolean isFirstShow = true;
    /** Calls since the last interstitial. */
    public int showCount = 0;
    /** Calls needed between two interstitials. */
    public int interval;
    /** Calls still to pass before any interstitial. */
    public int skipCount = 0;
    /** Whether promotions of other apps are off. */
    public boolean promotionDisabled = false;

    public AdFrequency(int interval) {
        this.interval = interval;
    }
}
