/*
 * Holds the font-scale level and the theme mode as static caches over PreferenceStore, each filled
 * from its key on first read, with stored font-scale strings mapped to the ints 0 to 4. Setters
 * update the cache first, then write the preference with apply(). A font-scale change posts
 * FontScaleUtils.scaleDispatcher on FontScaleUtils.mainHandler. A theme change pushes the new mode
 * to every card in themeListeners while holding that set's lock.
 */
package app.prefs;

import android.os.Handler;

import app.task.DispatchTask;

import app.weather.holder.CardRef;

import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleUtils;

import java.util.HashSet;

import app.storage.PreferenceStore;

public abstract class DisplaySettings {
    /**
     * setThemeMode walks this set while holding the set's own monitor, so code that adds or
     * removes cards should lock it the same way.
     */
    public static final HashSet<CardRef> themeListeners = new HashSet<>();

    /**
     * null means the preference has not been read yet; getFontScale fills it on its first call.
     */
    public static Integer fontScaleCache = null;
    /**
     * Same null-until-read scheme, filled by getThemeMode from "ui.theme" with 0 when the key is
     * absent.
     */
    public static Integer themeCache;

    /**
     * @return 0 system, 1 normal, 2 large, 3 extra large, 4 extra extra large
     */
    public static int getFontScale() {
        // Example: a stored "TEXT_SCALE_LEVEL_XL" gives 3, while a missing key or an unrecognised
        // string gives 0.
        if (fontScaleCache == null) {
            switch (PreferenceStore.getInstance().getString("s.fontScale",
                    "TEXT_SCALE_LEVEL_SYSTEM")) {
                case "TEXT_SCALE_LEVEL_N":
                    fontScaleCache = 1;
                    break;
                case "TEXT_SCALE_LEVEL_L":
                    fontScaleCache = 2;
                    break;
                case "TEXT_SCALE_LEVEL_XL":
                    fontScaleCache = 3;
                    break;
                case "TEXT_SCALE_LEVEL_XXL":
                    fontScaleCache = 4;
                    break;
                case "TEXT_SCALE_LEVEL_SYSTEM":
                default:
                    fontScaleCache = 0;
                    break;
            }
        }
        return fontScaleCache;
    }

    public static int getThemeMode() {
        if (themeCache == null) {
            themeCache = PreferenceStore.getInstance().getInt("ui.theme", 0);
        }
        return themeCache;
    }

    public static void setFontScale(int mode) {
        // Comparing through the getter loads the cache first, so choosing the level already stored
        // writes nothing and posts nothing.
        if (getFontScale() == mode) {
            return;
        }
        // The cache changes before the write, so getFontScale returns the new level at once even
        // though apply() persists it asynchronously.
        fontScaleCache = mode;
        String time;
        switch (mode) {
            case 1:
                time = "TEXT_SCALE_LEVEL_N";
                break;
            case 2:
                time = "TEXT_SCALE_LEVEL_L";
                break;
            case 3:
                time = "TEXT_SCALE_LEVEL_XL";
                break;
            case 4:
                time = "TEXT_SCALE_LEVEL_XXL";
                break;
            case 0:
            default:
                time = "TEXT_SCALE_LEVEL_SYSTEM";
                break;
        }
        PreferenceStore.getInstance().edit().putString("s.fontScale", time).apply();
        Handler handler = FontScaleUtils.mainHandler;
        DispatchTask task = FontScaleUtils.scaleDispatcher;
        // Removing any queued post of the same task before posting leaves at most one pending, so
        // several quick changes lead to a single dispatch.
        handler.removeCallbacks(task);
        handler.post(task);
    }


    public static void setThemeMode(int mode) {
        getThemeMode();
        themeCache = mode;
        PreferenceStore.getInstance().edit().putInt("ui.theme", mode).apply();

        synchronized (themeListeners) {
            for (CardRef ref : themeListeners) {
                // Each card gets the mode read back through getThemeMode, which equals the value
                // just cached, and setMode runs before updateContent so the refreshed content uses
                // the new mode.
                int currentMode = getThemeMode();
                ref.card.setMode(currentMode);
                ref.card.updateContent();
            }
        }
    }


}
