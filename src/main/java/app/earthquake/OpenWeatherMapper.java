/*
 * Converts parsed OpenWeather JSON beans (plain daily, plain hourly and one-call) into the app's
 * AlertInfo day records and HourlyItem hour records. Each record carries a list of ForecastItem
 * details keyed by integer codes. The list-level methods loop over entries, call the matching
 * per-entry converter, and drop any entry whose conversion throws. parseOneCall first marks each
 * hourly entry as day or night from the daily sunrise and sunset windows, then converts both
 * lists. oneCallHourlyForecast reads that mark, so it relies on that order. Wind direction goes
 * through normalizeDegrees and then both compass helpers.
 */
package app.earthquake;

import android.content.res.Resources;

import app.codes.WeatherCodes;

import fenvaro.lib.weather.weather_data_api.bean.open_weather._JsonDaily;
import fenvaro.lib.weather.weather_data_api.bean.open_weather._JsonHourly;
import fenvaro.lib.weather.weather_data_api.bean.open_weather._JsonOneCall;
import fenvaro.lib.weather.weather_data_api.bean.open_weather._temp;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import app.city.WeatherContext;
import app.city.StringIds;
import model.AlertInfo;
import model.ForecastItem;
import model.HourlyItem;
import info.AppInfo;
import app.util.DetailLists;
import app.startup.PurchaseObserver;

public abstract class OpenWeatherMapper {

    /**
     * Builds one detail entry, looking up its name resource and unit type in WeatherCodes by key.
     * The value is stored as text through string concatenation, so a Double 12.0 becomes "12.0",
     * an Integer 37 becomes "37", and a null value becomes "null".
     */
    public static ForecastItem newDetail(int key, Object value){
        int group = WeatherCodes.getNameRes(key);
        int subgroup = WeatherCodes.getUnitType(key);
        return new ForecastItem(key, group, subgroup, value+"");
    }

    /**
     * The remainder is cast to int, so fractions are dropped: 370.6 gives 10.0 and 359.7 gives
     * 359.0. Java's % keeps the sign of the dividend, so -30 stays -30.0 and is not wrapped to
     * 330.
     */
    public static double normalizeDegrees(double degrees) {
        return ((int) (degrees % 360));
    }

    /**
     * Sixteen sectors of 22.5 degrees each, with N centred on 0. Each lower bound is inclusive.
     * Because the input is truncated first, 11.9 reads as 11 and maps to N. Any negative result is
     * below 11.25, so it also maps to N.
     */
    public static String degreesToCompass(double deg) {
        double degree = normalizeDegrees(deg);
        if ((degree >= 348.75) || (degree < 11.25)) {
            return "N";
        } else {
            if (degree < 33.75) {
                return "NNE";
            } else if (degree < 56.25) {
                return "NE";
            } else if (degree < 78.75) {
                return "ENE";
            } else if (degree < 101.25) {
                return "E";
            } else if (degree < 123.75) {
                return "ESE";
            } else if (degree < 146.25) {
                return "SE";
            } else if (degree < 168.75) {
                return "SSE";
            } else if (degree < 191.25) {
                return "S";
            } else if (degree < 213.75) {
                return "SSW";
            } else if (degree < 236.25) {
                return "SW";
            } else if (degree < 258.75) {
                return "WSW";
            } else if (degree < 281.25) {
                return "W";
            } else if (degree < 303.75) {
                return "WNW";
            } else if (degree < 326.25) {
                return "NW";
            } else {
                return "NNW";
            }
        }
    }

