/*
 * Keeps app-wide state in static fields that any caller can read or replace, plus a throttle that
 * rejects calls arriving within 300 ms of the last accepted one.
 */
package fenvaro.weather.ui;

import android.content.SharedPreferences;

import fenvaro.lib.weather.base.WeatherAppBase;

import java.util.HashSet;

import okhttp3.OkHttpClient;

import app.widget.WidgetHelper;
import app.location.LocationProvider;
import state.StateStore;

/**
 * <b> app repository</b>
 */
public abstract class AppState {

    public static WeatherAppBase weatherApp;

    public static LocationProvider locationSource;
    public static WidgetHelper dataStore;

    public static final StateStore stateStore = new StateStore();

    public static final HashSet pageListeners = new HashSet();

    public static final HashSet pendingListeners = new HashSet();


    public static SharedPreferences preferences;
    public static OkHttpClient client;

    public static long lastCallTime = 0;

    /**
     * Returns true if called again within 300 ms of the last accepted call
     */
    public static boolean isThrottled() {
        long now = System.currentTimeMillis();
        long elapsed = now - lastCallTime;
        // With lastCallTime at 0 the first call passes; after one accepted at 1000, a call at 1200
        // gives 200 and is rejected, while a zero or negative gap passes.
        if (elapsed < 300 && elapsed > 0) {
            return true;
        }
        // Rejected calls leave this untouched, so the window is timed from the last accepted call.
        lastCallTime = now;
        return false;
    }
}
