package common.app.weather.ui.page;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.prefs.UnitSettings;
import app.prefs.UnitSettingsListener;

import weather.base.app.ui.main.background.WeatherBackgrounds;

import java.util.ArrayList;

/**
 * Helpers shared by the older screens: window set-up, a guard against double taps, screen starts,
 * the main screen's background cache and the settings change listeners.
 */
public abstract class ActivityHelper {

    /**
     * Told when a setting was changed on the settings screen.
     */
    public interface OnSettingsChanged {
        void onSettingsChanged();
    }

    /**
     * Told when the stored unit or format settings changed, wherever they were changed.
     */
    public interface OnSettingsUpdated {
        void onSettingsUpdated();
    }

    /**
     * Taps closer together than this count as one.
     */
    public static final long FAST_CLICK_MILLIS = 500L;
    public static long lastClickTime;

    /**
     * Set after the first OutOfMemoryError while loading a background; from then on backgrounds
     * are decoded with decodeDrawable.
     */
    public static boolean lowMemoryMode = false;
    /**
     * The main screen's current background and its upper layer.
     */
    public static int currentBgRes = WeatherBackgrounds.getBackgroundRes(1, true);
    public static int currentBgAboveRes = WeatherBackgrounds.getBackgroundAboveRes(1, true);

    public static final ArrayList<OnSettingsChanged> settingsChangedListeners = new ArrayList<>();
    public static final ArrayList<OnSettingsUpdated> settingsUpdatedListeners = new ArrayList<>();

    /**
     * Registered once with UnitSettings; passes every stored change on to the updated listeners.
     */
    public static final UnitSettingsListener unitListener = new UnitSettingsListener() {
        @Override
        public void onUnitSettingsChange() {
            notifySettingsUpdated();
        }
    };

    static {
        UnitSettings.addListener(unitListener);
    }

    /**
     * Lets the screen draw under the status bar; the screen's root keeps its content below it.
     */
    public static void setupWindow(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /**
     * The same as setupWindow.
     */
    public static void setup(Activity activity) {
        setupWindow(activity);
    }

    /**
     * The same as setupWindow.
     */
    public static void setupActivity(Activity activity) {
        setupWindow(activity);
    }

    /**
     * The same as setupWindow.
     */
    public static void setupStatusBar(Activity activity) {
        setupWindow(activity);
    }

    /**
     * True when the previous tap was less than FAST_CLICK_MILLIS ago; a tap that is let through
     * starts the next interval.
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < FAST_CLICK_MILLIS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static void startActivity(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }

    /**
     * Starts the screen with a cross-fade.
     */
    public static void startWithTransition(Activity activity, Intent intent) {
        activity.startActivity(intent);
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Decodes a bitmap drawable at two bytes per pixel; null when the resource is no bitmap.
     */
    public static Drawable decodeDrawable(Resources resources, int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap bitmap = BitmapFactory.decodeResource(resources, resId, options);
        return bitmap == null ? null : new BitmapDrawable(resources, bitmap);
    }

    public static void addSettingsChangedListener(OnSettingsChanged listener) {
        if (!settingsChangedListeners.contains(listener)) {
            settingsChangedListeners.add(listener);
        }
    }

    public static void removeSettingsChangedListener(OnSettingsChanged listener) {
        settingsChangedListeners.remove(listener);
    }

    /**
     * The same as addSettingsChangedListener.
     */
    public static void addSettingsListener(OnSettingsChanged listener) {
        addSettingsChangedListener(listener);
    }

    /**
     * The same as removeSettingsChangedListener.
     */
    public static void removeSettingsListener(OnSettingsChanged listener) {
        removeSettingsChangedListener(listener);
    }

    public static void addSettingsUpdatedListener(OnSettingsUpdated listener) {
        if (!settingsUpdatedListeners.contains(listener)) {
            settingsUpdatedListeners.add(listener);
        }
    }

    public static void removeSettingsUpdatedListener(OnSettingsUpdated listener) {
        settingsUpdatedListeners.remove(listener);
    }

    /**
     * Tells every changed listener; called on the main thread after a setting was changed.
     */
    public static void notifySettingsChanged() {
        for (OnSettingsChanged listener : new ArrayList<>(settingsChangedListeners)) {
            listener.onSettingsChanged();
        }
    }

    /**
     * Tells every updated listener.
     */
    public static void notifySettingsUpdated() {
        for (OnSettingsUpdated listener : new ArrayList<>(settingsUpdatedListeners)) {
            listener.onSettingsUpdated();
        }
    }
}
