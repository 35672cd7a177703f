package shared.app.weather.base.modules;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;

import atreides.app.weather.base.entities.WeatherAlertEntity;

import common.app.weather.data.prefs.CityPrefs;

import fenvaro.app.weather.app_base.service.WeatherServiceBase;

import weathercore.app.base.data.city.City;

import java.util.HashMap;
import java.util.HashSet;

import weather.forecast.alert.storm.radar.R;

/**
 * Tells the user about new weather alerts of the saved cities: each unread alert once, as a dialog
 * over other apps when the user chose that (and the overlay permission is granted), else as a
 * notification that opens the city. Alerts are checked on start and whenever a city's alerts
 * change.
 */
public class ForecastModule extends ServiceModule {
    public static final String CHANNEL_ID = "older_weather_alert";

    /**
     * The cities watched since start, with the listener on each.
     */
    public final HashMap<City, City.OnChangeListener> watched = new HashMap<>();
    /**
     * "cityId:alertId" of every alert already shown while the service lives.
     */
    public final HashSet<String> shownAlerts = new HashSet<>();

    public ForecastModule(WeatherServiceBase service) {
        super(service);
    }

    @Override
    public void start() {
        for (final City city : City.getAllCities()) {
            City.OnChangeListener listener = new City.OnChangeListener() {
                @Override
                public void onChanged(int flags) {
                    if ((flags & City.FLAG_ALERT) != 0) {
                        checkAlerts(city);
                    }
                }

                @Override
                public void onStateChanged(int updateFlags) {
                    // Only new data can bring new alerts; a refresh starting or failing cannot.
                }
            };
            watched.put(city, listener);
            city.addListener(listener);
            checkAlerts(city);
        }
    }

    @Override
    public void stop() {
        for (City city : watched.keySet()) {
            city.removeListener(watched.get(city));
        }
        watched.clear();
    }

    /**
     * Shows every unread alert of the city that has not been shown yet.
     */
    public void checkAlerts(City city) {
        for (WeatherAlertEntity alert : city.getAlerts()) {
            if (alert.isRead() || !shownAlerts.add(city.getCityId() + ":" + alert.getId())) {
                continue;
            }
            if (CityPrefs.isAlertWithDialog()
                    && (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(service))) {
                service.notifyAlert(city, alert);
            } else {
                notifyAlert(city, alert);
            }
        }
    }

    /**
     * Posts the alert as a notification; without the notification permission nothing is posted.
     */
    public void notifyAlert(City city, WeatherAlertEntity alert) {
        if (Build.VERSION.SDK_INT >= 33
                && service.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    service.getString(R.string.w_Settings_alert_with_notification), NotificationManager.IMPORTANCE_HIGH));
        }
        int id = (city.getCityId() + ":" + alert.getId()).hashCode();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(service, CHANNEL_ID)
                .setSmallIcon(R.drawable.base_ic_alert_orange)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentTitle(alert.getTitle() + " · " + city.getCityEntity().getCityName())
                .setContentText(alert.getAlertText())
                .setContentIntent(PendingIntent.getActivity(service, id, service.createAlertIntent(city.getCityId()),
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        manager.notify(id, builder.build());
    }
}
