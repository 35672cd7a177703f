package app.weather.ids;

import app.widget.WidgetHelper;

import fenvaro.lib.weather.base.WeatherAppBase;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * State of the home-screen widget module: the application, the helper that builds the widgets'
 * intents and data, and the thread that widget work runs on.
 */
public abstract class WeatherIconType {
    public static WeatherAppBase application;
    public static WidgetHelper delegate;
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    /** Runs the task on the widget thread. */
    public static void submit(Runnable task) {
        executor.execute(task);
    }
}
