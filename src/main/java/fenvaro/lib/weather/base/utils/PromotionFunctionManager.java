/*
 * Gates promotion and ad features on privacy consent, ad level, purchase state and a remove-ads
 * flag, and runs a per-activity setup and teardown of the static PromotionConfig state.
 * attachLifecycleObserver registers a LocalLifecycleEventObserver. On ON_CREATE it schedules a
 * one-time initialization once consent exists, which loads counters, country paths, the update
 * check, tool app lists, ad consent and analytics. On ON_DESTROY it cancels pending work, saves
 * counters and clears the static flags so the next activity repeats setup. showAdOrJump tries an
 * interstitial or rewarded ad before jumping to the main fragment, and showRateDialog throttles
 * the rate prompt; adPending and the PromotionConfig fields are shared by every caller.
 */
package fenvaro.lib.weather.base.utils;

import adcallback.FullScreenCallback;

import adconfig.AdsConfig;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.startup.AppInitializer;

import ads.helper.AdsHelper;
import com.fenvaro.promotion.statistics.initializer.StatisticsInitializer;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import fenvaro.lib.weather.base.WeatherAppBase;
import fenvaro.lib.weather.base.base_activity.WeatherActivityBase;
import fenvaro.lib.weather.base.base_settings.DatasourceSettingsItem;
import fenvaro.lib.weather.base.base_settings.JumpMainTarget;

import dialog.BaseDialog;

import info.AppInfo;

import launcher.ActivityTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;

import net.fenvaro.android.xmlparser.application.AbstractApplication;
import net.fenvaro.android.xmlparser.update.UpdateManager;
import net.fenvaro.android.xmlparser.utils.PromotionUtils;
import net.fenvaro.android.xmlparser.widget.dialog.RateDialog;

import privacy.PrivacyManager;

import promotion.AdsConsentCallback;
import promotion.PreferenceUtils;
import promotion.PromotionConfig;

import promotionres.R;

public final class PromotionFunctionManager {
    /**
     * Must be true for canShowInterstitial to allow an ad; ON_DESTROY resets it to false, first
     * flagging the AdsHelper's pending ad as destroyed when it was true.
     */
    public static boolean adPending;
    public static final HashSet<CompletionListener> pendingCallbacks = new HashSet<>();
    public static final HashSet<DismissListener> dismissListeners = new HashSet<>();

    /**
     * True only when privacy is agreed, the ad level is above zero and no purchase is recorded;
     * for example, level 0 blocks promotion even after consent.
     */
    public static boolean canShowPromotion() {
        return isPrivacyAgreed() && AdsConfig.getLevel() > 0 && !PromotionConfig.isPurchased(WeatherAppBase.instance);
    }

    /**
     * Unlike canShowPromotion, this checks adPending instead of privacy consent and also requires
     * the stored is_remove_ads preference to be false, where a missing value counts as false.
     */
    public static boolean canShowInterstitial() {
        boolean n = adPending
                && AdsConfig.getLevel() > 0
                && !PromotionConfig.isPurchased(WeatherAppBase.instance)
                && !((boolean) PreferenceUtils.get(WeatherAppBase.instance, "is_remove_ads", false));
        return n;
    }

    /**
     * Reads the consent flag from PrivacyManager's preferences; a missing key means not agreed.
     */
    public static boolean isPrivacyAgreed() {
        return PrivacyManager.getPreferences().getBoolean("privacy.agreed?", false);
    }

    /**
     * Each call adds a new observer, whose ON_CREATE and ON_DESTROY handling then follows this
     * activity's lifecycle.
     */
    public static void attachLifecycleObserver(AppCompatActivity activity) {
        activity.getLifecycle().addObserver(new LocalLifecycleEventObserver());
    }

