package adconfig;

import fenvaro.lib.weather.base.WeatherAppBase;

/**
 * The app's ad level: 1 while the application has ads and promotions switched on, 0 otherwise.
 */
public final class AdsConfig {

    private AdsConfig() {
    }

    public static int getLevel() {
        WeatherAppBase app = WeatherAppBase.instance;
        return app.isFeatureEnabled() ? 1 : 0;
    }
}
