/*
 * Decides whether ads appear and tracks purchase state through static members shared across the
 * process. showAdOrJump tries an interstitial or a promotion when the user is eligible and
 * otherwise goes straight to the main screen. setPurchased stores the purchase flag and notifies
 * the registered observers. shouldShowAds answers the eligibility question from stored preferences
 * and the city count.
 */
package app.startup;

import android.app.Activity;
import android.preference.PreferenceManager;

import ads.helper.AdsHelper;

import app.city.CityListManager;
import app.earthquake.NetworkUtils;
import app.earthquake.PrefsReader;
import app.modelloader.DispatchHolder;
import app.storage.PreferenceStore;
import app.ui.handler.DelayedAction;
import app.ui.handler.MultiTypeHandler;
import fenvaro.lib.weather.base.WeatherAppBase;
import fenvaro.lib.weather.base.base_settings.DatasourceSettingsItem;

import java.util.HashSet;

public abstract class AdsPurchaseManager {
    /**
     * setPurchased tells each observer here about every purchase change; as a HashSet it holds
     * each observer once and gives no notification order.
     */
    public static final HashSet<PurchaseObserver> observers = new HashSet<>();
    public static final HashSet handlers = new HashSet<>();
    public static boolean privacyAgreed;

    public static void showAdOrJump(Activity activity,
                                    DelayedAction delayedAction,
                                    boolean isInterstitial) {
        // adLoaded first means eligible, then takes the helper's result, so false covers both not
        // eligible and ad not shown.
        boolean adLoaded = privacyAgreed
                && !NetworkUtils.isPurchased(WeatherAppBase.instance)
                && !(boolean) PrefsReader.getValue(WeatherAppBase.instance, "is_remove_ads", false);

        if (adLoaded) {
            DispatchHolder adsHolder = new DispatchHolder(delayedAction, 6);
            if (isInterstitial) {
                adLoaded = AdsHelper.getInstance(WeatherAppBase.instance).showInterstitial(activity, false, adsHolder);
            } else {
                adLoaded = AdsHelper.getInstance(WeatherAppBase.instance).showPromotion(activity, false, adsHolder);
            }
        }

        // The fallback casts delayedAction.handler to MultiTypeHandler and its target to
        // DatasourceSettingsItem, so any other handler throws ClassCastException; a null
        // delayedAction skips the jump.
        if (!adLoaded) {
            // No ad shown: go straight to the main screen
            if (delayedAction != null) {
                ((DatasourceSettingsItem) ((MultiTypeHandler) delayedAction.handler).target).jumpMainFragment();
            }
        } else {
            System.currentTimeMillis();
        }
    }

    public static void setPurchased(boolean purchased) {
        WeatherAppBase app = WeatherAppBase.instance;
        if (NetworkUtils.preferences == null) {
            NetworkUtils.preferences = PreferenceManager.getDefaultSharedPreferences(app);
        }
        // apply writes asynchronously, so observers may run before the flag reaches disk, and they
        // are notified even when the value is unchanged.
        NetworkUtils.preferences.edit().putBoolean("is_purchased", purchased).apply();
        for (PurchaseObserver observer : observers) {
            observer.onPurchaseChanged(purchased);
        }
    }

    public static boolean shouldShowAds() {
        boolean isConsent = PreferenceStore.getInstance().getBoolean("privacy.agreed?", false);
        // Consent comes from the stored privacy.agreed? key rather than privacyAgreed,
        // is_remove_ads is not checked, and at least one city is required.
        return isConsent && CityListManager.getCityCount() > 0 && !NetworkUtils.isPurchased(WeatherAppBase.instance);
    }
}
