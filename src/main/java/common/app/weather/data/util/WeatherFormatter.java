package common.app.weather.data.util;

import app.prefs.UnitSettings;
import atreides.app.weather.base.entities.DailyWeatherEntity;
import atreides.app.weather.base.entities.HourlyWeatherEntity;

import java.util.Locale;

/**
 * Formats forecast values for the older screens in the units chosen in the settings. Input is
 * metric: Celsius, km/h, km and mm. withUnit appends the unit (for temperatures "C" or "F" after
 * the degree sign).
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
        String text = Math.round(convertTemperature(celsius)) + "°";
        if (withUnit) {
            text += UnitSettings.isCelsius() ? "C" : "F";
        }
        return text;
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
     * Rounded, for example "12" or "12 km/h".
     */
    public static String formatWindSpeed(double kmh, boolean withUnit) {
        double value;
        String unit;
        switch (UnitSettings.getSpeedUnit()) {
            case 1:
                value = kmh * 0.621371192237;
                unit = "mph";
                break;
            case 2:
                value = kmh / 3.6;
                unit = "m/s";
                break;
            case 3:
                value = kmh * 0.5399568;
                unit = "kt";
                break;
            default:
                value = kmh;
                unit = "km/h";
                break;
        }
        String text = String.valueOf(Math.round(value));
        return withUnit ? text + " " + unit : text;
    }

    /**
     * One decimal with the unit, for example "10.0 km".
     */
    public static String formatVisibility(double km) {
        switch (UnitSettings.getDistanceUnit()) {
            case 1:
                return String.format(Locale.getDefault(), "%.1f mi", km * 0.621371192237);
            case 2:
                return String.format(Locale.getDefault(), "%.1f nl", km * 0.5399568);
            default:
                return String.format(Locale.getDefault(), "%.1f km", km);
        }
    }

    /**
     * One decimal (two for inches) with the unit, for example "1.5 mm".
     */
    public static String formatRainAmount(double mm) {
        switch (UnitSettings.getPrecipitationUnit()) {
            case 1:
                return String.format(Locale.getDefault(), "%.2f in", mm * 0.0393701);
            case 2:
                return String.format(Locale.getDefault(), "%.1f cm", mm * 0.1);
            default:
                return String.format(Locale.getDefault(), "%.1f mm", mm);
        }
    }

    /**
     * The snow amount (in mm of the source) in the precipitation unit.
     */
    public static String formatSnowAmount(double mm) {
        return formatRainAmount(mm);
    }
}
