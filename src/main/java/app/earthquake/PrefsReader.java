package app.earthquake;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Reads one value from the default shared preferences, typed by its default.
 */
public abstract class PrefsReader {

    /**
     * Returns the value stored under key, read as the default's type (Boolean, Integer, Long,
     * Float or String), or the default when nothing is stored. A default of another type is
     * returned as it is.
     */
    public static Object getValue(Context context, String key, Object defaultValue) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        if (defaultValue instanceof Boolean) {
            return preferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return preferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return preferences.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return preferences.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof String) {
            return preferences.getString(key, (String) defaultValue);
        }
        return defaultValue;
    }
}
