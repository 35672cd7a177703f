package uihelper;

import android.content.SharedPreferences;

import app.widget.WidgetHelper;

import fenvaro.lib.weather.base.WeatherAppBase;

import okhttp3.OkHttpClient;

/**
 * What the UI helper module (maps, radar, scenes) works with, set up by WeatherAppBase.onCreate:
 * the application, its helper, the HTTP client and the module's own preferences.
 */
public abstract class UiHelperApi {
    public static WeatherAppBase app;
    public static WidgetHelper helper;
    public static OkHttpClient client;
    public static SharedPreferences preferences;
}
