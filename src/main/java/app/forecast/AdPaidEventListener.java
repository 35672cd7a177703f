package app.forecast;

import model.CityUpdateRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * The weather data one home-screen widget shows for a city: the city's request, the first entries
 * of its forecast lists and the alert to show (WidgetHelper.buildWeatherData fills it).
 */
public final class AdPaidEventListener {
    public CityUpdateRequest request;
    public Object favoriteData;
    public Object cityData;
    /**
     * At most one alert; empty when none qualifies.
     */
    public ArrayList alerts;

    /**
     * Returns the entry at index, or null when the list is null or too short.
     */
    public static Object fromList(List list, int index) {
        if (list == null || index < 0 || index >= list.size()) {
            return null;
        }
        return list.get(index);
    }
}