    /**
     * rewarded selects showRewardedAd, which gets an empty string and false, instead of
     * showInterstitial; when an ad is shown, the ad events go to the InterstitialCallback built
     * from the target rather than the jump happening here.
     */
    public static void showAdOrJump(Activity activity, JumpMainTarget target, boolean rewarded) {
        boolean b = false;
        // canShowInterstitial includes the remove-ads and purchase checks, so such users go
        // straight to the jump below.
        if (PromotionFunctionManager.canShowInterstitial()) {
            InterstitialCallback callback = new InterstitialCallback(target);
            AdsHelper helper = AdsHelper.Companion.getInstance(WeatherAppBase.instance);
            b = rewarded
                    ? helper.showRewardedAd(activity, "", false, callback)
                    : helper.showInterstitial(activity, false, callback);
        }
        // Jumps when ads are blocked or the helper's show call returned false; a null target means
        // nothing happens at all.
        if (!b) {
            if (target != null) {
                target.selectTarget.this$0.jumpMainFragment();
            }
        } else {
            System.currentTimeMillis();
        }
    }
    /**
     * byUser skips every throttle; an automatic call is blocked once APP_RATE is stored as true,
     * after one showing in this session, or within the interval.
     */
    public static void showRateDialog(boolean byUser, Activity activity) {
        if (!byUser) {
            SharedPreferences promotionPreferences = PromotionConfig.preferences;
            if ((promotionPreferences != null && promotionPreferences.getBoolean("APP_RATE", false))
                    || PromotionConfig.rateDialogShown) {
                return;
            }
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(activity);
            long lastShowTime = sp.getLong("checkShowRateDialogTime", 0);
            long now = System.currentTimeMillis();
            // 20 hours in milliseconds: 20*60*60*1000 = 72,000,000. With the last showing at time
            // T, a call at T+19h returns, while a call at T+21h continues.
            long interval = 20L * 60L * 60L * 1000L;

            // only ask again after the interval has passed or the clock went back
            if (!(now < lastShowTime || now > lastShowTime + interval)) {
                return;
            }
        }

        // Both strings stay empty when the application is not an AbstractApplication; otherwise
        // the AppInfo pair supplies the product id first and the second string next.
        String productId = "";
        String s = "";
        Application application = activity.getApplication();
        if (application instanceof AbstractApplication) {
            AppInfo pair = ((AbstractApplication) application).getAppInfo();
            productId = (String) pair.first;
            s = (String) pair.second;
        }
        // Only a FragmentActivity can host the dialog, but the timestamp below is written either
        // way, so a call from any other activity still restarts the 20-hour wait.
        if (activity instanceof FragmentActivity) {
            PromotionConfig.rateDialogShown = true;
            RateDialog.show(((FragmentActivity) activity).getSupportFragmentManager(), s, productId);
        }
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putLong("checkShowRateDialogTime", System.currentTimeMillis()).apply();
    }

    public static abstract class AbstractMarker {
    }

    public interface CompletionListener {
        void onComplete();
    }

    public static final class ShowHelper {
        public final Token token = new Token();

        public static final class Token {
        }

        /**
         * Holds the target and the two callbacks that DialogActionCallback reads; finished starts
         * false, and DialogActionCallback stops handling results once it is true.
         */
        public static final class PromotionDialog extends BaseDialog {
            public boolean finished = false;
            /**
             * Receives this while the constructor is still running; DialogActionCallback only
             * stores the reference and reads target and callback later, in onResult.
             */
            public final DialogActionCallback adCallback = new DialogActionCallback(this);
            public final PromotionFunctionManager.ShowHelper.Token token;
            public final SettingsTarget target;
            public final ResultCallback callback;
            public final PromotionDialogListener listener;

            public PromotionDialog(WeatherActivityBase activity, ShowHelper.Token token, SettingsTarget target) {
                super(activity);
                this.token = token;
                this.target = target;
                this.callback = new ResultCallback(target);
                listener = new PromotionDialogListener(this);
            }

            /**
             * Passed to FullScreenAd.show; navigateOnReady starts false, so closing the ad jumps
             * to the main fragment only after something sets it to true.
             */
            public static final class ResultCallback implements FullScreenCallback {
                public boolean navigateOnReady = false;
                public final PromotionFunctionManager.SettingsTarget target;

                public ResultCallback(SettingsTarget target) {
                    this.target = target;
                }

                /**
                 * The target must be a DatasourceSettingsItem.SelectTarget here, or the cast
                 * throws ClassCastException when navigateOnReady is true.
                 */
                @Override
                public final void onClosed() {
                    if (navigateOnReady) {
                        ((DatasourceSettingsItem.SelectTarget) target).this$0.jumpMainFragment();
                    }
                }

                @Override
                public final void onShown() {
                }
            }
        }

        public interface ActionCallback {
        }
    }

    /**
     * Marker type; the shown code casts it to DatasourceSettingsItem.SelectTarget before use.
     */
    public interface SettingsTarget {
    }

    public interface DismissListener {
        void onDismiss();
    }