    /**
     * Uses the same sixteen sectors and truncation as degreesToCompass, but returns the localized
     * label from app resources. WeatherContext.appContext must already be set, or the first line
     * fails before any sector is checked.
     */
    public static String degreesToLocalizedCompass(double deg) {
        Resources res = WeatherContext.appContext.getResources();
        double degree = normalizeDegrees(deg);
        if ((degree >= 348.75) || (degree < 11.25)) {
            return res.getString(StringIds.Yahoo_weather_north);
        } else {
            if (degree < 33.75) {
                return res.getString(StringIds.Yahoo_weather_north_north_east);
            } else if (degree < 56.25) {
                return res.getString(StringIds.Yahoo_weather_north_east);
            } else if (degree < 78.75) {
                return res.getString(StringIds.Yahoo_weather_east_north_east);
            } else if (degree < 101.25) {
                return res.getString(StringIds.Yahoo_weather_east);
            } else if (degree < 123.75) {
                return res.getString(StringIds.Yahoo_weather_east_south_east);
            } else if (degree < 146.25) {
                return res.getString(StringIds.Yahoo_weather_south_east);
            } else if (degree < 168.75) {
                return res.getString(StringIds.Yahoo_weather_south_south_east);
            } else if (degree < 191.25) {
                return res.getString(StringIds.Yahoo_weather_south);
            } else if (degree < 213.75) {
                return res.getString(StringIds.Yahoo_weather_south_south_west);
            } else if (degree < 236.25) {
                return res.getString(StringIds.Yahoo_weather_south_west);
            } else if (degree < 258.75) {
                return res.getString(StringIds.Yahoo_weather_west_south_west);
            } else if (degree < 281.25) {
                return res.getString(StringIds.Yahoo_weather_west);
            } else if (degree < 303.75) {
                return res.getString(StringIds.Yahoo_weather_west_north_west);
            } else if (degree < 326.25) {
                return res.getString(StringIds.Yahoo_weather_north_west);
            } else {
                return res.getString(StringIds.Yahoo_weather_north_north_west);
            }
        }
    }

    /**
     * Returns null, not an empty list, when the input or its list is null or empty. Callers must
     * handle both null and a list that may be shorter than the input.
     */
    public static ArrayList dailyForecastList(_JsonDaily daily, int city_id, long update_time_millis, TimeZone timeZone){
        if (daily != null && daily.list != null && !daily.list.isEmpty()) {
            ArrayList datas = new ArrayList();

            for (_JsonDaily._daily item : daily.list) {
                AlertInfo data = null;
                try {
                    // Any entry whose conversion throws is skipped without notice, for example one
                    // whose weather list is empty. The remaining days keep their input order.
                    data = dailyForecast(item, city_id, update_time_millis, timeZone);
                }catch (Exception e){}

                if (data != null){
                    datas.add(data);
                }
            }
            return datas;
        }
        return null;
    }

    /**
     * Mirrors dailyForecastList: it returns null for missing or empty input and drops hours that
     * fail to convert.
     */
    public static ArrayList hourlyForecastList(_JsonHourly hourly, int city_id, long update_time_millis, TimeZone timeZone){
        if (hourly != null && hourly.list != null && !hourly.list.isEmpty()) {
            ArrayList datas = new ArrayList();

            for (_JsonHourly._hourly item : hourly.list) {
                HourlyItem data = null;
                try {
                    data = hourlyForecast(item, city_id, update_time_millis, timeZone);
                }catch (Exception e){}
                if (data != null){
                    datas.add(data);
                }
            }
            return datas;
        }
        return null;
    }

