package store;

import android.content.Context;

import app.earthquake.PrefsReader;

/**
 * Reads one value of the app's default preferences, as PrefsReader does.
 */
public final class SpHelper {

    private SpHelper() {
    }

    /**
     * The stored value of key, or defaultValue when none is stored; its type follows the default.
     */
    public static Object get(Context context, String key, Object defaultValue) {
        return PrefsReader.getValue(context, key, defaultValue);
    }
}
