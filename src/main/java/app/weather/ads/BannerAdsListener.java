/*
 * Reacts to ad-load callbacks by telling the attached LargeBannerAdsView, when one is set, that
 * its banner was created; close and failure events change nothing, and isActive always answers
 * true.
 */
package app.weather.ads;

import adcallback.AdLoadCallback;
import admodel.LoadedAd;

import fenvaro.lib.weather.base.base_view.ads.LargeBannerAdsView;

public final class BannerAdsListener implements AdLoadCallback {

    public LargeBannerAdsView bannerView;

    @Override
    public void onLoaded(Object object) {
        LoadedAd ad = (LoadedAd) object;
        if (null != bannerView) {
            bannerView.onBannerCreated();
        }
    }

    @Override
    public void onClosed() {
    }

    @Override
    public void onFailed(String errCode) {
        String tag = LargeBannerAdsView.TAG;
    }

    @Override
    public boolean isActive() {
        return true;
    }

}