    /**
     * Turns one day entry into an AlertInfo. The dt, sunrise and sunset values are in seconds and
     * are multiplied by 1000L, so the products are computed as long and do not overflow int.
     */
    public static AlertInfo dailyForecast(_JsonDaily._daily daily, int city_id, long update_time_millis, TimeZone timeZone) {
        DateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ssz", Locale.US);
        dateFormat1.setTimeZone(timeZone);
        // If the format-and-parse round trip below throws, the catch restores this raw instant.
        long time = daily.dt * 1000L;
        try {
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            dateFormat.setTimeZone(timeZone);
            // truncate to the start of the local day
            time = dateFormat.parse(dateFormat.format(new Date(time))).getTime();
        }catch (Exception e){
            time = daily.dt * 1000L;
        }
        try {
            dateFormat1.format(new Date(time));// result is discarded
        }catch (Throwable th){
        }

        // Despite the names, sunset_start holds the sunrise instant and sunset_end holds the
        // sunset instant.
        long sunset_start = daily.sunrise * 1000L;
        long sunset_end   = daily.sunset * 1000L;
        // Converts the daylight length from milliseconds to hours. For example, sunrise at 06:00
        // and sunset at 18:30 differ by 45,000,000 ms, which gives 12.5.
        double duration_hr = (sunset_end - sunset_start) / 3.6E06;

        double temp_low    = daily.temp.min;
        double temp_high   = daily.temp.max;
        int     weather_code = WeatherCodes.getWeatherCode(daily.weather.get(0).id, true, PurchaseObserver.class);
        int     day_icon      = WeatherCodes.getWeatherIcon(weather_code);
        String text_day = daily.weather.get(0).description;
        int     nig_icon      = WeatherCodes.getWeatherIcon(WeatherCodes.getWeatherCode(daily.weather.get(0).id, false, PurchaseObserver.class));
        String text_nig = daily.weather.get(0).description;
        // pop is a 0–1 fraction. A pop of 0.376 gives 37.6, and the casts below cut it to 37.0, so
        // the chance fields hold whole percentages stored as doubles.
        double chance_day = daily.pop * 100;
        double chance_nig = daily.pop * 100;

        chance_day = (int)chance_day;
        chance_nig = (int)chance_nig;

        ArrayList<ForecastItem> details = new ArrayList();

        {
            _temp feels_like = daily.feels_like;
            // Two identical arrays of the four feels-like readings feed the separate min and max
            // scans. For day 20, night 12, morning 14 and evening 18, the min is 12 and the max is
            // 20.
            double[] list4min = {feels_like.day, feels_like.night, feels_like.morn, feels_like.eve};
            double[] list4max = {feels_like.day, feels_like.night, feels_like.morn, feels_like.eve};

            double min = Math.min(list4min[0], list4min[1]);
            double max = Math.max(list4max[0], list4max[1]);

            for (int i=2; i<list4min.length; ++i){
                min = Math.min(min, list4min[i]);
            }
            for (int i=2; i<list4max.length; ++i){
                max = Math.max(max, list4max[i]);
            }

            DetailLists.addDetail(min, 53, details);
            DetailLists.addDetail(max, 51, details);
        }

        DetailLists.addDetail(daily.pressure, 72, details);
        DetailLists.addDetail(daily.humidity, 21, details);

        // speeds arrive in m/s and are stored in km/h
        details.add(newDetail(13, String.format(Locale.US, "%.2f", daily.speed * 3.6)));
        // Both speeds are formatted with Locale.US, so the decimal separator is always a dot. A
        // gust of 7.5 m/s is stored as "27.00".
        details.add(newDetail(17, String.format(Locale.US, "%.2f", daily.gust * 3.6)));


        // Stores the truncated angle, so 359.7 becomes "359.0". Both compass calls below take the
        // raw value and truncate it again themselves.
        double ANGLE_OUT = normalizeDegrees(daily.deg);
        details.add(newDetail(14, ANGLE_OUT));

        {
            details.add(newDetail(15, degreesToLocalizedCompass(daily.deg)));
            details.add(newDetail(16, degreesToCompass(daily.deg)));
        }

        DetailLists.addDetail(daily.clouds, 24, details);
        DetailLists.addDetail(daily.rain, 27, details);
        DetailLists.addDetail(daily.snow, 29, details);

        // Total precipitation is the simple sum of rain and snow, added without going through
        // DetailLists.
        details.add(newDetail(25, daily.rain + daily.snow));

        // Same truncated percentage as chance_day, kept as an Integer detail, so 0.376 is stored
        // as "37".
        details.add(newDetail(26, (int)(daily.pop*100)));

        // This plain daily variant passes 0 for moonrise and moonset. The one-call variant fills
        // in real values there.
        AlertInfo data = new AlertInfo(city_id, time, update_time_millis, sunset_start, sunset_end, duration_hr, 0, 0
                , temp_low, temp_high, false
                , weather_code, day_icon, nig_icon, text_day, null, text_nig, null
                , chance_day, chance_nig
                , null, details, null);

        return data;
    }

