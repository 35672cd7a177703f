package app.prefs;

/**
 * Listener of the notification settings (NotifySettings.listeners) and of privacy consent
 * (NotifySettings.alertHandlers). Every callback does nothing unless a subclass overrides it.
 */
public abstract class SchedulerCallbacks {

    /** The alert dialog setting changed. */
    public void onNotificationSettingChanged() {
    }

    /** The daily push time changed. */
    public void onDailyPushSettingChanged() {
    }

    /** The weather notification was switched on or off. */
    public void onWeatherNotificationSettingChanged() {
    }

    /** An option of the weather notification changed. */
    public void onWeatherNotificationOptionChanged() {
    }

    /** The temperature reminder thresholds changed. */
    public void onNotificationOptionChanged() {
    }

    /** Runs the listener's own work. */
    public void execute() {
    }
}