    /**
     * One instance exists per attached activity; new Handler() binds to the constructing thread's
     * Looper, so construction needs a thread that has one, normally the main thread.
     */
    public static class LocalLifecycleEventObserver implements LifecycleEventObserver {
        public final Handler handler = new Handler();
        /**
         * Registered with PrivacyManager only when consent was missing at ON_CREATE; on agreement
         * it schedules the same 200 ms delayed initialization.
         */
        public final PrivacyManager.Callbacks.AgreeListener resumeCallback = new PrivacyManager.Callbacks.AgreeListener() {
            @Override
            public final void onAgreed() {
                LocalLifecycleEventObserver.this.handler.postDelayed(LocalLifecycleEventObserver.this.initRunnable, 200L);
            }
        };
        /**
         * Per-observer guard so initRunnable does its work at most once, even if it is posted more
         * than once.
         */
        public boolean initDone = false;
        /**
         * Set at ON_CREATE and cleared at ON_DESTROY; initRunnable does nothing while it is null
         * or finishing.
         */
        public AppCompatActivity activity;
        public final Runnable initRunnable = new Runnable() {
            @Override
            public final void run() {
                // Stops a run that fires after ON_DESTROY or while the activity is closing.
                if (PromotionFunctionManager.LocalLifecycleEventObserver.this.activity == null) return;
                if (PromotionFunctionManager.LocalLifecycleEventObserver.this.activity.isFinishing()) return;
                if (!PromotionFunctionManager.LocalLifecycleEventObserver.this.initDone) {
                    PromotionFunctionManager.LocalLifecycleEventObserver.this.initDone = true;
                    Context context = WeatherAppBase.instance;
                    // initialized is static, so only the first initialization after a reset reads
                    // the stored counters and builds the paths; later activities reuse them.
                    if (!PromotionConfig.initialized) {
                        SharedPreferences preferences = PromotionConfig.preferences = PreferenceManager.getDefaultSharedPreferences(context);
                        PromotionConfig.initMode = 2;
                        PromotionConfig.appOpenTimes = preferences.getInt("app_open_times", 0);
                        // When promotion is disabled, only preferences, initMode and appOpenTimes
                        // are set here, yet initialized still becomes true.
                        if (PromotionUtils.isPromotionEnabled(context)) {
                            // the app list path depends on the device country
                            ArrayList<String> euCountries = new ArrayList<>(Arrays.asList(context.getResources()
                                    .getStringArray(R.array.eu_country)));
                            String country = Locale.getDefault().getCountry();
                            // target_country is checked first, with the code lowercased, so it
                            // wins over eu_country membership, which is checked with the code
                            // uppercased.
                            String path;
                            if (new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.target_country)))
                                    .contains(country.toLowerCase())) {
                                path = country.toLowerCase();
                            } else if (euCountries.contains(country.toUpperCase())) {
                                path = "eu";
                            } else {
                                path = "";
                            }
                            PromotionConfig.countryPath = path;
                            // For a country code XX listed only in eu_country, the list path is
                            // V3/eu/ToolAppList.xml; if XX is in target_country it is
                            // V3/xx/ToolAppList.xml; otherwise it is V3/ToolAppList.xml with an
                            // empty countryPath.
                            if (!TextUtils.isEmpty(path)) {
                                PromotionConfig.countryPath = "/" + PromotionConfig.countryPath;
                                PromotionConfig.toolAppListPath = "V3" + PromotionConfig.countryPath + "/ToolAppList.xml";
                            } else {
                                PromotionConfig.countryPath = "";
                                PromotionConfig.toolAppListPath = "V3/ToolAppList.xml";
                            }
                            // Concatenating the File from getFilesDir() with a string uses its
                            // path; each folder is then created, including parents, if it does not
                            // exist.
                            PromotionConfig.iconDir = context.getFilesDir() + "/icon/";
                            PromotionConfig.flashImageDir = context.getFilesDir() + "/flashimg/";
                            File iconFolder = new File(PromotionConfig.iconDir);
                            if (!iconFolder.exists()) {
                                iconFolder.mkdirs();
                            }
                            File flashImageFolder = new File(PromotionConfig.flashImageDir);
                            if (!flashImageFolder.exists()) {
                                flashImageFolder.mkdirs();
                            }
                            // These counters are read only in the promotion-enabled branch;
                            // ON_DESTROY writes them back.
                            PromotionConfig.startDialogTimes = PromotionConfig.preferences.getInt("start_dialog_times", 0);
                            PromotionConfig.playIconIndex = PromotionConfig.preferences.getInt("PLAY_ICON_INDEX", 0);
                            PromotionConfig.exitDialogShowedCount = PromotionConfig.preferences.getInt("exit_dialog_showed_count", 0);
                        }
                        PromotionConfig.initialized = true;
                    }
                    AppCompatActivity updateActivity = PromotionFunctionManager.LocalLifecycleEventObserver.this.activity;
                    AppListCallback appListCallback = new AppListCallback(PromotionFunctionManager.LocalLifecycleEventObserver.this);
                    // updateChecked makes the update check, the 300 ms delayed ActivityTask and
                    // the tool app load run once until ON_DESTROY resets the flag.
                    if (!PromotionConfig.updateChecked) {
                        PromotionConfig.updateChecked = true;
                        (PromotionConfig.updateManager = new UpdateManager()).checkForUpdate(updateActivity);
                        new Handler(Looper.getMainLooper()).postDelayed(new ActivityTask(updateActivity, 0), 300L);
                        PromotionConfig.loadToolApps(updateActivity.getApplication(), updateActivity.getFilesDir().getPath(), appListCallback);
                    }
                    AppCompatActivity adsActivity = PromotionFunctionManager.LocalLifecycleEventObserver.this.activity;
                    AdsInitListener adsInitListener = new AdsInitListener();
                    // consentRequested keeps ad initialization from repeating; the AdsInitListener
                    // is handed over inside an AdsConsentCallback for this activity.
                    if (!PromotionConfig.consentRequested) {
                        PromotionConfig.consentRequested = true;
                        Application application = adsActivity.getApplication();
                        AdsHelper.Companion.getInstance(application).initialize(adsActivity, new AdsConsentCallback(adsActivity, adsInitListener));
                    }
                    // Starts the statistics component through AndroidX Startup, then turns on
                    // Firebase Analytics and Crashlytics collection each time this block runs.
                    AppInitializer.getInstance(PromotionFunctionManager.LocalLifecycleEventObserver.this.activity)
                            .initializeComponent(StatisticsInitializer.class);

