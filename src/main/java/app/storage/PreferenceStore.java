package app.storage;

import android.content.SharedPreferences;

import storage.NotificationConfig;
import v7.AppContext;

/**
 * The app's settings store (units, display, notifications, privacy consent, guide).
 */
public abstract class PreferenceStore {

    /**
     * The preferences that WeatherAppBase.onCreate opened into AppContext.
     */
    public static SharedPreferences getInstance() {
        return AppContext.preferences;
    }

    /**
     * What the ongoing weather notification shows; set by NotificationWeatherWorker under the
     * PreferenceStore.class lock, null until then.
     */
    public static NotificationConfig notificationConfig;

    /**
     * Posts the ongoing weather notification again from notificationConfig, with the current data
     * of its city. Does nothing before a config is set.
     */
    public static void updateNotification() {
        NotificationConfig config = notificationConfig;
        if (config != null) {
            config.post(AppContext.app);
        }
    }
}
