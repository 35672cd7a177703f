package nativead;

import adgroup.AdGroup;

/**
 * The native placements of a provider (group 2), keyed 300 to 313.
 */
public final class NativeAdGroup extends AdGroup {
}
