package v7;

import android.content.SharedPreferences;

import fenvaro.lib.weather.base.WeatherAppBase;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Application-wide context of the UI components: the application and its settings store, both set
 * by WeatherAppBase.onCreate under this class's monitor, and a background executor.
 */
public abstract class AppContext {
    public static WeatherAppBase app;
    public static SharedPreferences preferences;
    public static final ExecutorService executor = Executors.newCachedThreadPool();
}
