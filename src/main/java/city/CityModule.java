package city;

import android.content.Context;

import app.city.CityListManager;
import app.city.WeatherContext;

import fenvaro.lib.weather.base.WeatherAppBase;

/**
 * Starts the city module once per process: hands it the application and its preferences, and loads the saved cities
 * in the background (CityListManager.resetState queues the legacy migration and the reload).
 */
public abstract class CityModule {
    public static boolean initialized;

    public static void init(WeatherAppBase app) {
        if (initialized) {
            return;
        }
        initialized = true;
        // Threads waiting in WeatherContext.getPrefs wake once the preferences are set.
        synchronized (WeatherContext.class) {
            WeatherContext.appContext = app;
            WeatherContext.prefs = app.getSharedPreferences("CityModule", Context.MODE_PRIVATE);
            WeatherContext.class.notifyAll();
        }
        CityListManager.resetState();
    }
}
