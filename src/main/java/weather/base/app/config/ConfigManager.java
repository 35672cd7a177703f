package weather.base.app.config;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;

import shared.app.weather.base.AppConfig;

import weather.forecast.alert.storm.radar.R;

/**
 * Display choices of the older screens that follow from the app's state.
 */
public class ConfigManager {

    public static ConfigManager instance;

    /**
     * Name of the style of the ongoing notification; the program posts it in one style, the simple
     * one.
     */
    public String notificationThemeName;

    public ConfigManager(Context context) {
        notificationThemeName = context.getString(R.string.co_style_simple);
    }

    public static ConfigManager getInstance() {
        if (instance == null) {
            instance = new ConfigManager(AppConfig.getContext());
        }
        return instance;
    }

    /**
     * Whether the widget button shows its dot: true while none of the app's home-screen widgets
     * is placed.
     */
    public static boolean isWidgetPointShown() {
        Context context = AppConfig.getContext();
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        if (manager == null) {
            return true;
        }
        for (AppWidgetProviderInfo provider : manager.getInstalledProviders()) {
            if (provider.provider.getPackageName().equals(context.getPackageName())
                    && manager.getAppWidgetIds(provider.provider).length > 0) {
                return false;
            }
        }
        return true;
    }
}
