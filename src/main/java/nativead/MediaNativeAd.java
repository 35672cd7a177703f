package nativead;

import adsource.NativeAdSource;

import app.promo.NativeAdLayoutStyle;

/**
 * The media native placement (305): the full-screen content template (type 3), whose layout
 * follows the media's aspect ratio.
 */
public final class MediaNativeAd extends NativeAdSource {

    public MediaNativeAd() {
        super(new NativeAdLayoutStyle(3));
    }
}
