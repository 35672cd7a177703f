/*
 * Holds process-wide state shared by the city code: the application context, the task executor for
 * background work, the shared preferences and a single HTTP client. The check methods run after
 * network requests, and each ends with logState. In getPrefs, a background thread that finds no
 * preferences blocks on the class monitor until it is notified.
 */
package app.city;

import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Looper;

import app.widget.WidgetHelper;
import fenvaro.lib.weather.base.WeatherAppBase;
import coroutine.AppScope;
import tasks.TaskExecutor;

import okhttp3.OkHttpClient;

public abstract class WeatherContext {
    public static AppScope kdHolder;
    public static WeatherAppBase appContext;
    public static final TaskExecutor executor = new TaskExecutor();
    public static WidgetHelper dataCache;
    public static SharedPreferences prefs;
    /**
     * The one HTTP client of the weather requests (WeatherUrlBuilder.fetchResponse), built once so
     * that all requests share its connection pool.
     */
    public static final OkHttpClient httpClient = new OkHttpClient();

    /**
     * Probes the network further only when a request failed; on success the method goes straight
     * to logState.
     */
    public static void checkNetwork(boolean success) {
        if (!success) {
            // Probes the active network; the result is not used
            ConnectivityManager cm = (ConnectivityManager) appContext.getSystemService("connectivity");
            if (cm != null) {
                Network activeNetwork = cm.getActiveNetwork();
                if (activeNetwork != null) {
                    NetworkCapabilities capabilities = cm.getNetworkCapabilities(activeNetwork);
                    if (capabilities != null) {
                        capabilities.hasCapability(12);
                    }
                }
            }
        }

        logState();
    }

    public static void checkRequestTime(long startTime) {
        long duration = System.currentTimeMillis() - startTime;
        if (duration >= 2500L && duration >= 5000L) {
            int comparison = Long.compare(duration, 10000L);
        }

        logState();
    }

    public static void logState() {
        if (dataCache != null) {
            String status = WeatherAppBase.playStoreUrl;
        }
    }

    public static SharedPreferences getPrefs() {
        // Only a background thread waits; on the main thread a missing value is returned as null
        // at once. wait(0) has no timeout, and after waking or an interrupt the current value is
        // returned without a further check.
        if (prefs == null && Looper.getMainLooper() != Looper.myLooper()) {
            synchronized (WeatherContext.class) {
                // Off the main thread, wait once for the preferences to be set
                if (prefs == null) {
                    try {
                        WeatherContext.class.wait(0L);
                    } catch (InterruptedException ex) {
                        // Ignore interruption
                    }
                }
            }
        }
        return prefs;
    }
}
