/*
 * Keeps the user's unit and date/time format choices as static caches over PreferenceStore, each
 * stored as a string constant and handed out as a small int code. Each getter reads its key once,
 * maps a missing or unknown string to 0 and keeps the result. Each setter compares against its
 * getter and returns early when nothing changed. Otherwise it updates the cache, writes the
 * matching string with apply(), then calls notifyUnitsChanged, which posts refreshTask on a
 * main-looper handler. The pattern helpers build date and time format strings from the cached
 * codes, and unitListeners is guarded by its own lock.
 */
package app.prefs;

import android.os.Handler;
import android.os.Looper;
import android.text.format.DateFormat;

import app.task.DispatchTask;

import java.util.HashSet;

import app.storage.PreferenceStore;

import v7.AppContext;

public abstract class UnitSettings {
    /**
     * Listeners are added and removed only while holding this set's monitor, in addListener and
     * removeListener.
     */
    public static final HashSet<UnitSettingsListener> unitListeners = new HashSet<>();

    /**
     * Bound to the main looper, so refreshTask runs on the UI thread whichever thread calls a
     * setter.
     */
    public static final Handler refreshHandler = new Handler(Looper.getMainLooper());
    public static final DispatchTask refreshTask = new DispatchTask(3);

    /**
     * null until isCelsius reads "s.tmpUnit"; after that it is true for any stored value except
     * "F", including the default "C".
     */
    public static Boolean useCelsius;

    /**
     * Each of these caches stays null until its getter first reads the store; setters write new
     * codes straight into them.
     */
    public static Integer distanceUnitCache = null;
    public static Integer altitudeUnitCache = null;
    public static Integer precipitationUnitCache = null;
    public static Integer pressureUnitCache = null;
    public static Integer speedUnitCache = null;
    public static Integer timeFormatCache = null;
    public static Integer dateFormatCache = null;

    public static long lastUpdateTime;

    public static int getAltitudeUnit() {
        // Example: "ALTITUDE_UNIT_FT" gives 1, and anything else, including a missing key, gives
        // 0.
        if (altitudeUnitCache == null) {
            switch (PreferenceStore.getInstance().getString("s.alUn", "ALTITUDE_UNIT_M")) {
                case "ALTITUDE_UNIT_M":
                default:
                    altitudeUnitCache = 0;
                    break;
                case "ALTITUDE_UNIT_FT":
                    altitudeUnitCache = 1;
                    break;
            }
        }
        return altitudeUnitCache;
    }

    public static int getDateFormat() {
        // Codes map to patterns in getFullDateFormat: 0 (the default) is year-first, 1 is
        // day-first and 2 is month-first.
        if (dateFormatCache == null) {
            switch (PreferenceStore.getInstance().getString("s.dateFm",
                    "DATE_FORMAT_YY_MM_DD")) {
                case "DATE_FORMAT_DD_MM_YY":
                    dateFormatCache = 1;
                    break;
                case "DATE_FORMAT_YY_MM_DD":
                default:
                    dateFormatCache = 0;
                    break;
                case "DATE_FORMAT_MM_DD_YY":
                    dateFormatCache = 2;
                    break;
            }
        }
        return dateFormatCache;
    }

    public static int getDistanceUnit() {
        // Codes match setDistanceUnit: "DISTANCE_UNIT_MILE" is 1 and "DISTANCE_UNIT_NL" is 2, with
        // any other string giving 0.
        if (distanceUnitCache == null) {
            switch (PreferenceStore.getInstance().getString("s.dstUn",
                    "DISTANCE_UNIT_KM")) {
                case "DISTANCE_UNIT_KM":
                default:
                    distanceUnitCache = 0;
                    break;
                case "DISTANCE_UNIT_NL":
                    distanceUnitCache = 2;
                    break;
                case "DISTANCE_UNIT_MILE":
                    distanceUnitCache = 1;
                    break;
            }
        }
        return distanceUnitCache;
    }

    public static String getShortTimeFormat() {
        // In 12-hour mode the minutes are dropped, so with "h a" 15:05 renders as "3 PM" in an
        // English locale, against "15:05" in 24-hour mode.
        return is24HourFormat() ? "HH:mm" : "h a";
    }

    public static String getLongTimeFormat() {
        // Unlike the short form, the 12-hour pattern keeps the minutes with no space before the
        // marker, so 15:05 renders as "3:05PM".
        return (is24HourFormat() ? "HH:mm" : "h:mma");
    }

    public static String getMonthDayFormat() {
        int dateFormat = getDateFormat();
        // Only code 1 puts the day first; codes 0 and 2 both give "MM/dd".
        return dateFormat != 1
                ? "MM/dd" : "dd/MM";
    }

