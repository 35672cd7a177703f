package model;

import android.util.SparseArray;

import app.model.ListEntry;

import java.util.ArrayList;
import java.util.Date;

/**
 * Forecast for one day of one city, as built by the weather mappers. Temperatures are in Celsius,
 * times in epoch milliseconds, precipitation chances in percent.
 */
public class AlertInfo implements ListEntry {
    public final int cityId;
    /**
     * Start of the day this item covers (local midnight in the city's time zone).
     */
    public final long time;
    /**
     * The same instant as time, for date formatting.
     */
    public final Date date;
    /**
     * When the data was fetched, for example the cache file's modification time.
     */
    public final long updateTime;
    public final long sunrise;
    public final long sunset;
    /**
     * Hours of sunshine, or the hours between sunrise and sunset where the source gives no such
     * figure.
     */
    public final double sunHour;
    /**
     * Zero when the source gives no moon times.
     */
    public final long moonrise;
    public final long moonset;
    /**
     * Lowest temperature of the day.
     */
    public final double low;
    /**
     * Highest temperature of the day.
     */
    public final double high;
    /**
     * The same value as low.
     */
    public final double minTemp;
    /**
     * The same value as high.
     */
    public final double maxTemp;
    /**
     * Whether the night half has its own details. Without it nightDetails may be null.
     */
    public final boolean hasNight;
    public final int weatherCode;
    public final int dayIcon;
    public final int nightIcon;
    /**
     * Short description of the day weather.
     */
    public final String dayTitle;
    /**
     * Longer description of the day weather, may be null.
     */
    public final String dayDetail;
    public final String nightTitle;
    public final String nightDetail;
    public final double dayPrecipitation;
    public final double nightPrecipitation;
    /**
     * Headline text for the day, may be null.
     */
    public final String headline;
    public final ArrayList<ForecastItem> dayDetails;
    public final ArrayList<ForecastItem> nightDetails;
    /**
     * The day details keyed by ForecastItem.key; get returns null for a missing key.
     */
    public final SparseArray<ForecastItem> details = new SparseArray<>();

    public AlertInfo(int cityId, long time, long updateTime, long sunrise, long sunset, double sunHour,
                     long moonrise, long moonset, double low, double high, boolean hasNight,
                     int weatherCode, int dayIcon, int nightIcon, String dayTitle, String dayDetail,
                     String nightTitle, String nightDetail, double dayPrecipitation,
                     double nightPrecipitation, String headline, ArrayList<ForecastItem> dayDetails,
                     ArrayList<ForecastItem> nightDetails) {
        this.cityId = cityId;
        this.time = time;
        this.date = new Date(time);
        this.updateTime = updateTime;
        this.sunrise = sunrise;
        this.sunset = sunset;
        this.sunHour = sunHour;
        this.moonrise = moonrise;
        this.moonset = moonset;
        this.low = low;
        this.high = high;
        this.minTemp = low;
        this.maxTemp = high;
        this.hasNight = hasNight;
        this.weatherCode = weatherCode;
        this.dayIcon = dayIcon;
        this.nightIcon = nightIcon;
        this.dayTitle = dayTitle;
        this.dayDetail = dayDetail;
        this.nightTitle = nightTitle;
        this.nightDetail = nightDetail;
        this.dayPrecipitation = dayPrecipitation;
        this.nightPrecipitation = nightPrecipitation;
        this.headline = headline;
        this.dayDetails = dayDetails;
        this.nightDetails = nightDetails;
        if (dayDetails != null) {
            for (ForecastItem item : dayDetails) {
                // The first row with a key wins, as in HourlyItem.getItem.
                if (item != null && details.indexOfKey(item.key) < 0) {
                    details.put(item.key, item);
                }
            }
        }
    }

    /**
     * A day without any day detail rows carries no usable data.
     */
    public boolean isEmpty() {
        return dayDetails == null || dayDetails.isEmpty();
    }

    @Override
    public long getTimestamp() {
        return time;
    }
}
