package holder;

import fenvaro.lib.weather.base.base_activity.WeatherActivityBase;

/**
 * Opens the city management page in an activity, the same way the "management" launch route
 * does.
 */
public final class CityManager {
    public final WeatherActivityBase activity;

    public CityManager(WeatherActivityBase activity) {
        this.activity = activity;
    }

    /**
     * Clears the pages above the main page and shows city management on top.
     */
    public void start() {
        activity.navigateTo(activity.createManagementFragment());
    }
}
