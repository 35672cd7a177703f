package atreides.app.weather.base.entities;

import model.AlertInfo;

/**
 * One day of a city's forecast as the older screens read it, over the program's daily item
 * (model.AlertInfo). Temperatures are in Celsius, times in epoch milliseconds.
 */
public class DailyWeatherEntity {
    public final AlertInfo item;

    public DailyWeatherEntity(AlertInfo item) {
        this.item = item;
    }

    public int getCityId() {
        return item.cityId;
    }

    /**
     * Days since the epoch of the day's start; the same day always has the same id.
     */
    public int getDailyId() {
        return (int) Math.floorDiv(item.time, 86400000L);
    }

    /**
     * Start of the day (local midnight of the city).
     */
    public long getTimeMillis() {
        return item.time;
    }

    public double getMaxTemp() {
        return item.maxTemp;
    }

    public double getMinTemp() {
        return item.minTemp;
    }

    public long getSunriseTime() {
        return item.sunrise;
    }

    public long getSunsetTime() {
        return item.sunset;
    }

    public int getDayWeatherCode() {
        return item.weatherCode;
    }

    /**
     * The night counterpart of the day's weather code: clear to mostly cloudy (1 to 6) become 33
     * to 38, and the showers, storms, flurries and snow codes their "mostly cloudy" or "partly
     * cloudy" night codes; codes without a night form are kept.
     */
    public int getNightWeatherCode() {
        int code = item.weatherCode;
        switch (code) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                return code + 32;
            case 13:
                return 40;
            case 14:
                return 39;
            case 16:
                return 42;
            case 17:
                return 41;
            case 20:
            case 21:
                return 43;
            case 23:
                return 44;
            default:
                return code;
        }
    }

    public String getDayDescription() {
        return item.dayTitle;
    }

    public String getNightDescription() {
        return item.nightTitle;
    }

    /**
     * Chance of precipitation during the day, in percent.
     */
    public double getDayPrecipitation() {
        return item.dayPrecipitation;
    }

    /**
     * Chance of precipitation during the night, in percent.
     */
    public double getNightPrecipitation() {
        return item.nightPrecipitation;
    }
}
