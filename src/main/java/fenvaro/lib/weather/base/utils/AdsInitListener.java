package fenvaro.lib.weather.base.utils;

import java.util.ArrayList;

import app.runner.TaskRunner;
import app.startup.AdsPurchaseManager;
import app.weather.ads.AdsViewHolder;

/**
 * Told once the ads may be requested: from then on ads views create their ads at once, and the
 * views that were waiting (AdsPurchaseManager.handlers) create theirs now.
 */
public final class AdsInitListener {

    public void onAdsStarted() {
        AdsPurchaseManager.privacyAgreed = true;
        for (Object handler : new ArrayList<Object>(AdsPurchaseManager.handlers)) {
            if (handler instanceof AdsViewHolder) {
                // Kind 6 creates the view's ads on the view's own thread.
                ((AdsViewHolder) handler).adsView.post(new TaskRunner(handler, 6));
            }
        }
    }
}