    /**
     * Works like dailyForecast, but also carries moonrise and moonset, and adds dew point and UV
     * index details. The detail order here is not the same as in dailyForecast.
     */
    public static AlertInfo oneCallDailyForecast(_JsonOneCall._daily daily, int city_id, long update_time_millis, TimeZone timeZone) {
        DateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ssz", Locale.US);
        dateFormat1.setTimeZone(timeZone);
        long time = daily.dt * 1000L;
        try {
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            dateFormat.setTimeZone(timeZone);
            // truncate to the start of the local day
            time = dateFormat.parse(dateFormat.format(new Date(time))).getTime();
        }catch (Exception e){
            time = daily.dt * 1000L;
        }
        try {
            dateFormat1.format(new Date(time));// result is discarded
        }catch (Throwable th){
        }

        long sunset_start = daily.sunrise * 1000L;
        long sunset_end   = daily.sunset * 1000L;
        long moonrise   = daily.moonrise * 1000L;
        long moonset   = daily.moonset * 1000L;
        // Same hours-of-daylight calculation as in dailyForecast. Sunrise at 05:45 and sunset at
        // 20:15 give 14.5.
        double duration_hr = (sunset_end - sunset_start) / 3.6E06;

        double temp_low    = daily.temp.min;
        double temp_high   = daily.temp.max;
        int     weather_code = WeatherCodes.getWeatherCode(daily.weather.get(0).id, true, PurchaseObserver.class);
        int     day_icon      = WeatherCodes.getWeatherIcon(weather_code);
        String text_day = daily.weather.get(0).description;
        int     nig_icon      = WeatherCodes.getWeatherIcon(WeatherCodes.getWeatherCode(daily.weather.get(0).id, false, PurchaseObserver.class));
        String text_nig = daily.weather.get(0).description;
        double chance_day = daily.pop * 100;
        double chance_nig = daily.pop * 100;

        chance_day = (int)chance_day;
        chance_nig = (int)chance_nig;

        ArrayList<ForecastItem> details = new ArrayList();

        {
            _temp feels_like = daily.feels_like;
            double[] list4min = {feels_like.day, feels_like.night, feels_like.morn, feels_like.eve};
            double[] list4max = {feels_like.day, feels_like.night, feels_like.morn, feels_like.eve};

            double min = Math.min(list4min[0], list4min[1]);
            double max = Math.max(list4max[0], list4max[1]);

            for (int i=2; i<list4min.length; ++i){
                min = Math.min(min, list4min[i]);
            }
            for (int i=2; i<list4max.length; ++i){
                max = Math.max(max, list4max[i]);
            }

            DetailLists.addDetail(min, 53, details);
            DetailLists.addDetail(max, 51, details);
        }

        DetailLists.addDetail(daily.pressure, 72, details);
        DetailLists.addDetail(daily.humidity, 21, details);

        // Dew point comes right after humidity and before the wind entries.
        DetailLists.addDetail(daily.dew_point, 12, details);

        // speeds arrive in m/s and are stored in km/h
        details.add(newDetail(13, String.format(Locale.US, "%.2f", daily.wind_speed * 3.6)));
        details.add(newDetail(17, String.format(Locale.US, "%.2f", daily.wind_gust * 3.6)));


        double ANGLE_OUT = normalizeDegrees(daily.wind_deg);
        details.add(newDetail(14, ANGLE_OUT));

        {
            details.add(newDetail(15, degreesToLocalizedCompass(daily.wind_deg)));
            details.add(newDetail(16, degreesToCompass(daily.wind_deg)));
        }
        // The UV index is added after the three wind-direction entries and before clouds.
        DetailLists.addDetail(daily.uvi, 32, details);

        DetailLists.addDetail(daily.clouds, 24, details);
        DetailLists.addDetail(daily.rain, 27, details);
        DetailLists.addDetail(daily.snow, 29, details);

        details.add(newDetail(25, daily.rain + daily.snow));

        details.add(newDetail(26, (int)(daily.pop*100)));

        AlertInfo data = new AlertInfo(city_id, time, update_time_millis, sunset_start, sunset_end, duration_hr, moonrise, moonset
                , temp_low, temp_high, false
                , weather_code, day_icon, nig_icon, text_day, null, text_nig, null
                , chance_day, chance_nig
                , null, details, null);

        return data;
    }

