package app.data;

import model.AlertInfo;
import model.HourlyItem;

import java.util.ArrayList;

/**
 * One data source's forecast of a city, kept side by side with the other sources' for the source
 * preview (data type 512, keyed by source): the current hour, and the hourly and daily lists.
 */
public final class WeatherData {
    public final HourlyItem current;
    public final ArrayList<HourlyItem> hourlyItems;
    public final ArrayList<AlertInfo> dailyItems;

    public WeatherData(HourlyItem current, ArrayList<HourlyItem> hourlyItems, ArrayList<AlertInfo> dailyItems) {
        this.current = current;
        this.hourlyItems = hourlyItems;
        this.dailyItems = dailyItems;
    }

    public HourlyItem getCurrent() {
        return current;
    }
}
