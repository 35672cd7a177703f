package weatherlib.app.common.base.utils;

import app.city.DataDispatcher;
import app.prefs.UnitSettings;
import atreides.app.weather.base.entities.DailyWeatherEntity;
import atreides.app.weather.base.entities.HourlyWeatherEntity;
import model.AlertInfo;
import model.HourlyItem;

import weathercore.app.base.data.city.City;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Reads a city's cached forecasts for the older screens, and builds the date and hour formats
 * they show them with.
 */
public abstract class HourlyWeatherLoader {

    /**
     * The hours from the current one on; all cached hours when none reaches now.
     */
    public static ArrayList<HourlyWeatherEntity> loadHourly(City city) {
        ArrayList<HourlyItem> items = new DataDispatcher(city.manager).queryHourly();
        if (items.isEmpty()) {
            items = city.manager.getCityCopy();
        }
        ArrayList<HourlyWeatherEntity> entities = new ArrayList<>();
        for (HourlyItem item : items) {
            entities.add(new HourlyWeatherEntity(item));
        }
        return entities;
    }

    /**
     * The same as loadHourly.
     */
    public static ArrayList<HourlyWeatherEntity> loadHourlyList(City city) {
        return loadHourly(city);
    }

    /**
     * The same as loadHourly.
     */
    public static ArrayList<HourlyWeatherEntity> getHourlyList(City city) {
        return loadHourly(city);
    }

    /**
     * The days from today on; all cached days when none reaches today.
     */
    public static ArrayList<DailyWeatherEntity> loadDaily(City city) {
        ArrayList<AlertInfo> items = new DataDispatcher(city.manager).getDailyItems();
        if (items.isEmpty()) {
            items = city.manager.getFavoriteCopy();
        }
        ArrayList<DailyWeatherEntity> entities = new ArrayList<>();
        for (AlertInfo item : items) {
            entities.add(new DailyWeatherEntity(item));
        }
        return entities;
    }

    /**
     * The same as loadDaily.
     */
    public static ArrayList<DailyWeatherEntity> getDailyList(City city) {
        return loadDaily(city);
    }

    /**
     * Month and day in the user's date order, for example "07/25", in the zone.
     */
    public static SimpleDateFormat createDateFormat(TimeZone timeZone) {
        SimpleDateFormat format = new SimpleDateFormat(UnitSettings.getMonthDayFormat(), Locale.getDefault());
        format.setTimeZone(timeZone);
        return format;
    }

    /**
     * The hour in the user's clock style, for example "15:00" or "3 PM", in the zone.
     */
    public static SimpleDateFormat createHourFormat(TimeZone timeZone) {
        SimpleDateFormat format = new SimpleDateFormat(UnitSettings.getShortTimeFormat(), Locale.getDefault());
        format.setTimeZone(timeZone);
        return format;
    }

    /**
     * The full date in the user's date order, for example "2024/07/25", in the zone.
     */
    public static SimpleDateFormat getDateFormat(TimeZone timeZone) {
        SimpleDateFormat format = new SimpleDateFormat(UnitSettings.getFullDateFormat(), Locale.getDefault());
        format.setTimeZone(timeZone);
        return format;
    }
}
