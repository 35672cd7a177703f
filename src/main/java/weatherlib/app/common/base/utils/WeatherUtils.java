package weatherlib.app.common.base.utils;

import atreides.app.weather.base.entities.DailyWeatherEntity;

import common.app.weather.data.util.WeatherFormatter;

/**
 * Value helpers of the older daily screens.
 */
public abstract class WeatherUtils {

    /**
     * The temperature in the chosen unit.
     */
    public static double toDisplayTemp(double celsius) {
        return WeatherFormatter.convertTemperature(celsius);
    }

    /**
     * Rounded, for example "21°", with the unit letter when withUnit.
     */
    public static String formatTemp(double celsius, boolean withUnit) {
        return WeatherFormatter.formatTemperature(celsius, withUnit);
    }

    /**
     * The chance of precipitation during the day, in whole percent.
     */
    public static int getDayPrecip(DailyWeatherEntity daily) {
        return (int) Math.round(daily.getDayPrecipitation());
    }

    /**
     * The chance of precipitation during the night, in whole percent.
     */
    public static int getNightPrecip(DailyWeatherEntity daily) {
        return (int) Math.round(daily.getNightPrecipitation());
    }
}
