/*
 * Answers five notification-setting callbacks by enqueueing worker jobs. Both notification
 * callbacks restart NotificationWorker's work, both weather-notification callbacks restart
 * NotificationWeatherWorker's periodic work, and the daily-push callback restarts DailyPushWorker.
 */
package app.weather.ui;

import app.prefs.SchedulerCallbacks;
import fenvaro.lib.weather.base.base_worker.DailyPushWorker;
import fenvaro.lib.weather.base.base_worker.NotificationWeatherWorker;
import fenvaro.lib.weather.base.base_worker.NotificationWorker;

public final class NotificationScheduler extends SchedulerCallbacks {
    @Override
    public final void onNotificationSettingChanged() {
        NotificationWorker.enqueueNotificationWork();
    }

    @Override
    public final void onDailyPushSettingChanged() {
        DailyPushWorker.enqueueDailyPush();
    }

    @Override
    public final void onWeatherNotificationSettingChanged() {
        NotificationWeatherWorker.enqueuePeriodicWork();
    }

    /**
     * An option change is handled exactly like the setting change above.
     */
    @Override
    public final void onWeatherNotificationOptionChanged() {
        NotificationWeatherWorker.enqueuePeriodicWork();
    }

    @Override
    public final void onNotificationOptionChanged() {
        NotificationWorker.enqueueNotificationWork();
    }
}
