package app.startup;

import app.prefs.SchedulerCallbacks;

/**
 * Registered in NotifySettings.alertHandlers while privacy consent is pending; once consent is
 * given, the observer's delayed task is posted.
 */
public final class PrivacyListener extends SchedulerCallbacks {
    public final ActivityLifecycleObserver observer;

    public PrivacyListener(ActivityLifecycleObserver observer) {
        this.observer = observer;
    }
}
