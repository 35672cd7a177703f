package app.weather.model;

/**
 * One day of the air quality daily list: the day and the lowest, mean and highest value of the
 * pollutant shown.
 */
public final class DailyItem {
    /**
     * Start of the day, in milliseconds since the epoch.
     */
    public final long timeMillis;
    public final float minValue;
    public final float meanValue;
    public final float maxValue;

    public DailyItem(long timeMillis, float minValue, float meanValue, float maxValue) {
        this.timeMillis = timeMillis;
        this.minValue = minValue;
        this.meanValue = meanValue;
        this.maxValue = maxValue;
    }
}