    /**
     * Converts one plain hourly entry. The hour of day comes from the given time zone, so the same
     * instant can give different hours for different zones.
     */
    public static HourlyItem hourlyForecast(_JsonHourly._hourly hourly, int city_id, long update_time_millis, TimeZone timeZone) {

        long date = hourly.dt * 1000L;

        Calendar calendar = Calendar.getInstance(timeZone);
        calendar.setTimeInMillis(date);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);

        // An hour is treated as day unless sys is present and its pod equals "n". A missing sys,
        // or any other pod value, counts as day.
        boolean isday = true;
        if (hourly.sys!=null){
            isday = !"n".equals(hourly.sys.pod);
        }

        int     weatherCode = WeatherCodes.getWeatherCode(hourly.weather.get(0).id, isday, PurchaseObserver.class);
        int     weatherIcon = WeatherCodes.getWeatherIcon(weatherCode);

        String weatherText = hourly.weather.get(0).description;

        double temperature = hourly.main.temp;
        double temperature_apparent = hourly.main.feels_like;
        // Unlike the one-call variant, this chance is not truncated, so a pop of 0.376 keeps 37.6.
        double chance = hourly.pop * 100;

        ArrayList<ForecastItem> details = new ArrayList();

        DetailLists.addDetail(hourly.main.feels_like, 10, details);
        DetailLists.addDetail(hourly.main.pressure, 72, details);
        DetailLists.addDetail(hourly.main.humidity, 21, details);

        {
            // All five wind entries are skipped together when wind is absent, so the detail list
            // then has no wind keys at all.
            if (hourly.wind!=null){
                details.add(newDetail(13, String.format(Locale.US, "%.2f", hourly.wind.speed * 3.6)));

                details.add(newDetail(17, String.format(Locale.US, "%.2f", hourly.wind.gust * 3.6)));

                double degreesOut = normalizeDegrees(hourly.wind.deg);
                details.add(newDetail(14, degreesOut));

                details.add(newDetail(15, degreesToLocalizedCompass(hourly.wind.deg)));
                details.add(newDetail(16, degreesToCompass(hourly.wind.deg)));
            }
        }
        // Visibility is divided by 1000.0, so 10000 becomes 10.0. Read as metres, that gives
        // kilometres.
        details.add(newDetail(22, hourly.visibility/1000.0));

        // Cloud, rain and snow always produce an entry. A missing block becomes a literal 0, so
        // these keys are present in every hourly list.
        if (hourly.cloud!=null) {
            DetailLists.addDetail(hourly.cloud.all, 24, details);
        }else {
            details.add(newDetail(24, 0));
        }

        if (hourly.rain!=null) {
            DetailLists.addDetail(hourly.rain._1h, 27, details);
        }else {
            details.add(newDetail(27, 0));
        }

        if (hourly.snow!=null) {
            DetailLists.addDetail(hourly.snow._1h, 29, details);
        }else {
            details.add(newDetail(29, 0));
        }

        details.add(newDetail(26, (int)(hourly.pop*100)));


