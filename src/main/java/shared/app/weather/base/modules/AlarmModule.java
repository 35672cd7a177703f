package shared.app.weather.base.modules;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import common.app.weather.data.prefs.CityPrefs;

import fenvaro.app.weather.app_base.service.WeatherServiceBase;

import weathercore.app.base.data.city.City;

import java.util.Calendar;

/**
 * The daily push: at the time the user picked ("HH:mm", none when off) an alarm starts the
 * service, which then shows the current city's weather of the day.
 */
public class AlarmModule extends ServiceModule {
    public static final String ACTION_DAILY_PUSH = "older.weather.action.DAILY_PUSH";

    public PendingIntent pushIntent;

    public AlarmModule(WeatherServiceBase service) {
        super(service);
    }

    /**
     * A start by the push alarm shows the push first; every start schedules the next one.
     */
    @Override
    public void onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_DAILY_PUSH.equals(intent.getAction())) {
            push();
        }
        super.onStartCommand(intent, flags, startId);
    }

    /**
     * Schedules the alarm for the next time the push time comes round.
     */
    @Override
    public void start() {
        String time = CityPrefs.getDailyPushTime();
        if (time == null) {
            return;
        }
        String[] parts = time.split(":");
        if (parts.length < 2) {
            return;
        }
        Calendar next = Calendar.getInstance();
        try {
            next.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[0].trim()));
            next.set(Calendar.MINUTE, Integer.parseInt(parts[1].trim()));
        } catch (NumberFormatException e) {
            return;
        }
        next.set(Calendar.SECOND, 0);
        next.set(Calendar.MILLISECOND, 0);
        if (next.getTimeInMillis() <= System.currentTimeMillis()) {
            next.add(Calendar.DAY_OF_MONTH, 1);
        }
        AlarmManager alarmManager = (AlarmManager) service.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) {
            return;
        }
        Intent intent = new Intent(service, service.getClass()).setAction(ACTION_DAILY_PUSH);
        pushIntent = PendingIntent.getService(service, 124, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        alarmManager.set(AlarmManager.RTC_WAKEUP, next.getTimeInMillis(), pushIntent);
    }

    @Override
    public void stop() {
        if (pushIntent != null) {
            AlarmManager alarmManager = (AlarmManager) service.getSystemService(Context.ALARM_SERVICE);
            if (alarmManager != null) {
                alarmManager.cancel(pushIntent);
            }
            pushIntent = null;
        }
    }

    /**
     * Shows the current city's day over other apps; without the overlay permission there is no
     * window to show it in.
     */
    public void push() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(service)) {
            return;
        }
        int cityId = service.getCurrentCityId();
        for (City city : City.getAllCities()) {
            if (city.getCityId() == cityId) {
                service.notifyCity(city);
                return;
            }
        }
    }
}
