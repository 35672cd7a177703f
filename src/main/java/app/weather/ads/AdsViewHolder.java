/*
 * Holds one _BaseAdsView, set once at construction and publicly readable, in a GmsAdsInitListener
 * that declares no methods of its own.
 */
package app.weather.ads;

import fenvaro.lib.weather.base.base_view.ads._BaseAdsView;

import app.startup.GmsAdsInitListener;

public final class AdsViewHolder implements GmsAdsInitListener {

    public final _BaseAdsView adsView;

    public AdsViewHolder(_BaseAdsView adsView) {
        this.adsView = adsView;
    }

}
