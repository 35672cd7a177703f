/*
 * Banner ad container. BaseAdLayout calls createAds when this layout is attached, and that asks
 * the shared AdManager for a banner, passing this layout and keeping the returned AdView.
 * destroyAds runs on detach or when ads are removed app-wide; it destroys that view and clears the
 * children.
 */
package fenvaro.app.weather.weather01.ui.cos_view.ads;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.gms.ads.AdView;

import promotion.library.base.core.ads.AdManager;

public class BannerAdLayout extends BaseAdLayout {
    private AdView adaptiveBanner;

    public BannerAdLayout(Context context) {
        super(context);
    }

    public BannerAdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BannerAdLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BannerAdLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void createAds() {
        adaptiveBanner = AdManager.getInstance().createBannerAd(getContext(), this);
    }

    @Override
    public void destroyAds() {
        // A null field means no banner exists or it was already destroyed, so a detach that
        // follows notifyRemoveAds does nothing more.
        if (adaptiveBanner != null) {
            adaptiveBanner.destroy();
            adaptiveBanner = null;
            removeAllViews();
        }
    }

}
