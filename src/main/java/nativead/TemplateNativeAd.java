package nativead;

import adsource.NativeAdSource;

import app.promo.NativeAdLayoutStyle;

/**
 * A native placement laid out by one of the content templates (NativeAdLayoutStyle types 0 to 6).
 */
public final class TemplateNativeAd extends NativeAdSource {

    public TemplateNativeAd(int type) {
        super(new NativeAdLayoutStyle(type));
    }
}
