/*
 * Turns parsed weather-service responses into the app's models: location search results become
 * CityInfo entries, and a multi-day weather update becomes hourly items plus one daily summary per
 * day. parseWeather walks the days, and parseDailyWeather reads each day's date, astronomy times
 * and Fahrenheit temperatures. It then builds one HourlyItem per usable hourly entry, with a
 * detail list made by createItem, and picks a daytime and a night-time hour to describe the day in
 * an AlertInfo. Bad or missing fields are mostly swallowed and replaced by 0, null or an omitted
 * entry rather than failing the whole parse. windDirection reads its localized strings through the
 * static WeatherContext.appContext.
 */
package app.earthquake;

import android.text.TextUtils;

import app.codes.WeatherCodes;
import app.weather.ids.WeatherIconType;

import fenvaro.lib.weather.weather_data_api.bean.world_weather_online._ApiResult_LocationSearch;
import fenvaro.lib.weather.weather_data_api.bean.world_weather_online._ApiResult_WeatherUpdate;

import text.TextUtil;

import model.AlertInfo;
import model.CityInfo;
import model.ForecastItem;
import model.HourlyItem;

import app.city.StringIds;
import app.city.WeatherContext;

import info.AppInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Holds only static helpers; being abstract, it cannot be instantiated directly.
 */
public abstract class WeatherMapper {

    /**
     * Builds a detail entry whose label resource and unit type both come from WeatherCodes, looked
     * up by the same index, with the value string attached unchanged.
     */
    public static ForecastItem createItem(int index, String v) {
        int l, fm;
        return new ForecastItem(index, l = WeatherCodes.getNameRes(index), fm = WeatherCodes.getUnitType(index), v);
    }

    /**
     * Maps a bearing in degrees to one of 16 localized compass-point names, each covering 22.5
     * degrees centred on its point. Example: 200.7 becomes 200, which fails every test up to dir <
     * 191.25 and matches dir < 213.75, giving south-south-west; 350 and 370 (which wraps to 10)
     * both give north.
     */
    public static String windDirection(double wind_direction) {
        // The angle is cut to whole degrees, so the fractional bounds act on integers: 11 is
        // north and 12 is north-north-east.
        int dir = (int) (wind_direction % 360);
        String dirStr = null;
        // North is tested first because its sector wraps across 0: it takes 349 to 359 and 0 to
        // 11.
        if (dir >= 348.75 || dir < 11.25) {
            // Each branch reads the string from the resources of the static application context,
            // so that context must be set before this is called.
            dirStr = WeatherContext.appContext.getResources().getString(StringIds.Yahoo_weather_north);
        } else if (dir < 33.75) {
            dirStr = WeatherContext.appContext.getResources().getString(StringIds.Yahoo_weather_north_north_east);
        } else if (dir < 56.25) {
            dirStr = WeatherContext.appContext.getResources().getString(StringIds.Yahoo_weather_north_east);
        } else if (dir < 78.75) {
            dirStr = WeatherContext.appContext.getResources().getString(StringIds.Yahoo_weather_east_north_east);
        } else if (dir < 101.25) {
            dirStr = WeatherContext.appContext.getResources().getString(StringIds.Yahoo_weather_east);
        } else if (dir < 123.75) {
            dirStr = WeatherContext.appContext.getResources().getString(StringIds.Yahoo_weather_east_south_east);
        } else if (dir < 146.25) {
            dirStr = WeatherContext.appContext.getResources().getString(StringIds.Yahoo_weather_south_east);
        } else if (dir < 168.75) {
            dirStr = WeatherContext.appContext.getResources().getString(StringIds.Yahoo_weather_south_south_east);
        } else if (dir < 191.25) {
            dirStr = WeatherContext.appContext.getResources().getString(StringIds.Yahoo_weather_south);
        } else if (dir < 213.75) {
            dirStr = WeatherContext.appContext.getResources().getString(StringIds.Yahoo_weather_south_south_west);
        } else if (dir < 236.25) {
            dirStr = WeatherContext.appContext.getResources().getString(StringIds.Yahoo_weather_south_west);
        } else if (dir < 258.75) {
            dirStr = WeatherContext.appContext.getResources().getString(StringIds.Yahoo_weather_west_south_west);
        } else if (dir < 281.25) {
            dirStr = WeatherContext.appContext.getResources().getString(StringIds.Yahoo_weather_west);
        } else if (dir < 303.75) {
            dirStr = WeatherContext.appContext.getResources().getString(StringIds.Yahoo_weather_west_north_west);
        } else if (dir < 326.25) {
            dirStr = WeatherContext.appContext.getResources().getString(StringIds.Yahoo_weather_north_west);
        } else {
            dirStr = WeatherContext.appContext.getResources().getString(StringIds.Yahoo_weather_north_north_west);
        }
        return dirStr;
    }

