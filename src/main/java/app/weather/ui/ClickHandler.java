/*
 * Handles the splash fragment's two buttons, chosen by action: 0 records privacy agreement and
 * finishes the splash, and any other value acts as a back press on the host activity.
 */
package app.weather.ui;

import android.view.View;

import app.prefs.NotifySettings;
import app.startup.ActivityLifecycleObserver;
import app.startup.PrivacyListener;
import app.storage.PreferenceStore;
import app.util.ClickGuard;
import fenvaro.lib.weather.base.base_activity.WeatherActivityBase;

import java.util.HashSet;

public final class ClickHandler implements View.OnClickListener {
    public final int action;
    public final SplashFragment fragment;

    public ClickHandler(SplashFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        SplashFragment fragment = this.fragment;

        switch (action) {
            case 0: {
                // Both branches ignore the click while ClickGuard reports it blocked.
                if (ClickGuard.isBlocked()) return;

                HashSet handlers = NotifySettings.alertHandlers;
                PreferenceStore.getInstance().edit().putBoolean("privacy.agreed?", true).apply();

                // Each registered listener's delayed task is posted 200 ms later on its observer's
                // handler; every element of alertHandlers must be a PrivacyListener, or this loop
                // throws ClassCastException.
                for (PrivacyListener p : (HashSet<PrivacyListener>) (HashSet) NotifySettings.alertHandlers) {
                    ActivityLifecycleObserver observer = p.observer;
                    observer.handler.postDelayed(observer.delayedTask, 200L);
                }

                int flag = SplashFragment.DEFAULT_FLAG;
                fragment.finishSplash();
                return;
            }

            default: {
                if (ClickGuard.isBlocked()) return;

                int flag = SplashFragment.DEFAULT_FLAG;
                ((WeatherActivityBase) fragment.activity).onBackPressed();
                return;
            }
        }
    }
}
