package city;

import app.city.CityListManager;
import app.city.WeatherContext;

import fenvaro.lib.weather.base.WeatherAppBase;

/**
 * Starts the city module once per process: hands it the application and loads the saved cities
 * in the background (CityListManager.resetState queues the legacy migration and the reload).
 */
public abstract class CityModule {
    public static boolean initialized;

    public static void init(WeatherAppBase app) {
        if (initialized) {
            return;
        }
        initialized = true;
        WeatherContext.appContext = app;
        CityListManager.resetState();
    }
}
