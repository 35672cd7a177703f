package app.earthquake;

import app.codes.WeatherCodes;
import app.util.DetailLists;
import fenvaro.lib.weather.weather_data_api.bean.weather_bit._JsonDaily;
import fenvaro.lib.weather.weather_data_api.bean.weather_bit._JsonHourly;
import model.AlertInfo;
import model.ForecastItem;
import model.HourlyItem;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Maps the WeatherBit forecasts (ForecastSource mode 1) to the data model, in the manner of
 * OpenWeatherMapper: times in epoch milliseconds, speeds converted from m/s to km/h, and the detail
 * rows under the same keys.
 */
public abstract class WeatherBitParser {

    /**
     * Returns null for a missing or empty answer. A day whose mapping throws is skipped, so the
     * result can be shorter than the answer or empty. lang is the language the texts were
     * requested in; they arrive translated, so the mapping takes them as they are.
     */
    public static ArrayList parseDaily(_JsonDaily daily, int cityId, long updateTime, TimeZone timeZone, String lang) {
        if (daily == null || daily.data == null || daily.data.isEmpty()) {
            return null;
        }
        ArrayList<AlertInfo> items = new ArrayList<>();
        for (_JsonDaily._OData day : daily.data) {
            AlertInfo item = null;
            try {
                item = dailyForecast(day, cityId, updateTime, timeZone);
            } catch (Exception ignored) {
            }
            if (item != null) {
                items.add(item);
            }
        }
        return items;
    }

    /**
     * Same contract as parseDaily, for the hours.
     */
    public static ArrayList parseHourly(_JsonHourly hourly, int cityId, long updateTime, TimeZone timeZone, String lang) {
        if (hourly == null || hourly.data == null || hourly.data.isEmpty()) {
            return null;
        }
        ArrayList<HourlyItem> items = new ArrayList<>();
        for (_JsonHourly._OData hour : hourly.data) {
            HourlyItem item = null;
            try {
                item = hourlyForecast(hour, cityId, updateTime, timeZone);
            } catch (Exception ignored) {
            }
            if (item != null) {
                items.add(item);
            }
        }
        return items;
    }

    /**
     * Throws when the day has no weather. Day and night share the condition; only the icon
     * differs.
     */
    public static AlertInfo dailyForecast(_JsonDaily._OData day, int cityId, long updateTime, TimeZone timeZone) {
        long time = day.ts * 1000L;
        try {
            // truncate to the start of the local day
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            dateFormat.setTimeZone(timeZone);
            time = dateFormat.parse(dateFormat.format(new Date(time))).getTime();
        } catch (Exception e) {
            time = day.ts * 1000L;
        }
        long sunrise = day.sunrise_ts * 1000L;
        long sunset = day.sunset_ts * 1000L;
        long moonrise = day.moonrise_ts * 1000L;
        long moonset = day.moonset_ts * 1000L;
        double sunHours = (sunset - sunrise) / 3.6E06;

        int weatherCode = WeatherCodes.getWeatherCode(day.weather.code, true, WeatherBitParser.class);
        int dayIcon = WeatherCodes.getWeatherIcon(weatherCode);
        int nightIcon = WeatherCodes.getWeatherIcon(WeatherCodes.getWeatherCode(day.weather.code, false, WeatherBitParser.class));
        String text = day.weather.description;
        // pop already is a percentage
        double chance = (int) day.pop;

        ArrayList<ForecastItem> details = new ArrayList<>();
        DetailLists.addDetail(day.app_min_temp, 53, details);
        DetailLists.addDetail(day.app_max_temp, 51, details);
        DetailLists.addDetail(day.pres, 72, details);
        DetailLists.addDetail(day.rh, 21, details);
        DetailLists.addDetail(day.dewpt, 12, details);
        addWind(details, day.wind_spd, day.wind_gust_spd, day.wind_dir);
        DetailLists.addDetail(day.uv, 32, details);
        DetailLists.addDetail(day.clouds, 24, details);
        DetailLists.addDetail(day.vis, 22, details);
        DetailLists.addDetail(day.precip, 25, details);
        DetailLists.addDetail(day.snow, 29, details);
        details.add(OpenWeatherMapper.newDetail(26, (int) day.pop));

        return new AlertInfo(cityId, time, updateTime, sunrise, sunset, sunHours, moonrise, moonset,
                day.min_temp, day.max_temp, false,
                weatherCode, dayIcon, nightIcon, text, null, text, null,
                chance, chance,
                null, details, null);
    }

    /**
     * Throws when the hour has no weather. pod "n" marks a night hour; anything else is day.
     */
    public static HourlyItem hourlyForecast(_JsonHourly._OData hour, int cityId, long updateTime, TimeZone timeZone) {
        long time = hour.ts * 1000L;
        Calendar calendar = Calendar.getInstance(timeZone);
        calendar.setTimeInMillis(time);
        int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        boolean isDay = !"n".equals(hour.pod);

        int weatherCode = WeatherCodes.getWeatherCode(hour.weather.code, isDay, WeatherBitParser.class);
        int icon = WeatherCodes.getWeatherIcon(weatherCode);

        ArrayList<ForecastItem> details = new ArrayList<>();
        DetailLists.addDetail(hour.app_temp, 10, details);
        DetailLists.addDetail(hour.pres, 72, details);
        DetailLists.addDetail(hour.rh, 21, details);
        DetailLists.addDetail(hour.dewpt, 12, details);
        addWind(details, hour.wind_spd, hour.wind_gust_spd, hour.wind_dir);
        DetailLists.addDetail(hour.uv, 32, details);
        DetailLists.addDetail(hour.vis, 22, details);
        DetailLists.addDetail(hour.clouds, 24, details);
        DetailLists.addDetail(hour.precip, 25, details);
        DetailLists.addDetail(hour.snow, 29, details);
        details.add(OpenWeatherMapper.newDetail(26, (int) hour.pop));

        return new HourlyItem(cityId, time, updateTime, hourOfDay, weatherCode, icon,
                hour.weather.description, isDay, hour.temp, hour.app_temp, hour.pop, details);
    }

    /**
     * Speed and gust (m/s, stored as km/h), and the direction in whole degrees, as localized text
     * and as compass letters.
     */
    private static void addWind(ArrayList<ForecastItem> details, double speed, double gust, double direction) {
        details.add(OpenWeatherMapper.newDetail(13, String.format(Locale.US, "%.2f", speed * 3.6)));
        details.add(OpenWeatherMapper.newDetail(17, String.format(Locale.US, "%.2f", gust * 3.6)));
        details.add(OpenWeatherMapper.newDetail(14, OpenWeatherMapper.normalizeDegrees(direction)));
        details.add(OpenWeatherMapper.newDetail(15, OpenWeatherMapper.degreesToLocalizedCompass(direction)));
        details.add(OpenWeatherMapper.newDetail(16, OpenWeatherMapper.degreesToCompass(direction)));
    }
}
