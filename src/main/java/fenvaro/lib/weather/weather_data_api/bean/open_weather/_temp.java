package fenvaro.lib.weather.weather_data_api.bean.open_weather;

/**
 * Temperatures of one day in °C: the day's minimum and maximum and the values of the four parts
 * of the day. The same shape carries the feels-like values, which have no min and max.
 */
public class _temp {
    public double min;
    public double max;
    public double day;
    public double night;
    public double morn;
    public double eve;
}
