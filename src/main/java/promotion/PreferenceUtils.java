package promotion;

import app.earthquake.PrefsReader;

/**
 * Reads one value of the default preferences, typed by its default: PrefsReader.getValue under
 * the name PromotionFunctionManager uses.
 */
public abstract class PreferenceUtils extends PrefsReader {

    public static Object get(android.content.Context context, String key, Object defaultValue) {
        return getValue(context, key, defaultValue);
    }
}