    public static int getPrecipitationUnit() {
        // As with the other unit getters, an unrecognised or missing string falls to code 0.
        if (precipitationUnitCache == null) {
            switch (PreferenceStore.getInstance().getString("s.pcUn",
                    "PRECIPITATION_UNIT_MM")) {
                case "PRECIPITATION_UNIT_INCH":
                    precipitationUnitCache = 1;
                    break;
                case "PRECIPITATION_UNIT_CM":
                    precipitationUnitCache = 2;
                    break;
                case "PRECIPITATION_UNIT_MM":
                default:
                    precipitationUnitCache = 0;
                    break;
            }
        }
        return precipitationUnitCache;
    }

    public static int getPressureUnit() {
        if (pressureUnitCache == null) {
            switch (PreferenceStore.getInstance().getString("s.psUn",
                    "PRESSURE_UNIT_MB")) {
                case "PRESSURE_UNIT_KPA":
                    pressureUnitCache = 1;
                    break;
                case "PRESSURE_UNIT_MM_HG":
                    pressureUnitCache = 2;
                    break;
                case "PRESSURE_UNIT_INCH_HG":
                    pressureUnitCache = 3;
                    break;
                case "PRESSURE_UNIT_MB":
                default:
                    pressureUnitCache = 0;
                    break;
            }
        }
        return pressureUnitCache;
    }

    public static int getSpeedUnit() {
        if (speedUnitCache == null) {
            switch (PreferenceStore.getInstance().getString("s.spUn", "SPEED_UNIT_KMH")) {
                case "SPEED_UNIT_KMH":
                default:
                    speedUnitCache = 0;
                    break;
                case "SPEED_UNIT_KT":
                    speedUnitCache = 3;
                    break;
                case "SPEED_UNIT_MPH":
                    speedUnitCache = 1;
                    break;
                case "SPEED_UNIT_MS":
                    speedUnitCache = 2;
                    break;
            }
        }
        return speedUnitCache;
    }

    public static int getTimeFormat() {
        // Code 0 defers to the device, 1 forces 24-hour and 2 forces 12-hour; is24HourFormat turns
        // these into the yes/no answer.
        if (timeFormatCache == null) {
            switch (PreferenceStore.getInstance().getString("s.timeFm",
                    "TIME_FORMAT_SYSTEM")) {
                case "TIME_FORMAT_12":
                    timeFormatCache = 2;
                    break;
                case "TIME_FORMAT_24":
                    timeFormatCache = 1;
                    break;
                case "TIME_FORMAT_SYSTEM":
                default:
                    timeFormatCache = 0;
                    break;
            }
        }
        return timeFormatCache;
    }

    public static String getFullDateFormat() {
        int dateFormat = getDateFormat();
        // Codes outside 0 to 2 fall back to the year-first "yyyy/MM/dd" pattern.
        switch (dateFormat) {
            case 1:
                return "dd/MM/yyyy";
            case 2:
                return "MM/dd/yyyy";
            case 0:
            default:
                return "yyyy/MM/dd";
        }
    }

    public static boolean is24HourFormat() {
        int format = getTimeFormat();
        // Trace: code 2 gives false without asking the system, code 1 gives true, and code 0
        // returns DateFormat.is24HourFormat for AppContext.app.
        return format != 2 && (format == 1
                || DateFormat.is24HourFormat(AppContext.app));
    }

    public static boolean isCelsius() {
        if (useCelsius == null) {
            // The constant comes first in equals, so a null from the store reads as Celsius rather
            // than throwing.
            useCelsius = !"F".equals(PreferenceStore.getInstance().getString("s.tmpUnit", "C"));
        }
        return useCelsius;
    }

    public static void notifyUnitsChanged() {
        // Dropping any queued refreshTask before posting keeps at most one pending, so setting
        // several units in a row leads to one refresh run.
        refreshHandler.removeCallbacks(refreshTask);
        refreshHandler.post(refreshTask);
    }

    public static void addListener(UnitSettingsListener listener) {
        synchronized (unitListeners) {
            unitListeners.add(listener);
        }
    }

    public static void setAltitudeUnit(int mode) {
        // Comparing through the getter loads the cache first, so reselecting the current unit
        // neither writes nor posts; every code setter except setCelsius starts this way.
        if (getAltitudeUnit() == mode) {
            return;
        }
        altitudeUnitCache = mode;
        String time;
        switch (mode) {
            case 0:
            default:
                time = "ALTITUDE_UNIT_M";
                break;
            case 1:
                time = "ALTITUDE_UNIT_FT";
                break;
        }
        // Any mode other than 1 is persisted as "ALTITUDE_UNIT_M".
        PreferenceStore.getInstance().edit().putString("s.alUn", time).apply();
        notifyUnitsChanged();
    }