        HourlyItem item = new HourlyItem(city_id, date, update_time_millis, hour
                , weatherCode, weatherIcon, weatherText, isday
                , temperature, temperature_apparent, chance, details);
        return item;
    }

    /**
     * Converts one one-call hourly entry. Its day or night flag is not worked out here. It is read
     * from _parse_isDay, which parseOneCall sets first. If this is called on its own, it uses
     * whatever that field already holds.
     */
    public static HourlyItem oneCallHourlyForecast(_JsonOneCall._hourly hourly, int city_id, long update_time_millis, TimeZone timeZone) {
        DateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ssz", Locale.US);
        dateFormat1.setTimeZone(timeZone);
        long date = hourly.dt * 1000L;
        try {
            dateFormat1.format(new Date(date));// result is discarded
        }catch (Throwable th){
        }
        Calendar calendar = Calendar.getInstance(timeZone);
        calendar.setTimeInMillis(date);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);

        int     weatherCode = WeatherCodes.getWeatherCode(hourly.weather.get(0).id, hourly._parse_isDay , PurchaseObserver.class);
        int     weatherIcon = WeatherCodes.getWeatherIcon(weatherCode);

        String weatherText = hourly.weather.get(0).description;

        double temperature = hourly.temp;
        double temperature_apparent = hourly.feels_like;
        // Truncated to whole percentage points, so 0.376 gives 37.0.
        double chance = (int) (hourly.pop * 100);

        ArrayList<ForecastItem> details = new ArrayList();

        DetailLists.addDetail(hourly.feels_like, 10, details);
        DetailLists.addDetail(hourly.pressure, 72, details);
        DetailLists.addDetail(hourly.humidity, 21, details);
        DetailLists.addDetail(hourly.dew_point, 12, details);
        {
            // Wind fields here are plain members rather than a nested block, so all five wind
            // entries are always added.
            details.add(newDetail(13, String.format(Locale.US, "%.2f", hourly.wind_speed * 3.6)));

            details.add(newDetail(17, String.format(Locale.US, "%.2f", hourly.wind_gust * 3.6)));

            double degreesOut = normalizeDegrees(hourly.wind_deg);
            details.add(newDetail(14, degreesOut));

            details.add(newDetail(15, degreesToLocalizedCompass(hourly.wind_deg)));
            details.add(newDetail(16, degreesToCompass(hourly.wind_deg)));

        }
        DetailLists.addDetail(hourly.uvi, 32, details);
        details.add(newDetail(22, hourly.visibility/1000.0));

        // Clouds are always added through DetailLists, unlike the plain hourly variant, which
        // checks a nested cloud block for null.
        DetailLists.addDetail(hourly.clouds, 24, details);

        if (hourly.rain!=null) {
            DetailLists.addDetail(hourly.rain._1h, 27, details);
        }else {
            details.add(newDetail(27, 0));
        }

        if (hourly.snow!=null) {
            DetailLists.addDetail(hourly.snow._1h, 29, details);
        }else {
            details.add(newDetail(29, 0));
        }

        details.add(newDetail(26, (int)(hourly.pop*100)));


        HourlyItem item = new HourlyItem(city_id, date, update_time_millis, hour
                , weatherCode, weatherIcon, weatherText, hourly._parse_isDay
                , temperature, temperature_apparent, chance, details);
        return item;
    }

    /**
     * Returns an AppInfo holding two nulls when the payload, its daily list or its hourly list is
     * missing. In every other case both lists are non-null, though either may be empty.
     */
    public static AppInfo parseOneCall(_JsonOneCall forecast_data, int city_id, long update_time_millis, TimeZone timeZone) {
        if (forecast_data==null || forecast_data.daily==null || forecast_data.hourly==null){
            return new AppInfo(null, null);
        }

        for (_JsonOneCall._hourly hr : forecast_data.hourly){
            hr._parse_isDay = false;
            for (_JsonOneCall._daily ds : forecast_data.daily){
                long timeSec = hr.dt;
                if (timeSec>=ds.sunrise && timeSec<=ds.sunset){//该小时是白天
                    hr._parse_isDay = true;
                    break;
                }
            }
        }

        ArrayList<AlertInfo> datas = new ArrayList();

        for (_JsonOneCall._daily item : forecast_data.daily) {
            AlertInfo data = null;
            try {
                // A day that throws during conversion is skipped, so the result can hold fewer
                // days than the input.
                data = oneCallDailyForecast(item, city_id, update_time_millis, timeZone);
            }catch (Exception e){}

            if (data != null){
                datas.add(data);
            }
        }

        ArrayList<HourlyItem> hourlyList = new ArrayList();
        for (_JsonOneCall._hourly item : forecast_data.hourly) {
            HourlyItem data = null;
            try {
                // Hours that fail to convert are dropped the same way. The surviving hours keep
                // their input order.
                data = oneCallHourlyForecast(item, city_id, update_time_millis, timeZone);
            }catch (Exception e){}
            if (data != null){
                hourlyList.add(data);
            }
        }
        // The hourly list is the first constructor argument and the daily list is the second.
        return new AppInfo(hourlyList, datas);
    }
}