    /**
     * Returns null when the response or any level down to its result list is missing; otherwise it
     * returns a list, possibly empty, of CityInfo built from the results in order.
     */
    public static ArrayList parseLocations(_ApiResult_LocationSearch searchResult) {
        if (searchResult == null || searchResult.search_api == null || searchResult.search_api.result == null) {
            return null;
        } else {
            ArrayList<CityInfo> locations = new ArrayList<>();
            for (_ApiResult_LocationSearch._Result item : searchResult.search_api.result) {
                // Any failure while filling one entry, such as an empty name, region or country
                // list, or an offset or coordinate that is not a number, drops that entry only.
                // The add comes last, so no half-filled city reaches the list.
                try {
                    CityInfo cityInfo = new CityInfo();
                    // The key joins the raw coordinate strings, e.g. latitude "51.5" and longitude
                    // "-0.1" give "Wwo-51.5,-0.1".
                    cityInfo.key = "Wwo-" + item.latitude + "," + item.longitude;
                    cityInfo.name = item.areaName.get(0).value;
                    if (cityInfo.name != null) {
                        // Lowercases the name and strips all whitespace for matching, so "New
                        // York" gives "newyork"; a null name leaves searchKey unset.
                        cityInfo.searchKey = cityInfo.name.toLowerCase().replaceAll("\\s", "");
                    }
                    cityInfo.locality = cityInfo.name;
                    cityInfo.adminArea = item.region.get(0).value;
                    cityInfo.countryName = item.country.get(0).value;
                    cityInfo.localizedCountry = cityInfo.countryName;
                    cityInfo.countryCode = "";
                    cityInfo.timeZoneId = item.timezone.zone;
                    // The offset string must be numeric, e.g. "5.5" gives 5.5, or the whole entry
                    // is dropped.
                    cityInfo.gmtOffset = Double.parseDouble(item.timezone.offset);
                    cityInfo.latitude = Double.parseDouble(item.latitude);
                    cityInfo.longitude = Double.parseDouble(item.longitude);
                    locations.add(cityInfo);
                } catch (Exception e) {
                }
            }
            return locations;
        }
    }

    /**
     * Merges the per-day results: each day that parses contributes its AlertInfo to alerts and its
     * hourly items to one flat list, in day order. The result holds the hourly list first and the
     * alerts second, the reverse of the order parseDailyWeather uses.
     */
    public static AppInfo parseWeather(_ApiResult_WeatherUpdate weatherResult, int cityId, long currentTime, TimeZone timezone) {
        if (weatherResult != null && weatherResult.data != null && weatherResult.data.weather != null) {
            ArrayList<HourlyItem> totalHourlyItems = new ArrayList<>();
            ArrayList<AlertInfo> alerts = new ArrayList<>();
            for (_ApiResult_WeatherUpdate._Weather weatherResultItem : weatherResult.data.weather) {
                final AppInfo bean = parseDailyWeather(cityId, currentTime, weatherResultItem, timezone);
                // The casts rely on parseDailyWeather storing the day's AlertInfo as first and its
                // hourly list as second; a null day is skipped.
                if (bean != null && bean.first != null && bean.second != null) {
                    alerts.add((AlertInfo) bean.first);
                    totalHourlyItems.addAll((Collection<HourlyItem>) bean.second);
                }
            }
            return new AppInfo(totalHourlyItems, alerts);
        }
        // A missing response or day list still yields a non-null AppInfo with both parts null, so
        // callers must check the parts rather than the object.
        return new AppInfo(null, null);
    }