    public static void setDateFormat(int mode) {
        if (getDateFormat() == mode) {
            return;
        }
        dateFormatCache = mode;
        String time;
        switch (mode) {
            case 1:
                time = "DATE_FORMAT_DD_MM_YY";
                break;
            case 2:
                time = "DATE_FORMAT_MM_DD_YY";
                break;
            case 0:
            default:
                time = "DATE_FORMAT_YY_MM_DD";
                break;
        }
        PreferenceStore.getInstance().edit().putString("s.dateFm", time).apply();
        notifyUnitsChanged();
    }

    /**
     * @param mode 1 mile
     *             2 nautical mile
     *             anything else km
     */
    public static void setDistanceUnit(int mode) {
        if (getDistanceUnit() == mode) {
            return;
        }
        // Mode and string round-trip with getDistanceUnit: mode 2 stores "DISTANCE_UNIT_NL", which
        // is read back as 2.
        distanceUnitCache = mode;
        String time;
        switch (mode) {
            case 1:
                time = "DISTANCE_UNIT_MILE";
                break;
            case 2:
                time = "DISTANCE_UNIT_NL";
                break;
            case 0:
            default:
                time = "DISTANCE_UNIT_KM";
                break;
        }
        PreferenceStore.getInstance().edit().putString("s.dstUn", time).apply();
        notifyUnitsChanged();
    }

    public static void setPrecipitationUnit(int mode) {
        if (getPrecipitationUnit() == mode) {
            return;
        }
        precipitationUnitCache = mode;
        String time;
        switch (mode) {
            case 1:
                time = "PRECIPITATION_UNIT_INCH";
                break;
            case 2:
                time = "PRECIPITATION_UNIT_CM";
                break;
            case 0:
            default:
                time = "PRECIPITATION_UNIT_MM";
                break;
        }
        PreferenceStore.getInstance().edit().putString("s.pcUn", time).apply();
        notifyUnitsChanged();
    }


    public static void setPressureUnit(int mode) {
        if (getPressureUnit() == mode) {
            return;
        }
        pressureUnitCache = mode;
        String time;
        // The case order differs from getPressureUnit, but each code round-trips: mode 3 stores
        // "PRESSURE_UNIT_INCH_HG", which the getter reads back as 3.
        switch (mode) {
            case 2:
                time = "PRESSURE_UNIT_MM_HG";
                break;
            case 3:
                time = "PRESSURE_UNIT_INCH_HG";
                break;
            case 1:
                time = "PRESSURE_UNIT_KPA";
                break;
            case 0:
            default:
                time = "PRESSURE_UNIT_MB";
                break;
        }
        PreferenceStore.getInstance().edit().putString("s.psUn", time).apply();
        notifyUnitsChanged();
    }

    /**
     * @param mode 1 mph
     *             2 m/s
     *             3 knots
     *             anything else km/h
     */
    public static void setSpeedUnit(int mode) {
        if (getSpeedUnit() == mode) {
            return;
        }
        // Mode 3 stores "SPEED_UNIT_KT" and mode 1 stores "SPEED_UNIT_MPH", matching the codes
        // getSpeedUnit returns for those strings.
        speedUnitCache = mode;
        String time;
        switch (mode) {
            case 3:
                time = "SPEED_UNIT_KT";
                break;
            case 2:
                time = "SPEED_UNIT_MS";
                break;
            case 1:
                time = "SPEED_UNIT_MPH";
                break;
            case 0:
            default:
                time = "SPEED_UNIT_KMH";
                break;
        }
        PreferenceStore.getInstance().edit().putString("s.spUn", time).apply();
        notifyUnitsChanged();
    }

    public static void setCelsius(boolean celsius) {
        isCelsius();
        useCelsius = celsius;
        // Unlike the other setters there is no early return, so setting the current value still
        // rewrites "s.tmpUnit" and posts a refresh.
        PreferenceStore.getInstance().edit().putString("s.tmpUnit", useCelsius ? "C" : "F").apply();
        notifyUnitsChanged();
    }

    public static void setTimeFormat(int mode) {
        if (getTimeFormat() == mode) {
            return;
        }
        // Code 0 stores "TIME_FORMAT_SYSTEM", which leaves the 24-hour choice to the device
        // setting that is24HourFormat asks.
        timeFormatCache = mode;
        String time;
        switch (mode) {
            case 2:
                time = "TIME_FORMAT_12";
                break;
            case 1:
                time = "TIME_FORMAT_24";
                break;
            case 0:
            default:
                time = "TIME_FORMAT_SYSTEM";
                break;
        }
        PreferenceStore.getInstance().edit().putString("s.timeFm", time).apply();
        notifyUnitsChanged();
    }

    public static void removeListener(UnitSettingsListener listener) {
        // Takes the same lock as addListener.
        synchronized (unitListeners) {
            unitListeners.remove(listener);
        }
    }


}