                    FirebaseAnalytics.getInstance(PromotionFunctionManager.LocalLifecycleEventObserver.this.activity).setAnalyticsCollectionEnabled(true);
                    FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
                }
            }
        };

        private LocalLifecycleEventObserver() {
        }

        @Override
        public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            // Only ON_CREATE and ON_DESTROY are handled; the other lifecycle events have no
            // effect.
            switch (event) {
                case ON_CREATE -> {
                    activity = (AppCompatActivity) source;
                    // If already agreed, initialization runs after 200 ms; otherwise the agree
                    // listener posts the same delay later.
                    if (PromotionFunctionManager.isPrivacyAgreed()) {
                        handler.postDelayed(initRunnable, 200L);
                    } else {
                        PrivacyManager.Callbacks.AgreeListener callback = resumeCallback;
                        PrivacyManager.Callbacks.listeners.add(callback);
                    }
                }
                case ON_DESTROY -> {
                    // Removing the pending runnable and the listener first keeps initialization
                    // from starting after destroy.
                    handler.removeCallbacks(initRunnable);
                    PrivacyManager.Callbacks.AgreeListener callback = resumeCallback;
                    PrivacyManager.Callbacks.listeners.remove(callback);
                    // Marks the helper's pending ad as destroyed before adPending is cleared just
                    // below.
                    if (PromotionFunctionManager.adPending) {
                        AdsHelper.getInstance(WeatherAppBase.instance).pendingAdDestroyed = true;
                    }
                    PromotionFunctionManager.adPending = false;
                    // Teardown runs only if this observer did the initialization, so an activity
                    // destroyed before its 200 ms delay leaves PromotionConfig unchanged.
                    if (initDone) {
                        WeatherAppBase app = WeatherAppBase.instance;
                        PromotionConfig.running = false;
                        // persist the session counters before the promotion state is reset
                        SharedPreferences preferences = PromotionConfig.preferences;
                        // Nothing is written when preferences were never set or the counters were
                        // not loaded, since zeros would overwrite the stored values.
                        if (preferences != null && PromotionConfig.initialized) {
                            SharedPreferences.Editor editor = preferences.edit();
                            // Each such destroy after the counters were read adds one to both
                            // counts; for example, 4 stored opens become 5.
                            editor.putInt("app_open_times", PromotionConfig.appOpenTimes + 1);
                            editor.putInt("exit_dialog_showed_count", PromotionConfig.exitDialogShowedCount + 1);
                            // The icon index is saved as is, unlike the two counters above.
                            editor.putInt("PLAY_ICON_INDEX", PromotionConfig.playIconIndex);
                            editor.apply();
                        }
                        // Clearing these static fields lets the next activity's observer repeat
                        // initialization, the update check and the consent request; the ads
                        // helper's app-open state is reset as well.
                        PromotionConfig.initialized = false;
                        PromotionConfig.updateChecked = false;
                        PromotionConfig.rateDialogShown = false;
                        PromotionConfig.consentRequested = false;
                        PromotionConfig.appOpenTimes = 0;
                        PromotionConfig.giftItems = null;
                        PromotionConfig.exitItems = null;
                        PromotionConfig.promotionApps = null;
                        PromotionConfig.refreshCount = 0;
                        PromotionConfig.updateManager = null;
                        PromotionConfig.exitDialogShowedCount = 0;
                        AdsHelper.Companion.getInstance(app).resetAppOpen();
                    }
                    // Clearing the reference makes a stray initRunnable return early and stops the
                    // observer from holding the destroyed activity.
                    activity = null;
                }
            }
        }
    }
}
