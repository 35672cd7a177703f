package shared.app.weather.base.modules;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.ServiceCompat;

import app.city.CityDataManager;
import app.city.CityListManager;
import app.util.ClickGuard;

import common.app.weather.data.prefs.CityPrefs;

import fenvaro.app.weather.app_base.service.WeatherServiceBase;

import model.AlertInfo;
import model.HourlyItem;

import weather.forecast.alert.storm.radar.R;

/**
 * The service's status bar notification: the current city's weather now and today's range. While
 * it is shown the service runs in the foreground; a tap opens the city.
 */
public class NotificationModule extends ServiceModule {
    public static final String CHANNEL_ID = "older_weather_service";
    public static final int NOTIFICATION_ID = 20190101;

    /**
     * Whether the service is in the foreground with the notification.
     */
    public boolean showing;

    public NotificationModule(WeatherServiceBase service) {
        super(service);
    }

    /**
     * Shows the notification when the user has it on, or when the service must run in the
     * foreground anyway.
     */
    @Override
    public void start() {
        if (!CityPrefs.isNotificationEnabled() && !service.shouldRunInForeground()) {
            return;
        }
        service.startForeground(NOTIFICATION_ID, buildNotification());
        showing = true;
    }

    @Override
    public void stop() {
        if (showing) {
            showing = false;
            ServiceCompat.stopForeground(service, ServiceCompat.STOP_FOREGROUND_REMOVE);
        }
    }

    /**
     * Texts follow the language, so the notification is built again.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (showing) {
            start();
        }
    }

    /**
     * "City 20°" over the weather text and today's high and low; only the app name while the
     * city or its forecast is not there yet.
     */
    public Notification buildNotification() {
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    service.getString(R.string.w_Settings_notification_weather), NotificationManager.IMPORTANCE_LOW));
        }
        int cityId = service.getCurrentCityId();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(service, CHANNEL_ID)
                .setSmallIcon(R.drawable.base_ic_notification)
                .setOngoing(true)
                .setShowWhen(false)
                .setContentTitle(service.getString(R.string.app_name));
        CityDataManager city = CityListManager.findCityById(cityId);
        if (city != null) {
            HourlyItem hourly = city.dataRunnable.getCurrentHourly();
            AlertInfo daily = city.dataRunnable.getCurrentDaily();
            if (hourly != null) {
                builder.setContentTitle(city.request.name + " " + ClickGuard.formatTemperature(hourly.temperature, false));
                String text = hourly.description;
                if (daily != null) {
                    text += "  " + ClickGuard.formatTemperatureRange(daily.high, daily.low, false);
                }
                builder.setContentText(text);
            } else {
                builder.setContentTitle(city.request.name);
            }
            builder.setContentIntent(PendingIntent.getActivity(service, cityId, service.createCityIntent(cityId, 0),
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        return builder.build();
    }
}
