package common.app.weather.data.util;

import app.prefs.UnitSettings;
import app.startup.WeatherUtils;
import app.util.ClickGuard;
import atreides.app.weather.base.entities.DailyWeatherEntity;
import atreides.app.weather.base.entities.HourlyWeatherEntity;

import model.ForecastItem;

/**
 * Formats forecast values for the older screens in the units chosen in the settings, as the
 * program's screens show them. Input is metric: Celsius, km/h, km and mm.
 */
public abstract class WeatherFormatter {

    /**
     * The temperature in the chosen unit.
     */
    public static double convertTemperature(double celsius) {
        return UnitSettings.isCelsius() ? celsius : celsius * 1.8 + 32;
    }

    /**
     * Rounded, for example "21°" or "21°C".
     */
    public static String formatTemperature(double celsius, boolean withUnit) {
        return ClickGuard.formatTemperature(celsius, withUnit);
    }

    /**
     * The hour's temperature.
     */
    public static String formatTemperature(HourlyWeatherEntity entity, boolean withUnit) {
        return formatTemperature(entity.getTemperature(), withUnit);
    }

    /**
     * The hour's temperature.
     */
    public static String formatHourlyTemperature(HourlyWeatherEntity entity, boolean withUnit) {
        return formatTemperature(entity.getTemperature(), withUnit);
    }

    /**
     * The hour's chance of precipitation, rounded to a whole percent.
     */
    public static int getPrecipitationProbability(HourlyWeatherEntity entity) {
        return (int) Math.round(entity.getPrecipitationProbability());
    }

    /**
     * The day's chance of precipitation, the higher of day and night, rounded to a whole percent.
     */
    public static int getRainProbability(DailyWeatherEntity entity) {
        return (int) Math.round(Math.max(entity.getDayPrecipitation(), entity.getNightPrecipitation()));
    }

    /**
     * With the unit one decimal, for example "12.4kmh"; without it rounded, for example "12".
     */
    public static String formatWindSpeed(double kmh, boolean withUnit) {
        return withUnit ? ClickGuard.formatSpeed(kmh) : String.valueOf(Math.round(ClickGuard.convertSpeed(kmh)));
    }

    /**
     * With the unit, for example "10km".
     */
    public static String formatVisibility(double km) {
        return WeatherUtils.formatWeatherValue(new ForecastItem(22, 0, 2, String.valueOf(km)));
    }

    /**
     * With the unit, for example "1.5mm".
     */
    public static String formatRainAmount(double mm) {
        return WeatherUtils.formatWeatherValue(new ForecastItem(25, 0, 4, String.valueOf(mm)));
    }

    /**
     * The snow amount (in mm of the source) in the precipitation unit.
     */
    public static String formatSnowAmount(double mm) {
        return formatRainAmount(mm);
    }
}
