/*
 * Holds two timed tasks of a SplashFragment, chosen by kind. Kind 0 checks whether an ad can
 * start. The user must have agreed to privacy, with no purchase or "is_remove_ads" flag, and the
 * ad helper must accept the activity. If all hold, kind 0 marks the ad shown and starts an
 * app-open ad; otherwise it tries again after 100 ms until the splash is finished. Any other kind
 * is the finish timer. It first calls AdsPurchaseManager.showAdOrJump when ads are on and none has
 * been shown, then finishes the splash.
 */
package app.weather.ui;

import android.os.Handler;

import ads.helper.AdsHelper;
import app.startup.AdsPurchaseManager;
import callback.CallbackAdapter;
import fenvaro.lib.weather.base.WeatherAppBase;
import store.PurchaseHelper;
import store.SpHelper;

public final class SplashRunnable implements Runnable {
    public final int kind;

    public final SplashFragment owner;

    public SplashRunnable(SplashFragment fragment, int i) {
        this.kind = i;
        this.owner = fragment;
    }

    @Override
    public final void run() {
        SplashFragment b = this.owner;
        switch (kind) {
            case 0:
                // Shows the splash ad once it is available, otherwise checks again shortly
                if (AdsPurchaseManager.privacyAgreed && !PurchaseHelper.isPurchased(WeatherAppBase.instance)
                        && !((Boolean) SpHelper.get(WeatherAppBase.instance, "is_remove_ads", Boolean.FALSE)).booleanValue()) {
                    WeatherAppBase app = WeatherAppBase.instance;
                    ads.helper.SingletonHolder contextListener = AdsHelper.creatorHolder;
                    AdsHelper adHelper = AdsHelper.getInstance(app);
                    // Once the ad starts, this task returns without reposting, so polling stops.
                    if (adHelper.canShowRewarded(b.activity)) {
                        b.adShown = true;
                        b.onBeforeShowAd();
                        AdsHelper.getInstance(WeatherAppBase.instance).showAppOpen(b.activity, new CallbackAdapter(this, 21));
                        return;
                    }
                }
                if (!b.finished) {
                    Handler handler = b.handler;
                    // Removing itself before reposting keeps only one copy queued, even when
                    // onShow calls run directly.
                    handler.removeCallbacks(this);
                    handler.postDelayed(this, 100L);
                    return;
                }
                return;
            default:
                // The purchase is checked again here because adsEnabled was fixed when the
                // fragment was built.
                if (b.adsEnabled && !b.adShown && !PurchaseHelper.isPurchased(WeatherAppBase.instance)) {
                    b.onBeforeShowAd();
                    AdsPurchaseManager.showAdOrJump(b.getActivity(), null, true);
                }
                int i = SplashFragment.DEFAULT_INDEX;
                b.finishSplash();
                return;
        }
    }
}
