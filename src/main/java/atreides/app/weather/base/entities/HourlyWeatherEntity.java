package atreides.app.weather.base.entities;

import model.ForecastItem;
import model.HourlyItem;

/**
 * One hour of a city's forecast as the older screens read it, over the program's HourlyItem.
 * Temperatures are in Celsius, speeds in km/h, distances in km (ceiling in m), amounts in mm and
 * chances in percent; a detail the source does not give reads as 0.
 */
public class HourlyWeatherEntity {
    public final HourlyItem item;

    public HourlyWeatherEntity(HourlyItem item) {
        this.item = item;
    }

    /**
     * Hours since the epoch of the hour's start; the same hour always has the same id.
     */
    public int getId() {
        return (int) (item.time / 3600000L);
    }

    public int getCityId() {
        return item.cityId;
    }

    /**
     * Start of the hour in epoch milliseconds.
     */
    public long getTime() {
        return item.time;
    }

    public int getWeatherCode() {
        return item.weatherCode;
    }

    public boolean isDay() {
        return item.isDay;
    }

    public boolean isDayTime() {
        return item.isDay;
    }

    public String getDescription() {
        return item.description;
    }

    public double getTemperature() {
        return item.temperature;
    }

    public double getRealFeelTemperature() {
        return item.feelsLike;
    }

    /**
     * Chance of precipitation of any kind.
     */
    public double getPrecipitationProbability() {
        return item.precipitation;
    }

    public double getWetBulbTemperature() {
        return value(11);
    }

    public double getDewPoint() {
        return value(12);
    }

    public double getWindSpeed() {
        return item.windSpeed;
    }

    public double getWindDegree() {
        return value(14);
    }

    /**
     * Wind direction as a compass point such as "NW"; empty when unknown.
     */
    public String getWindDirection() {
        ForecastItem detail = item.getItem(15);
        if (detail == null || detail.value == null) {
            detail = item.getItem(16);
        }
        return detail == null || detail.value == null ? "" : detail.value;
    }

    public double getWindGust() {
        return value(17);
    }

    public double getHumidity() {
        return value(21);
    }

    public double getVisibility() {
        return value(22);
    }

    public double getCeiling() {
        return value(23);
    }

    public double getCloudCover() {
        return value(24);
    }

    public double getRainProbability() {
        return value(26);
    }

    public double getRainAmount() {
        return value(27);
    }

    public double getSnowProbability() {
        return value(28);
    }

    public double getSnowAmount() {
        return value(29);
    }

    public double getIceProbability() {
        return value(30);
    }

    public double getIceAmount() {
        return value(31);
    }

    public int getUvIndex() {
        return (int) Math.round(value(32));
    }

    /**
     * The number at the start of the detail's raw text, for example 65 for "65%"; 0 when the
     * detail is missing or holds no number.
     */
    public double value(int key) {
        return parse(item.getItem(key));
    }

    /**
     * The number at the start of a detail's raw text; 0 when there is none.
     */
    public static double parse(ForecastItem detail) {
        if (detail == null || detail.value == null) {
            return 0;
        }
        java.util.regex.Matcher matcher = java.util.regex.Pattern.compile("-?\\d+(\\.\\d+)?").matcher(detail.value);
        return matcher.find() ? Double.parseDouble(matcher.group()) : 0;
    }
}
