package nativead;

import adsource.NativeAdSource;

import app.promo.InAppBlackWhiteLayoutStyle;

/**
 * An in-app content native placement: 0 black, 1 white.
 */
public final class InAppNativeAd extends NativeAdSource {

    public InAppNativeAd(int variant) {
        super(new InAppBlackWhiteLayoutStyle(variant));
    }
}
