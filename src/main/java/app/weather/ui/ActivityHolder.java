package app.weather.ui;

import fenvaro.lib.weather.base.base_activity.WeatherActivityBase;

/**
 * Holds one WeatherActivityBase reference, fixed at construction.
 */
public final class ActivityHolder {
    public final WeatherActivityBase activity;

    public ActivityHolder(WeatherActivityBase activity) {
        this.activity = activity;
    }
}
