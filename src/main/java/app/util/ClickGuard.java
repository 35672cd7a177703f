package app.util;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.city.StringIds;
import app.prefs.UnitSettings;
import common.app.weather.data.util.WeatherFormatter;

import fenvaro.lib.weather.base.WeatherAppBase;

import java.util.Locale;

/**
 * Shared display helpers: value formatting in the user's units, the tap throttle that drops rapid
 * repeat clicks, and a few small view and canvas helpers. Stored temperatures are Celsius and
 * stored wind speeds km/h; both are converted for display (temperatures by
 * WeatherFormatter.convertTemperature).
 */
public abstract class ClickGuard {

    /**
     * Taps closer together than this many milliseconds count as one.
     */
    private static final long CLICK_INTERVAL = 500L;

    /**
     * elapsedRealtime of the last accepted tap. It starts one interval below zero so the very
     * first tap always passes.
     */
    private static long lastClickTime = -CLICK_INTERVAL;

    /**
     * Beaufort lower bounds of forces 1 to 12, taken from the m/s scale and converted to each unit
     * with one decimal. The 13th entry is the display step: a row ends one step below the next
     * row's lower bound, so the m/s rows read 0~0.2, 0.3~1.5, 1.6~3.3, ... and the last "≥32.7".
     */
    public static final float[] msLevels = {
            0.3f, 1.6f, 3.4f, 5.5f, 8.0f, 10.8f, 13.9f, 17.2f, 20.8f, 24.5f, 28.5f, 32.7f, 0.1f};
    public static final float[] kmhLevels = {
            1.1f, 5.8f, 12.2f, 19.8f, 28.8f, 38.9f, 50.0f, 61.9f, 74.9f, 88.2f, 102.6f, 117.7f, 0.1f};
    public static final float[] mphLevels = {
            0.7f, 3.6f, 7.6f, 12.3f, 17.9f, 24.2f, 31.1f, 38.5f, 46.5f, 54.8f, 63.8f, 73.1f, 0.1f};
    public static final float[] ktLevels = {
            0.6f, 3.1f, 6.6f, 10.7f, 15.6f, 21.0f, 27.0f, 33.4f, 40.4f, 47.6f, 55.4f, 63.6f, 0.1f};

    /**
     * True when this tap follows the last accepted one within the interval, so the caller should
     * ignore it. An accepted tap (false) restarts the interval.
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * Same throttle as isFastClick, sharing its last tap time.
     */
    public static boolean isBlocked() {
        return isFastClick();
    }

    /**
     * Same throttle as isFastClick, sharing its last tap time.
     */
    public static boolean isDoubleClick() {
        return isFastClick();
    }

    /**
     * Same throttle as isFastClick, sharing its last tap time.
     */
    public static boolean isFastDoubleClick() {
        return isFastClick();
    }

    /**
     * Same throttle as isFastClick, sharing its last tap time.
     */
    public static boolean isRapidClick() {
        return isFastClick();
    }

    /**
     * The locale used for day and month names.
     */
    public static Locale getLocale() {
        return Locale.getDefault();
    }

    /**
     * A Celsius value in the user's unit, rounded to a whole degree, e.g. 20.4 gives "20°", or
     * "69°F" in Fahrenheit with the unit shown.
     */
    public static String formatTemperature(double celsius, boolean withUnit) {
        String text = Math.round(WeatherFormatter.convertTemperature(celsius)) + "\u00b0";
        if (withUnit) {
            text += UnitSettings.isCelsius() ? "C" : "F";
        }
        return text;
    }

    /**
     * The two Celsius values joined by a slash, first then second, e.g. "25°/18°". The unit, when
     * asked for, follows the second value only.
     */
    public static String formatTemperatureRange(double first, double second, boolean withUnit) {
        return formatTemperature(first, false) + "/" + formatTemperature(second, withUnit);
    }

    /**
     * The precipitation chance, in percent, as text such as "45%".
     */
    public static String formatPrecipitation(double chance) {
        return formatPercent(chance);
    }

    /**
     * A km/h speed in the user's speed unit with one decimal and the unit label, e.g. 36 gives
     * "36kmh", "22.4mph", "10ms" or "19.4kt".
     */
    public static String formatSpeed(double kmh) {
        String text = formatValue(convertSpeed(kmh));
        switch (UnitSettings.getSpeedUnit()) {
            case 1:
                return text + "mph";
            case 2:
                return text + "ms";
            case 3:
                return text + "kt";
            default:
                return text + "kmh";
        }
    }

    /**
     * A km/h speed in the user's speed unit, e.g. 36 gives 22.37 in mph, 10 in m/s or 19.44 in kt.
     */
    public static double convertSpeed(double kmh) {
        switch (UnitSettings.getSpeedUnit()) {
            case 1:
                return kmh * 0.621371192237d;
            case 2:
                return kmh * 0.277777778d;
            case 3:
                return kmh * 0.5399568d;
            default:
                return kmh;
        }
    }

    /**
     * At most two decimals, with trailing zeros dropped, e.g. 6.21371 gives "6.21" and 1013.0
     * gives "1013".
     */
    public static String formatDecimal(double value) {
        return formatFixed(value, 2, true);
    }

