package model;

import app.model.ListEntry;

import java.util.ArrayList;

/**
 * Forecast for one hour of one city, as built by the weather mappers. Temperatures are in Celsius,
 * times in epoch milliseconds.
 */
public class HourlyItem implements ListEntry {
    public final int cityId;
    /**
     * Start of the hour this item covers.
     */
    public final long time;
    /**
     * When the data was fetched, for example the cache file's modification time.
     */
    public final long updateTime;
    /**
     * Hour of day (0 to 23) in the city's time zone.
     */
    public final int index;
    public final int weatherCode;
    /**
     * Weather icon drawable for weatherCode.
     */
    public final int iconRes;
    public final String description;
    public final boolean isDay;
    public final double temperature;
    /**
     * Apparent (feels-like) temperature.
     */
    public final double feelsLike;
    /**
     * Chance of precipitation in percent.
     */
    public final double precipitation;
    /**
     * Detail rows in the order the mapper added them.
     */
    public final ArrayList<ForecastItem> details;
    /**
     * Wind speed in km/h, read from detail 13. A missing or non-numeric entry reads as 0.
     */
    public final double windSpeed;

    public HourlyItem(int cityId, long time, long updateTime, int index, int weatherCode, int iconRes,
                      String description, boolean isDay, double temperature, double feelsLike,
                      double precipitation, ArrayList<ForecastItem> details) {
        this.cityId = cityId;
        this.time = time;
        this.updateTime = updateTime;
        this.index = index;
        this.weatherCode = weatherCode;
        this.iconRes = iconRes;
        this.description = description;
        this.isDay = isDay;
        this.temperature = temperature;
        this.feelsLike = feelsLike;
        this.precipitation = precipitation;
        this.details = details;
        double speed = 0.0;
        ForecastItem wind = getItem(13);
        if (wind != null && wind.value != null) {
            try {
                speed = Double.parseDouble(wind.value);
            } catch (NumberFormatException ignored) {
            }
        }
        this.windSpeed = speed;
    }

    /**
     * Returns the first detail row with this key, or null when there is none.
     */
    public ForecastItem getItem(int key) {
        if (details != null) {
            for (ForecastItem item : details) {
                if (item != null && item.key == key) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * Returns the detail rows themselves, not a copy; an item without details gives an empty
     * list.
     */
    public ArrayList<ForecastItem> getDetailItems() {
        return details != null ? details : new ArrayList<>(0);
    }

    /**
     * An item without any detail rows carries no usable data.
     */
    public boolean isEmpty() {
        return details == null || details.isEmpty();
    }

    @Override
    public long getTimestamp() {
        return time;
    }
}
