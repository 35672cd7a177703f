package promotion;

import android.app.Activity;

import fenvaro.lib.weather.base.utils.AdsInitListener;

/**
 * Told by AdsHelper.initialize when the consent state of activity is settled; when ads may be
 * requested and the activity is still open, the ads-started listener is told.
 */
public final class AdsConsentCallback {
    public final Activity activity;
    public final AdsInitListener listener;

    public AdsConsentCallback(Activity activity, AdsInitListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void onConsentFinished(boolean canRequestAds) {
        if (canRequestAds && !activity.isFinishing()) {
            listener.onAdsStarted();
        }
    }
}
