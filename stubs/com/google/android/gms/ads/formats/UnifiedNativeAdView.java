package com.google.android.gms.ads.formats;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Stand-in for the AdMob SDK's older native ad view: the frame a native ad is shown in. Loads get
 * no fill, so it never holds an ad.
 */
public final class UnifiedNativeAdView extends FrameLayout {
    private NativeAd nativeAd;

    public UnifiedNativeAdView(Context context) {
        super(context);
    }

    /** The ad this view shows. */
    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    /** Destroys the ad shown and empties the view. */
    public void destroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
        removeAllViews();
    }
}
