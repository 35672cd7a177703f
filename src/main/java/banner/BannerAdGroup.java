package banner;

import adgroup.AdGroup;

/**
 * The banner placements of a provider (group 0), keyed 200 to 209.
 */
public final class BannerAdGroup extends AdGroup {
}
