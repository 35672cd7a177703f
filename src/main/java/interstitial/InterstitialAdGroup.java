package interstitial;

import adgroup.AdGroup;

/**
 * The interstitial sources of a provider (group 1), keyed 100, 102 and 103.
 */
public final class InterstitialAdGroup extends AdGroup {
}
