package shared.app.weather.base.modules;

import android.content.res.Configuration;

import app.widget2.WidgetUpdater;

import fenvaro.app.weather.app_base.service.WeatherServiceBase;

/**
 * Redraws the home-screen widgets on every start of the service and when the configuration
 * (language, orientation) changes.
 */
public class WidgetModule extends ServiceModule {

    public WidgetModule(WeatherServiceBase service) {
        super(service);
    }

    @Override
    public void start() {
        WidgetUpdater.update();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        WidgetUpdater.update();
    }
}
