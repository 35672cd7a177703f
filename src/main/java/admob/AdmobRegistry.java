package admob;

import adgroup.AdGroup;

import appopen.AdmobAppOpenAd;
import appopen.AppOpenAdGroup;

import app.common.Releasable;

import viewtypes.ViewTypeRegistry;

/**
 * The AdMob provider: its groups of ad sources by format (0 banner, 1 interstitial, 2 native, 3
 * rewarded). The app-open source is one per process, in appOpenGroup.
 */
public final class AdmobRegistry extends ViewTypeRegistry {
    public static final AdGroup appOpenGroup = new AppOpenAdGroup();

    static {
        appOpenGroup.ads.put(500, new AdmobAppOpenAd());
    }

    /** The group of format type, or null when the provider has none. */
    @Override
    public Releasable getGroup(int type) {
        return (Releasable) groups.get(type);
    }
}
