/*
 * Native ad container with the same lifecycle as the banner layout. BaseAdLayout triggers
 * createAds on attach, which obtains a UnifiedNativeAdView from the shared AdManager for this
 * layout. destroyAds releases that view and clears the children.
 */
package fenvaro.app.weather.weather01.ui.cos_view.ads;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import promotion.library.base.core.ads.AdManager;

public class NativeAdLayout extends BaseAdLayout {
    private UnifiedNativeAdView aNative;

    public NativeAdLayout(Context context) {
        super(context);
    }

    public NativeAdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NativeAdLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NativeAdLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void createAds() {
        aNative = AdManager.getInstance().createNativeAd(getContext(), this, 0);
    }

    @Override
    public void destroyAds() {
        // A null field means no ad was created or it was already destroyed, so repeated calls are
        // no-ops.
        if (aNative != null) {
            aNative.destroy();
            aNative = null;
            removeAllViews();
        }
    }
}