    /**
     * Returns null when the day or its date is missing, when the date fails to parse, or when no
     * hourly entry survives. Otherwise it returns an AppInfo holding the day's AlertInfo first and
     * its hourly items second. All times are epoch milliseconds read in the given timezone.
     */
    private static AppInfo parseDailyWeather(final int cityId, final long currentTime, _ApiResult_WeatherUpdate._Weather weatherResultItem, TimeZone timezone) {

        if (weatherResultItem == null || weatherResultItem.date == null) {
            return null;
        }

        int weatherCode, weatherIconType;
        double sunHour, minTemp, maxTemp;
        long sunrise, sunset, moonrise, moonset, weatherDate;
        // Both formats read in the city's timezone, so the day string is taken as midnight there;
        // that instant, weatherDate, is the base for every hourly time below.
        SimpleDateFormat dayFmt = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        dayFmt.setTimeZone(timezone);
        // Astronomy times arrive as 12-hour clock text; joining one to the date, e.g. the date
        // plus " 06:45 AM", gives the full instant on that day. Locale.US makes the AM/PM marker
        // parse independently of the device language.
        SimpleDateFormat hourFmt = new SimpleDateFormat("yyyy-MM-dd hh:mm a", Locale.US);
        hourFmt.setTimeZone(timezone);
        try {
            weatherDate = dayFmt.parse(weatherResultItem.date).getTime();
        } catch (Throwable ignored) {
            return null;
        }
        // Zero marks an astronomy time that is missing or failed to parse, and the daytime test
        // below relies on that.
        sunset = sunrise = moonrise = moonset = 0;
        sunHour = 0.0;
        // sunHour is only read when astronomy data exists, so without it sunHour stays 0.0.
        if (weatherResultItem.astronomy != null && !weatherResultItem.astronomy.isEmpty() && weatherResultItem.astronomy.get(0) != null) {
            _ApiResult_WeatherUpdate._Astronomy astronomyResult = weatherResultItem.astronomy.get(0);
            try {
                sunrise = hourFmt.parse(weatherResultItem.date + " " + astronomyResult.sunrise).getTime();
            } catch (Throwable ignored) {
            }
            try {
                sunset = hourFmt.parse(weatherResultItem.date + " " + astronomyResult.sunset).getTime();
            } catch (Throwable ignored) {
            }
            try {
                sunHour = Double.parseDouble(weatherResultItem.sunHour);
            } catch (Throwable ignored) {
            }
            try {
                moonrise = hourFmt.parse(weatherResultItem.date + " " + astronomyResult.moonrise).getTime();
            } catch (Throwable ignored) {
            }
            try {
                moonset = hourFmt.parse(weatherResultItem.date + " " + astronomyResult.moonset).getTime();
            } catch (Throwable ignored) {
            }
        }
        try {
            // Converts Fahrenheit to Celsius, e.g. 50 F gives (50 - 32) / 1.8 = 10 C; an
            // unparsable value becomes 0.0.
            maxTemp = (Double.parseDouble(weatherResultItem.maxtempF) - 32.0) / 1.8;
        } catch (Throwable ignored) {
            maxTemp = 0.0;
        }
        try {
            minTemp = (Double.parseDouble(weatherResultItem.mintempF) - 32.0) / 1.8;
        } catch (Throwable ignored) {
            minTemp = 0.0;
        }
        HourlyItem hourlyItem;
        ArrayList<HourlyItem> hourlyItems = new ArrayList<>();
        if (weatherResultItem.hourly != null) {
            // Null entries, entries without a time and entries whose time is not a whole number
            // are skipped, so the output may be shorter than the input.
            for (int i = 0, sz = weatherResultItem.hourly.size(); i < sz; i++) {
                _ApiResult_WeatherUpdate._Hourly hours = weatherResultItem.hourly.get(i);
                if (hours == null) {
                    continue;
                }
                if (hours.time == null) {
                    continue;
                }
                long hourTime, totalTime;
                try {
                    // time is given as hhmm, so 100 units make one hour
                    totalTime = weatherDate + Long.parseLong(hours.time) * 36_000L;
                } catch (Throwable tr) {
                    continue;
                }
                // The hour of day is read back from the instant in the city's timezone; e.g. a
                // time of "300" adds 10,800,000 ms, so hourTime is 3.
                Calendar calendar = Calendar.getInstance(timezone);
                calendar.setTimeInMillis(totalTime);
                hourTime = calendar.get(Calendar.HOUR_OF_DAY);
                hourFmt.format(new Date(totalTime));
                double feelsLikeTempC, tempC, sumChance;
                int condIconId;
                try {
                    tempC = (Double.parseDouble(hours.tempF) - 32.0) / 1.8;
                } catch (Throwable ignored) {
                    tempC = 0.0;
                }
                try {
                    // Unlike the temperature above, the feels-like value is already in Celsius and
                    // is taken without conversion.
                    feelsLikeTempC = Double.parseDouble(hours.FeelsLikeC);
                } catch (Throwable ignored) {
                    feelsLikeTempC = 0.0;
                }
                // With a sunset parsed (later than the day's midnight), daytime means sunrise to
                // sunset inclusive. With only a sunrise, it means anything from sunrise on. With
                // neither, the whole day counts as daytime if sunHour is positive and as night
                // otherwise. Example: with sunrise 06:00 and sunset 18:00, an 18:00 entry is
                // daytime and a 21:00 entry is not.
                final boolean daytime = sunset > weatherDate
                        ? (totalTime >= sunrise && totalTime <= sunset)
                        : (sunrise > weatherDate ? (totalTime >= sunrise) : (sunHour > 0.0));
                try {
                    // An unparsable code falls back to 0, which still goes through the icon
                    // mapping below.
                    weatherCode = Integer.parseInt(hours.weatherCode);
                } catch (Throwable tr) {
                    weatherCode = 0;
                }
                // The condition id depends on the daytime flag, and the icon type is derived from
                // that id, not from the raw code.
                condIconId = WeatherCodes.toWeatherCode(weatherCode, daytime, WeatherIconType.class);
                weatherIconType = WeatherCodes.getWeatherIcon(condIconId);
                String dem = null;
                try {
                    dem = hours.weatherDesc.get(0).value;
                } catch (Throwable ignored) {
                }
                // A non-empty localized description replaces the first plain one; either way, the
                // result goes through TextUtil.formatDescription.
                String localDem = hours.getWeatherDescLocalized();
                if (!TextUtils.isEmpty(localDem)) {
                    dem = localDem;
                }
                dem = TextUtil.formatDescription(dem);
                String windSpeed = hours.windspeedKmph;
                String windDirection = hours.winddirDegree;
                String concrete_direction = hours.winddir16Point;
                // 降水量
                String precipitation = hours.precipMM;
                // 湿度
                String humidity = hours.humidity;
                // 能见度
                String visibility = hours.visibility;
                // 气压
                String pressure = hours.pressure;
                // 云量
                String cloudCover = hours.cloudcover;
                // 热指数
                String HeatIndexC = hours.HeatIndexC;
                String DewPointC = hours.DewPointC;
                String WindChillC = hours.WindChillC;
                String WindGustKmph = hours.WindGustKmph;
                // Each detail is added in its own try, so one bad value drops only that entry and
                // the rest keep their order; nothing is put in its place.
                final ArrayList<ForecastItem> detailsHourly = new ArrayList<>();
                try {
                    detailsHourly.add(createItem(13, windSpeed));
                } catch (Throwable ignored) {
                }
                try {
                    detailsHourly.add(createItem(14, windDirection));
                } catch (Throwable ignored) {
                }
                try {
                    // The same degree string is also turned into a localized compass name through
                    // windDirection, e.g. "200" gives south-south-west; a non-numeric string drops
                    // only this entry.
                    detailsHourly.add(createItem(15, windDirection(Double.parseDouble(windDirection))));
                } catch (Throwable ignored) {
                }
                try {
                    detailsHourly.add(createItem(16, concrete_direction));
                } catch (Throwable ignored) {
                }
                try {
                    detailsHourly.add(createItem(25, precipitation));
                } catch (Throwable ignored) {
                }
                try {
                    detailsHourly.add(createItem(21, humidity));
                } catch (Throwable ignored) {
                }
                try {
                    detailsHourly.add(createItem(22, visibility));
                } catch (Throwable ignored) {
                }
                try {
                    detailsHourly.add(createItem(72, pressure));
                } catch (Throwable ignored) {
                }
                try {
                    detailsHourly.add(createItem(24, cloudCover));
                } catch (Throwable ignored) {
                }
                try {
                    detailsHourly.add(createItem(39, HeatIndexC));
                } catch (Throwable ignored) {
                }
                try {
                    detailsHourly.add(createItem(12, DewPointC));
                } catch (Throwable ignored) {
                }
                try {
                    detailsHourly.add(createItem(40, WindChillC));
                } catch (Throwable ignored) {
                }
                try {
                    detailsHourly.add(createItem(17, WindGustKmph));
                } catch (Throwable ignored) {
                }
                try {
                    detailsHourly.add(createItem(10, hours.FeelsLikeC));
                } catch (Throwable ignored) {
                }

                // 降雨概率	%
                try {
                    detailsHourly.add(createItem(26, hours.chanceofrain));
                } catch (Throwable ignored) {
                }
                // 风概率	%
                try {
                    detailsHourly.add(createItem(35, hours.chanceofwindy));
                } catch (Throwable ignored) {
                }
                // 阴概率	%
                try {
                    detailsHourly.add(createItem(36, hours.chanceofovercast));
                } catch (Throwable ignored) {
                }
                // 晴天概率	%
                try {
                    detailsHourly.add(createItem(37, hours.chanceofsunshine));
                } catch (Throwable ignored) {
                }
                // 霜冻概率	%
                try {
                    detailsHourly.add(createItem(30, hours.chanceoffrost));
                } catch (Throwable ignored) {
                }
                // 极端高温概率	%
                try {
                    detailsHourly.add(createItem(38, hours.chanceofhightemp));
                } catch (Throwable ignored) {
                }
                // 雾概率	%
                try {
                    detailsHourly.add(createItem(34, hours.chanceoffog));
                } catch (Throwable ignored) {
                }
                // 降雪概率	%
                try {
                    detailsHourly.add(createItem(28, hours.chanceofsnow));
                } catch (Throwable ignored) {
                }
                // 雷暴概率	%
                try {
                    detailsHourly.add(createItem(67, hours.chanceofthunder));
                } catch (Throwable ignored) {
                }

                double maxNormalChanceTmp = 0;
                double snowChance = 0.0;
                double frostChance = 0.0, thunderChance = 0.0;
                // parsing stops at the first value that fails; the rest stay 0
                try {
                    maxNormalChanceTmp = Double.parseDouble(hours.chanceofrain);
                    snowChance = Double.parseDouble(hours.chanceofsnow);
                    frostChance = Double.parseDouble(hours.chanceoffrost);
                    thunderChance = Double.parseDouble(hours.chanceofthunder);
                } catch (Throwable ignored) {
                }
                double[] chanberArray = new double[]{frostChance, thunderChance};

                // sumChance is the highest of the rain, snow, frost and thunder chances, e.g. 20,
                // 0, 0 and 45 give 45; the other chance fields play no part in it.
                sumChance = Math.max(maxNormalChanceTmp, snowChance);
                for (final double chanceTmp : chanberArray) {
                    sumChance = Math.max(sumChance, chanceTmp);
                }

                // totalTime is the entry's own instant, while currentTime is the caller's value
                // passed through unchanged.
                hourlyItem = new HourlyItem(
                        cityId,
                        totalTime,
                        currentTime,
                        (int) hourTime,
                        condIconId,
                        weatherIconType,
                        dem,
                        daytime,
                        tempC,
                        feelsLikeTempC,
                        sumChance,
                        detailsHourly);
                hourlyItems.add(hourlyItem);
            }
        }
        // A summary is built only when the hourly list is non-empty; an empty list makes the
        // method return null below.
        AlertInfo alertInfo = null;
        if (!hourlyItems.isEmpty()) {
            ArrayList<HourlyItem> dayItems, nightItems;
            dayItems = new ArrayList<>();
            nightItems = new ArrayList<>();
            // Each daytime hour clears the night list, so after the loop nightItems holds only the
            // night hours after the last daytime hour. Example: hours 0, 3 and 6 at night, 9 to 15
            // by day, and 18 and 21 at night give day {9, 12, 15} and night {18, 21}; the
            // early-morning hours fall out of both lists.
            for (HourlyItem hourItem : hourlyItems) {
                if (hourItem.isDay) {
                    dayItems.add(hourItem);
                    nightItems.clear();
                } else {
                    nightItems.add(hourItem);
                }
            }
            // When one side is empty, it borrows the other's hours, so with any hourly item
            // present both lists end up non-empty and the check below holds.
            if (dayItems.isEmpty()) {
                dayItems.addAll(nightItems);
            }
            if (nightItems.isEmpty()) {
                nightItems.addAll(dayItems);
            }
            if (!dayItems.isEmpty() && !nightItems.isEmpty()) {
                HourlyItem maxHourDay, maxHourNight;
                // The day representative starts at the middle day hour and is replaced only by a
                // strictly higher precipitation, so ties keep the middle one; e.g. three hours
                // with equal values keep index 1.
                maxHourDay = dayItems.get(dayItems.size() / 2);
                for (HourlyItem hourItem : dayItems) {
                    if (hourItem.precipitation > maxHourDay.precipitation) {
                        maxHourDay = hourItem;
                    }
                }
                // The night representative starts at the last night hour instead, so with equal
                // values the latest hour is used.
                maxHourNight = nightItems.get(nightItems.size() - 1);
                for (final HourlyItem hourItem2 : nightItems) {
                    if (hourItem2.precipitation > maxHourNight.precipitation) {
                        maxHourNight = hourItem2;
                    }
                }
                final int weatherCodeDay, weatherCodeNight;
                int weatherIconTypeDay, weatherIconTypeNight;
                String weatherDescDay, weatherDescNight;
                // The code, icon and description for each half of the day come from its
                // representative hour alone.
                weatherCodeDay = maxHourDay.weatherCode;
                weatherCodeNight = maxHourNight.weatherCode;
                weatherIconTypeDay = WeatherCodes.getWeatherIcon(weatherCodeDay);
                weatherIconTypeNight = WeatherCodes.getWeatherIcon(weatherCodeNight);
                weatherDescDay = maxHourDay.description;
                weatherDescNight = maxHourNight.description;
                weatherDescDay = TextUtil.formatDescription(weatherDescDay);
                weatherDescNight = TextUtil.formatDescription(weatherDescNight);
                // The details are copied into new lists, so adding the UV entry to the day list
                // leaves the representative HourlyItem's own details unchanged.
                final ArrayList<ForecastItem>
                        indicesDay = maxHourDay.details == null ? new ArrayList<>(0) : new ArrayList<>(maxHourDay.details),
                        indicesNight = maxHourNight.details == null ? new ArrayList<>(0) : new ArrayList<>(maxHourNight.details);
                // The day's UV index is appended to the day details only; this call is outside any
                // try, so an exception from createItem here leaves the method.
                indicesDay.add(createItem(32, weatherResultItem.uvIndex));
                alertInfo = new AlertInfo(
                        cityId,
                        weatherDate,
                        currentTime,
                        sunrise,
                        sunset,
                        sunHour,
                        moonrise,
                        moonset,
                        minTemp,
                        maxTemp,
                        true,
                        weatherCodeDay,
                        weatherIconTypeDay,
                        weatherIconTypeNight,
                        weatherDescDay,
                        null,
                        weatherDescNight,
                        null,
                        maxHourDay.precipitation,
                        maxHourNight.precipitation,
                        null,
                        indicesDay,
                        indicesNight);
                // The AlertInfo goes first and the hourly list second, the order in which
                // parseWeather casts them.
                return new AppInfo(alertInfo, hourlyItems);
            }
        }
        // Reached only when no hourly entry survived, so the day contributes nothing to
        // parseWeather.
        return null;
    }
}