    /**
     * One decimal, e.g. 5.55 gives "5.6". With trimZero a zero fraction is dropped, so 5.0 gives
     * "5" rather than "5.0".
     */
    public static String formatValue(double value, boolean trimZero) {
        return formatFixed(value, 1, trimZero);
    }

    /**
     * One decimal with a zero fraction dropped, e.g. 0.3 gives "0.3" and 118.0 gives "118".
     */
    public static String formatValue(double value) {
        return formatValue(value, true);
    }

    /**
     * A fraction from 0 to 1 as a whole percent, e.g. 0.456 gives "46%".
     */
    public static String formatRatio(double fraction) {
        return Math.round(fraction * 100.0d) + "%";
    }

    /**
     * A value already in percent, rounded to a whole number, e.g. 45.6 gives "46%".
     */
    public static String formatPercent(double percent) {
        return Math.round(percent) + "%";
    }

    /**
     * The whole number as plain digits, e.g. -3 gives "-3".
     */
    public static String formatInteger(int value) {
        return Integer.toString(value);
    }

    /**
     * The condition text for a weather code (the 1 to 44 condition codes the data sources map
     * to), e.g. 1 gives "Sunny" and 33 "Clear". Unknown codes give "".
     */
    public static String getWeatherDescription(int code) {
        int resId;
        switch (code) {
            case 1:
                resId = StringIds.co_sunny;
                break;
            case 2:
                resId = StringIds.co_mostly_sunny;
                break;
            case 3:
                resId = StringIds.co_partly_sunny;
                break;
            case 4:
            case 36:
                resId = StringIds.co_intermittent_clouds;
                break;
            case 5:
                resId = StringIds.co_hazy_sunshine;
                break;
            case 6:
            case 38:
                resId = StringIds.co_mostly_cloudy;
                break;
            case 7:
                resId = StringIds.co_cloudy;
                break;
            case 8:
                resId = StringIds.co_overcast;
                break;
            case 11:
                resId = StringIds.co_fog;
                break;
            case 12:
                resId = StringIds.co_showers;
                break;
            case 13:
            case 40:
                resId = StringIds.co_mostly_cloudy_showers;
                break;
            case 14:
                resId = StringIds.co_partly_sunny_showers;
                break;
            case 15:
                resId = StringIds.co_storms;
                break;
            case 16:
            case 42:
                resId = StringIds.co_mostly_cloudy_storms;
                break;
            case 17:
                resId = StringIds.co_partly_sunny_storms;
                break;
            case 18:
                resId = StringIds.co_rain;
                break;
            case 19:
                resId = StringIds.co_flurries;
                break;
            case 20:
            case 43:
                resId = StringIds.co_mostly_cloudy_flurries;
                break;
            case 21:
                resId = StringIds.co_partly_sunny_flurries;
                break;
            case 22:
                resId = StringIds.co_snow;
                break;
            case 23:
            case 44:
                resId = StringIds.co_mostly_cloudy_snow;
                break;
            case 24:
                resId = StringIds.Accu_Ice;
                break;
            case 25:
                resId = StringIds.co_sleet;
                break;
            case 26:
                resId = StringIds.co_freezing_rain;
                break;
            case 29:
                resId = StringIds.co_rain_and_snow;
                break;
            case 30:
                resId = StringIds.co_hot;
                break;
            case 31:
                resId = StringIds.co_cold;
                break;
            case 32:
                resId = StringIds.co_windy;
                break;
            case 33:
                resId = StringIds.co_clear;
                break;
            case 34:
                resId = StringIds.co_mostly_clear;
                break;
            case 35:
                resId = StringIds.co_partly_cloudy;
                break;
            case 37:
                resId = StringIds.co_hazy_moonlight;
                break;
            case 39:
                resId = StringIds.co_partly_cloudy_showers;
                break;
            case 41:
                resId = StringIds.co_partly_cloudy_storms;
                break;
            default:
                return "";
        }
        return WeatherAppBase.instance.getString(resId);
    }

    /**
     * Draws the drawable at width by height, centred on (centerX, centerY).
     */
    public static void drawDrawable(Canvas canvas, Drawable drawable, float centerX, float centerY,
                                    float width, float height) {
        int left = Math.round(centerX - width / 2f);
        int top = Math.round(centerY - height / 2f);
        drawable.setBounds(left, top, left + Math.round(width), top + Math.round(height));
        drawable.draw(canvas);
    }

    /**
     * Inflates the layout with the parent's layout parameters but without attaching it, e.g. to
     * measure a throwaway tab.
     */
    public static View inflateTab(ViewGroup parent, LayoutInflater inflater, int layoutId) {
        return inflater.inflate(layoutId, parent, false);
    }

    /**
     * The value with the given number of decimals and a '.' separator; with trimZero, trailing
     * zeros of the fraction and a bare point are dropped.
     */
    private static String formatFixed(double value, int decimals, boolean trimZero) {
        String text = String.format(Locale.US, "%." + decimals + "f", value);
        if (trimZero && text.indexOf('.') >= 0) {
            int end = text.length();
            while (text.charAt(end - 1) == '0') {
                end--;
            }
            if (text.charAt(end - 1) == '.') {
                end--;
            }
            text = text.substring(0, end);
        }
        return text;
    }
}
