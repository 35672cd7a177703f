package banner;

/**
 * The collapsible banner placement: a screen-wide anchored banner like AdaptiveBannerAd.
 */
public final class CollapsibleBannerAd extends AdaptiveBannerAd {
}
