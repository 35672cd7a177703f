package callbacks;

import android.app.Activity;

import fenvaro.lib.weather.base.utils.AdsInitListener;

/**
 * Told by a consent writer (androidx.work.impl.model.c_2 kind 6) that the consent allows ads for
 * its activity. Kind 11 is the main activity's start (ActivityLifecycleObserver): unless the
 * activity is finishing, the ads views waiting for consent create their ads.
 */
public final class ConsentCallback {
    public final int kind;

    public ConsentCallback(int kind) {
        this.kind = kind;
    }

    public void onAdsAllowed(Activity activity) {
        if (!activity.isFinishing()) {
            new AdsInitListener().onAdsStarted();
        }
    }
}
