/*
 * Writes the notification settings (daily push time, alert-dialog flag, weather-notification flag
 * and the warmer/colder temperature thresholds) to PreferenceStore. After each write it calls the
 * matching SchedulerCallbacks method on every object in listeners. keySet and entries refer to
 * that same set object, so registering through any of the three names reaches the same callbacks.
 */
package app.prefs;

import app.storage.PreferenceStore;

import java.util.HashSet;

public abstract class NotifySettings {
    public static final HashSet<SchedulerCallbacks> listeners = new HashSet<>();

    public static final HashSet<SchedulerCallbacks> alertHandlers = new HashSet<>();

    /**
     * The same set as listeners, under the names the settings dialogs read it by.
     */
    public static final HashSet<SchedulerCallbacks> keySet = listeners;
    public static final HashSet<SchedulerCallbacks> entries = listeners;

    public static Integer pendingPush;

    /**
     * Returns a new two-element array with the warmer threshold at index 0 and the colder one at
     * index 1, each 0 when unset.
     */
    public static int[] getTempThresholds() {
        return new int[]{
                PreferenceStore.getInstance().getInt("noti.temp.warmer", 0),
                PreferenceStore.getInstance().getInt("noti.temp.colder", 0)
        };
    }

    public static void setDailyPush(String time) {
        PreferenceStore.getInstance().edit().putString("push.daily", time).apply();
        // No comparison with the stored value is made, so every registered callback is told once
        // per call even when the time is unchanged.
        for (SchedulerCallbacks callbacks : listeners) {
            callbacks.onDailyPushSettingChanged();
        }
    }

    public static void setAlertDialogEnabled(boolean enable) {
        PreferenceStore.getInstance().edit().putBoolean("noti.alert.dialog?", enable).apply();
        for (SchedulerCallbacks callbacks : listeners) {
            callbacks.onNotificationSettingChanged();
        }
    }

    public static void setWeatherNotification(boolean enable) {
        PreferenceStore.getInstance().edit().putBoolean("noti.weather?", enable).apply();
        for (SchedulerCallbacks callbacks : listeners) {
            callbacks.onWeatherNotificationSettingChanged();
        }
    }

    public static void setTempThresholds(int warmer, int colder) {
        // Both thresholds are put before anyone is told, and the listeners get a single
        // onNotificationOptionChanged call for the pair rather than one per value.
        PreferenceStore.getInstance().edit().putInt("noti.temp.warmer", warmer).apply();
        PreferenceStore.getInstance().edit().putInt("noti.temp.colder", colder).apply();
        for (SchedulerCallbacks callbacks : listeners) {
            callbacks.onNotificationOptionChanged();
        }
    }
}
