package nativead;

import adsource.NativeAdSource;

import app.promo.NativeAdLayoutStyle;

/**
 * The plain native placement (300): the banner-like content template (type 0).
 */
public final class BasicNativeAd extends NativeAdSource {

    public BasicNativeAd() {
        super(new NativeAdLayoutStyle(0));
    }
}
