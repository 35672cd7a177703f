package common.app.weather.data.prefs;

import android.content.res.Resources;

import app.prefs.DisplaySettings;
import app.prefs.NotifySettings;
import app.prefs.UnitSettings;
import app.storage.PreferenceStore;

/**
 * The older screens' settings, kept in the program's settings store. The older screens number
 * the choices in their own order (the positions of their pickers); this class converts them to
 * and from the program's codes.
 */
public abstract class CityPrefs {

    /**
     * The date patterns of the date format choices 0, 1 and 2.
     */
    public static final String[] DATE_PATTERNS = {"yyyy/MM/dd", "dd/MM/yyyy", "MM/dd/yyyy"};

    /**
     * The city last shown; -1 when none was stored. The program keeps the same id as its
     * notification city.
     */
    public static int getCurrentCityId() {
        return PreferenceStore.getInstance().getInt("noti.cityId", -1);
    }

    public static void setCurrentCityId(int cityId) {
        PreferenceStore.getInstance().edit().putInt("noti.cityId", cityId).apply();
        NotifySettings.pendingPush = cityId;
    }

    /**
     * The stored current city id, even when that city no longer exists.
     */
    public static int getLastCityId() {
        return getCurrentCityId();
    }

    /**
     * The date pattern, for example "yyyy/MM/dd".
     */
    public static String getDatePattern() {
        return UnitSettings.getFullDateFormat();
    }

    /**
     * The same as getDatePattern.
     */
    public static String getDateFormat() {
        return getDatePattern();
    }

    /**
     * Stores one of the DATE_PATTERNS; any other pattern stores the first.
     */
    public static void setDateFormat(String pattern) {
        int index = 0;
        for (int i = 0; i < DATE_PATTERNS.length; i++) {
            if (DATE_PATTERNS[i].equals(pattern)) {
                index = i;
            }
        }
        UnitSettings.setDateFormat(index);
    }

    public static boolean is24HourFormat() {
        return UnitSettings.is24HourFormat();
    }

    public static boolean is24Hour() {
        return UnitSettings.is24HourFormat();
    }

    /**
     * Forces the 24-hour or the 12-hour clock.
     */
    public static void set24Hour(boolean is24Hour) {
        UnitSettings.setTimeFormat(is24Hour ? 1 : 2);
    }

    /**
     * 0 follows the device, 1 is 24-hour, 2 is 12-hour.
     */
    public static int getTimeFormat() {
        return UnitSettings.getTimeFormat();
    }

    public static void setTimeFormat(int format) {
        UnitSettings.setTimeFormat(format);
    }

    public static boolean isCelsius() {
        return UnitSettings.isCelsius();
    }

    public static void setCelsius(boolean celsius) {
        UnitSettings.setCelsius(celsius);
    }

    /**
     * 0 is miles/h, 1 is m/s, 2 is km/h (knots also read as km/h).
     */
    public static int getWindUnit() {
        return olderUnit(UnitSettings.getSpeedUnit());
    }

    public static void setWindUnit(int unit) {
        UnitSettings.setSpeedUnit(unitOfOlder(unit));
    }

    /**
     * 0 is inches, 1 is cm, 2 is mm.
     */
    public static int getPrecipitationUnit() {
        return olderUnit(UnitSettings.getPrecipitationUnit());
    }

    public static void setPrecipitationUnit(int unit) {
        UnitSettings.setPrecipitationUnit(unitOfOlder(unit));
    }

    /**
     * The older settings' number of a speed or precipitation unit: the app's units 1 and 2 are
     * the older 0 and 1, every other unit is the older 2.
     */
    private static int olderUnit(int unit) {
        return unit == 1 || unit == 2 ? unit - 1 : 2;
    }

    /**
     * The app's speed or precipitation unit of an older number: 0 and 1 are the app's 1 and 2,
     * every other number is the app's 0.
     */
    private static int unitOfOlder(int unit) {
        return unit == 0 || unit == 1 ? unit + 1 : 0;
    }

    /**
     * 0 is miles, 1 is km (nautical miles also read as km).
     */
    public static int getVisibilityUnit() {
        return UnitSettings.getDistanceUnit() == 1 ? 0 : 1;
    }

    public static void setVisibilityUnit(int unit) {
        UnitSettings.setDistanceUnit(unit == 0 ? 1 : 0);
    }

    /**
     * 0 follows the device, 1 large, 2 very large, 3 largest.
     */
    public static int getFontSize() {
        switch (DisplaySettings.getFontScale()) {
            case 2:
                return 1;
            case 3:
                return 2;
            case 4:
                return 3;
            default:
                return 0;
        }
    }

    public static void setFontSize(int size) {
        switch (size) {
            case 1:
                DisplaySettings.setFontScale(2);
                break;
            case 2:
                DisplaySettings.setFontScale(3);
                break;
            case 3:
                DisplaySettings.setFontScale(4);
                break;
            default:
                DisplaySettings.setFontScale(0);
                break;
        }
    }

    /**
     * The text scale of the font size: the device's own scale, 1.2, 1.4 or 1.6.
     */
    public static float getFontScale() {
        switch (getFontSize()) {
            case 1:
                return 1.2f;
            case 2:
                return 1.4f;
            case 3:
                return 1.6f;
            default:
                return Resources.getSystem().getConfiguration().fontScale;
        }
    }

    /**
     * 0 simple, 1 circular, 2 square.
     */
    public static int getThemeStyle() {
        return DisplaySettings.getThemeMode();
    }

    /**
     * Whether the ongoing weather notification is on.
     */
    public static boolean isServiceEnabled() {
        return PreferenceStore.getInstance().getBoolean("noti.weather?", true);
    }

    public static void setServiceEnabled(boolean enabled) {
        NotifySettings.setWeatherNotification(enabled);
    }

    /**
     * The same as isServiceEnabled.
     */
    public static boolean isNotificationEnabled() {
        return isServiceEnabled();
    }

    /**
     * Whether headline notifications are on.
     */
    public static boolean isHeadlineEnabled() {
        return PreferenceStore.getInstance().getBoolean("older.headline?", true);
    }

    public static void setHeadlineEnabled(boolean enabled) {
        PreferenceStore.getInstance().edit().putBoolean("older.headline?", enabled).apply();
    }

    /**
     * Degrees of cooling that trigger the temperature reminder; 0 is off.
     */
    public static int getTempRemindDrop() {
        return NotifySettings.getTempThresholds()[1];
    }

    /**
     * Degrees of warming that trigger the temperature reminder; 0 is off.
     */
    public static int getTempRemindRise() {
        return NotifySettings.getTempThresholds()[0];
    }

    public static void setTempRemind(int drop, int rise) {
        NotifySettings.setTempThresholds(rise, drop);
    }

    /**
     * Whether alerts are shown as a dialog over other apps rather than as a notification.
     */
    public static boolean isAlertWithDialog() {
        return PreferenceStore.getInstance().getBoolean("noti.alert.dialog?", true);
    }

    public static void setAlertWithDialog(boolean withDialog) {
        NotifySettings.setAlertDialogEnabled(withDialog);
    }

    /**
     * The daily push time as "HH:mm"; null when the daily push is off.
     */
    public static String getDailyPushTime() {
        return PreferenceStore.getInstance().getString("push.daily", null);
    }

    public static void setDailyPushTime(String time) {
        NotifySettings.setDailyPush(time);
    }
}
