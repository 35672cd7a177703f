/*
 * Runs startup work for one activity. On creation it schedules a delayed task if privacy consent
 * is already stored; otherwise it registers a listener in the shared alert-handler set. On
 * destruction it cancels the task, unregisters the listener and flags ad state. It also saves and
 * resets the static promotion counters when a dialog was shown. Finally it drops its activity
 * reference, which NewCountUpdater checks before touching any views.
 */
package app.startup;

import android.content.SharedPreferences;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import ads.helper.AdsHelper;

import app.city.RadarLogo;
import app.earthquake.Earthquake;
import app.prefs.NotifySettings;
import app.runner.TaskRunner;
import app.storage.PreferenceStore;

import fenvaro.lib.weather.base.WeatherAppBase;

import java.util.HashSet;

public final class ActivityLifecycleObserver implements LifecycleEventObserver {

    public final TaskRunner delayedTask;
    public final Handler handler;
    public final PrivacyListener privacyListener;
    public AppCompatActivity activity;
    public boolean dialogShown = false;

    public ActivityLifecycleObserver() {
        // The no-argument Handler binds to the looper of the constructing thread, so this observer
        // must be created on a looper thread.
        handler = new Handler();
        privacyListener = new PrivacyListener(this);
        delayedTask = new TaskRunner(this, 11);
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Ordinals follow the androidx Lifecycle.Event order, where 0 is ON_CREATE and 5 is
        // ON_DESTROY; every other event is ignored.
        switch (event.ordinal()) {
            case 0:
                activity = (AppCompatActivity) source;
                HashSet handlers = NotifySettings.alertHandlers;
                if (PreferenceStore.getInstance().getBoolean("privacy.agreed?", false)) {
                    // With consent already stored, the task runs 200 ms later instead of waiting
                    // for privacyListener.
                    handler.postDelayed(delayedTask, 200);
                    return;
                }
                // alertHandlers is a HashSet, so a repeated create does not add this listener
                // twice.
                NotifySettings.alertHandlers.add(privacyListener);
                return;
            case 5:
                // Cancels the task if it is still pending, so it cannot run after the activity is
                // destroyed.
                handler.removeCallbacks(delayedTask);
                NotifySettings.alertHandlers.remove(privacyListener);
                if (RadarLogo.enabled) {
                    WeatherAppBase app = WeatherAppBase.instance;
                    ads.helper.SingletonHolder holder = AdsHelper.creatorHolder;
                    AdsHelper.getInstance(app).pendingAdDestroyed = true;
                }
                RadarLogo.enabled = false;
                if (dialogShown) {
                    WeatherAppBase app = WeatherAppBase.instance;
                    // Save the counters and reset the promotion state
                    Earthquake.running = false;
                    SharedPreferences preferences = Earthquake.preferences;
                    if (preferences != null && Earthquake.initialized) {
                        SharedPreferences.Editor editor = preferences.edit();
                        // Saved before the reset below zeroes exitDialogShowedCount, and stored as
                        // the shown count plus one. Nothing is saved when preferences is null or
                        // the counters were not read since the last reset.
                        editor.putInt("exit_dialog_showed_count", Earthquake.exitDialogShowedCount + 1);
                        editor.putInt("PLAY_ICON_INDEX", Earthquake.playIconIndex);
                        editor.apply();
                    }
                    Earthquake.initialized = false;
                    Earthquake.updateChecked = false;
                    Earthquake.rateDialogShown = false;
                    Earthquake.consentRequested = false;
                    Earthquake.giftItems = null;
                    Earthquake.exitItems = null;
                    Earthquake.refreshCount = 0;
                    Earthquake.updateManager = null;
                    Earthquake.exitDialogShowedCount = 0;
                    ads.helper.SingletonHolder holder = AdsHelper.creatorHolder;
                    AdsHelper.getInstance(app).resetAppOpen();
                }
                // Cleared last, so later NewCountUpdater callbacks find no activity and skip their
                // view updates.
                activity = null;
                return;
            default:
                return;
        }
    }
}
