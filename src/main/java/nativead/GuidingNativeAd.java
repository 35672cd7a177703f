package nativead;

import adsource.NativeAdSource;

import app.promo.GuidingLayoutStyle;

/**
 * A native placement of the guide pages: 0 black, 1 white.
 */
public final class GuidingNativeAd extends NativeAdSource {

    public GuidingNativeAd(int type) {
        super(new GuidingLayoutStyle(type));
    }
}
