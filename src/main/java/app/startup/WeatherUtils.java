/*
 * Static helpers that pick which city to show, format and parse forecast values in the user's
 * units, and rate the device into a tier. City lookup waits for the city list to reload and keeps
 * the preferred id in NotifySettings.pendingPush. The device tier comes from total memory and the
 * highest CPU frequency read from sysfs or /proc/cpuinfo. readSysfsCoreCount and
 * parseNumberFromBytes do the parsing for it.
 */
package app.startup;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import app.city.CityDataManager;
import app.city.CityListManager;
import app.util.ClickGuard;
import model.CityUpdateRequest;
import model.ForecastItem;
import app.prefs.NotifySettings;
import app.prefs.UnitSettings;
import app.storage.PreferenceStore;
import math.FloatLerp;

import fenvaro.lib.weather.base.WeatherAppBase;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public abstract class WeatherUtils {

    public static int cachedCityId = -1;
    /**
     * File filter used to count per-core entries under /sys/devices/system/cpu/ when both range
     * files fail.
     */
    public static final CpuDirFilter lock = new CpuDirFilter();

    /**
     * Returns -1 when there are no cities; otherwise the first city flagged as the current
     * location, or else the first city's id.
     */
    public static int findFallbackCityId() {
        if (CityListManager.getCityCount() == 0) {
            return -1;
        }
        CityListManager.waitForReload();
        ArrayList<CityDataManager> cities = CityListManager.getCities();
        for (int i = 0; i < cities.size(); i++) {
            CityUpdateRequest city = cities.get(i).request;
            if (city.currentLocation) {
                return city.id;
            }
        }
        return cities.get(0).request.id;
    }

    /**
     * Prefers the stored notification city and falls back to findFallbackCityId when that id is no
     * longer listed; for example, a stored 42 whose city was deleted yields the current-location
     * city.
     */
    public static int getCurrentCityId() {
        if (CityListManager.getCityCount() == 0) {
            return -1;
        }
        CityListManager.waitForReload();
        // The preference is read once and then kept in the static pendingPush. An unset preference
        // gives -1, which reaches the fallback unless some city has that id.
        if (NotifySettings.pendingPush == null) {
            NotifySettings.pendingPush = PreferenceStore.getInstance().getInt("noti.cityId", -1);
        }
        int cityId = NotifySettings.pendingPush;
        if (CityListManager.findCityById(cityId) != null) {
            return cityId;
        }
        return findFallbackCityId();
    }

    /**
     * Skips non-digits from offset up to the first digit, then parses the run of digits that
     * follows. A newline or the buffer end before any digit gives -1. For example, scanning "cpu
     * MHz : 1804.000" from the z returns 1804, stopping at the dot.
     */
    public static int parseNumberFromBytes(int offset, byte[] buffer) {
        for (int i = offset; i < buffer.length; i++) {
            byte current = buffer[i];
            if (current == '\n') {
                return -1;
            }
            if (Character.isDigit(current)) {
                int start = i++;
                while (i < buffer.length && Character.isDigit(buffer[i])) {
                    i++;
                }
                // This String constructor takes a high byte, 0 here, so each byte becomes one
                // char. A digit run too long for int throws NumberFormatException.
                return Integer.parseInt(new String(buffer, 0, start, i - start));
            }
        }
        return -1;
    }

    /**
     * Formats a forecast value by its type code, converting from the stored base unit to the
     * user's unit setting. Null data gives "--", unlisted types such as 7 return the raw string,
     * and a non-numeric value throws NumberFormatException.
     */
    public static String formatWeatherValue(ForecastItem data) {
        if (data == null) {
            String tag = WeatherAppBase.TAG;
            return "--";
        }
        int type = data.type;
        String str = data.value;
        double doubleVal = 0.0d;
        switch (type) {
            case 1:
                return ClickGuard.formatValue(Double.parseDouble(str), true);
            case 2:
                doubleVal = Double.parseDouble(str);
                switch (UnitSettings.getDistanceUnit()) {
                    case 1:
                        return ClickGuard.formatDecimal(0.621371192237d * doubleVal) + "mi";
                    case 2:
                        return ClickGuard.formatDecimal(0.5399568d * doubleVal) + "nl";
                    default:
                        return ClickGuard.formatDecimal(doubleVal) + "km";
                }
            case 3:
                return ClickGuard.formatRatio(Double.parseDouble(str));
            case 4:
                doubleVal = Double.parseDouble(str);
                switch (UnitSettings.getPrecipitationUnit()) {
                    case 1:
                        return ClickGuard.formatDecimal(0.0393701d * doubleVal) + "in";
                    case 2:
                        return ClickGuard.formatDecimal(0.1d * doubleVal) + "cm";
                    default:
                        return ClickGuard.formatDecimal(doubleVal) + "mm";
                }
            case 5:
                return ClickGuard.formatPercent(Double.parseDouble(str));
            case 6:
                return ClickGuard.formatSpeed(Double.parseDouble(str));
            case 8:
                doubleVal = Double.parseDouble(str);
                switch (UnitSettings.getPressureUnit()) {
                    case 1:
                        return ClickGuard.formatDecimal(0.1d * doubleVal) + "kPa";
                    case 2:
                        return ClickGuard.formatDecimal(0.750061682704d * doubleVal) + "mmHg";
                    case 3:
                        return ClickGuard.formatDecimal(0.029529987508d * doubleVal) + "inHg";
                    default:
                        return ClickGuard.formatDecimal(doubleVal) + "mb";
                }
            case 9:
                doubleVal = Double.parseDouble(str);
                // Stored values are Celsius, and rounding absorbs the float-derived 1.8 factor: 20
                // becomes 67.99999904 and rounds to 68.
                double num2 = UnitSettings.isCelsius() ? doubleVal : (1.7999999523162842d * doubleVal) + 32.0d;
                int number = (int) Math.round(num2);
                StringBuilder sb = FloatLerp.padNumber(ClickGuard.formatInteger(number));
                sb.append(UnitSettings.isCelsius() ? "℃" : "℉");
                return sb.toString();
            case 10:
                String result = "";
                double num = Double.parseDouble(str);
                // Values are decimal hours: 0.4 gives <30min, 1.75 gives the formatted hour 1
                // followed by 45min, 2.0 gives the hour text alone, and 0.5 gives 30min.
                if (num < 0.5d) {
                    return "<30min";
                }
                int hour = (int) num;
                int minute = (int) ((num - hour) * 60.0d);
                if (hour != 0) {
                    result = FloatLerp.formatDuration(hour, "", "h");
                }
                return minute != 0 ? result + minute + "min" : result;
            case 11:
                // Truncates to an int before the modulus, so 365.7 gives 5° and a negative value
                // keeps its sign, as in -10 giving -10°.
                return ((int) Double.parseDouble(str)) % 360 + "°";
            case 12:
                doubleVal = Double.parseDouble(str);
                switch (UnitSettings.getAltitudeUnit()) {
                    case 1:
                        return ClickGuard.formatDecimal(3.28083989501d * doubleVal) + "ft";
                    default:
                        return ClickGuard.formatDecimal(doubleVal) + "m";
                }
            default:
                return str;
        }
    }

    /**
     * Reads the first line of a sysfs CPU range file and returns N plus one when the whole line
     * has the form 0-N, so "0-7" gives 8. Any other form such as "0" or "0-3,5", an empty file, or
     * an IOException gives -1.
     */
    public static int readSysfsCoreCount(String sysfsPath) {
        int coreCount = -1;
        InputStream is = null;
        try {
            is = new FileInputStream(sysfsPath);
            BufferedReader buf = new BufferedReader(new InputStreamReader(is));
            String line = buf.readLine();
            buf.close();
            if (line != null && line.matches("0-[\\d]+$")) {
                // A number too large for int throws NumberFormatException, which the last catch
                // rethrows after closing the stream.
                int val = Integer.valueOf(line.substring(2)).intValue();
                coreCount = val + 1;
            }
            try {
                is.close();
            } catch (IOException e) { }
            return coreCount;
        } catch (IOException e2) {
            if (is != null) {
                try {
                    is.close();
                    return -1;
                } catch (IOException e3) {
                }
            }
            return -1;
        } catch (Throwable th) {
            if(null!=is){try{is.close();}catch(IOException e4){}}
            throw th;
        }
    }

    /**
     * Uses the primary text when it is at most six characters long or there is no fallback, and
     * the fallback's text otherwise. For example, primary "1013.2mb" (8 chars) with a fallback
     * yields the fallback text, and two nulls give an empty string.
     */
    public static String formatValueOrFallback(ForecastItem primary, ForecastItem fallback) {
        if (primary != null) {
            String formatted = formatWeatherValue(primary);
            if (formatted.length() <= 6 || fallback == null) {
                return formatted;
            }
        }
        return fallback != null ? formatWeatherValue(fallback) : "";
    }

    /**
     * Combines a memory tier and a frequency tier. Memory up to 3000 MiB, or a frequency up to
     * 1600 MHz, gives 0. Memory up to 4000 MiB with a faster CPU gives 1. Above 4000 MiB the
     * result is 2 when the CPU exceeds 2000 MHz, and 1 otherwise.
     */
    public static int getDeviceTier(Context context) {
        int memTier, maxFreq;
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService("activity")).getMemoryInfo(memInfo);
        long totalMem = memInfo.totalMem / 1048576;
        if (totalMem <= 2000) {
            memTier = 0;
        } else if (totalMem <= 3000) {
            memTier = 1;
        } else if (totalMem <= 4000) {
            memTier = 2;
        } else if (totalMem <= 6000) {
            memTier = 3;
        } else {
            memTier = 4;
        }
        String hardware = null;
        try (FileReader reader = new FileReader("/proc/cpuinfo")) {
            BufferedReader buf = new BufferedReader(reader);
            String line = "";
            while (true) {
                String next = buf.readLine();
                if (next == null) {
                    break;
                }
                line = next;
            }
            if (line.contains("Hardware")) {
                hardware = line.split(":\\s+", 2)[1];
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
        }
        if (hardware == null) {
            hardware = Build.HARDWARE;
        }
        // Highest max frequency (kHz) reported by any core, else taken from /proc/cpuinfo
        try {
            // The loop bound is re-read on each pass from possible, then present, then a filtered
            // listing; a -1 from any failure ends the loop at once.
            maxFreq = -1;
            int i = 0;
            while (true) {
                int coreCount;
                try {
                    coreCount = readSysfsCoreCount("/sys/devices/system/cpu/possible");
                    if (coreCount == -1) {
                        coreCount = readSysfsCoreCount("/sys/devices/system/cpu/present");
                    }
                    if (coreCount == -1) {
                        coreCount = new File("/sys/devices/system/cpu/").listFiles(lock).length;
                    }
                } catch (SecurityException | NullPointerException e) {
                    // listFiles returns null for an unreadable directory, so that
                    // NullPointerException and a SecurityException both mean no cores.
                    coreCount = -1;
                }
                if (i >= coreCount) {
                    break;
                }
                String path = "/sys/devices/system/cpu/cpu" + i + "/cpufreq/cpuinfo_max_freq";
                File cpuInfoMaxFreqFile = new File(path);
                if (cpuInfoMaxFreqFile.exists() && cpuInfoMaxFreqFile.canRead()) {
                    byte[] buffer = new byte[128];
                    FileInputStream stream = new FileInputStream(cpuInfoMaxFreqFile);
                    try {
                        // Keeps the leading digits of up to 128 bytes read. An empty or
                        // non-numeric file throws NumberFormatException, which is ignored, so that
                        // core is skipped.
                        stream.read(buffer);
                        int endIndex = 0;
                        while (Character.isDigit(buffer[endIndex]) && endIndex < buffer.length) {
                            endIndex++;
                        }
                        String str = new String(buffer, 0, endIndex);
                        int freq = Integer.parseInt(str);
                        if (freq > maxFreq) {
                            maxFreq = freq;
                        }
                    } catch (NumberFormatException e3) {
                    } finally {
                        stream.close();
                    }
                }
                i++;
            }
            if (maxFreq == -1) {
                InputStream is = new FileInputStream("/proc/cpuinfo");
                try {
                    int freqMhz = -1;
                    byte[] bytes = new byte[1024];
                    try {
                        int read = is.read(bytes);
                        // Look for a line starting with "cpu MHz" and parse the number after it
                        search:
                        for (int i2 = 0; i2 < read; i2++) {
                            if (bytes[i2] == '\n' || i2 == 0) {
                                if (bytes[i2] == '\n') {
                                    i2++;
                                }
                                for (int i0 = i2; i0 < read; i0++) {
                                    int matched = i0 - i2;
                                    if (bytes[i0] != "cpu MHz".charAt(matched)) {
                                        break;
                                    }
                                    if (matched == "cpu MHz".length() - 1) {
                                        // Parsing starts at the final z of the match, so the
                                        // number after the colon is what gets read.
                                        freqMhz = parseNumberFromBytes(i0, bytes);
                                        break search;
                                    }
                                }
                            }
                        }
                    } catch (IOException | NumberFormatException e4) {
                    }
                    // For example, 1804 MHz gives 1804000 kHz. When no line matched, -1 gives
                    // -1000, which does not exceed -1, so maxFreq stays -1.
                    int freqKhz = freqMhz * 1000;
                    if (freqKhz > maxFreq) {
                        maxFreq = freqKhz;
                    }
                } finally {
                    is.close();
                }
            }
        } catch (IOException e5) {
            maxFreq = -1;
        }
        int freqTier = 3;
        // An unknown -1 divides to 0 MHz and so lands in the lowest tier.
        int freqMHz = maxFreq / 1000;
        if (freqMHz <= 1600) {
            freqTier = 0;
        } else if (freqMHz <= 2000) {
            freqTier = 1;
        } else if (freqMHz <= 2500) {
            freqTier = 2;
        }
        // For example, 5800 MiB (memory tier 3) with 2800 MHz (frequency tier 3) returns 2, and
        // 3500 MiB (tier 2) with 1800 MHz (tier 1) returns 1.
        int tier = 0;
        if (memTier != 0 && memTier != 1 && freqTier != 0) {
            if (memTier != 2 || freqTier < 1) {
                if (memTier <= 2) {
                    return -1;
                }
                if (freqTier > 1) {
                    return 2;
                }
            }
            tier = 1;
        }
        return tier;
    }

    /**
     * Returns the value as a double for every type that formatWeatherValue converts. Type 7 and
     * unknown types give 0.0, and null data throws NullPointerException.
     */
    public static double parseWeatherValue(ForecastItem data) {
        switch (data.type) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
                return Double.parseDouble(data.value);
            default:
                String tag = WeatherAppBase.TAG;
                return 0.0d;
        }
    }
}
