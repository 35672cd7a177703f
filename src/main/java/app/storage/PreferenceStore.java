package app.storage;

import android.content.SharedPreferences;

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
}
