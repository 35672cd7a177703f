package storage;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.core.app.NotificationCompat;

import app.city.CityDataManager;
import app.city.CityListManager;
import app.util.ClickGuard;
import model.AlertInfo;
import model.HourlyItem;
import v7.HourlyAdapter;

import fenvaro.lib.weather.base.WeatherAppBase;

/**
 * What the ongoing weather notification is posted with: the app name, the small icon, the city it
 * shows and the notification id (NotificationWeatherWorker sets it, PreferenceStore.updateNotification
 * posts it).
 */
public final class NotificationConfig {
    /** Channel of the ongoing weather notification. */
    public static final String CHANNEL_ID = "W2021_NOTIFICATION_WEATHER_CHANNEL_ID";

    public final String appName;
    public final int iconResId;
    public final int cityId;
    public final int notificationId;

    public NotificationConfig(String appName, int iconResId, int cityId, int notificationId) {
        this.appName = appName;
        this.iconResId = iconResId;
        this.cityId = cityId;
        this.notificationId = notificationId;
    }

    /**
     * Posts (or replaces) the ongoing notification with the city's current weather: the city name
     * and temperature as title, the weather text and today's range as text, the weather icon as
     * large icon. A city that no longer exists cancels the notification.
     */
    public void post(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            return;
        }
        CityDataManager city = CityListManager.findCityById(cityId);
        if (city == null) {
            notificationManager.cancel(notificationId);
            return;
        }
        String title = city.cityInfo.cityName;
        String text = appName;
        Bitmap largeIcon = null;
        HourlyItem now = city.dataRunnable.getCurrentHourly();
        if (now != null) {
            title = title + " " + ClickGuard.formatTemperature(now.temperature, true);
            text = now.description;
            Drawable drawable = now.iconRes != 0 ? HourlyAdapter.getDrawable(now.iconRes) : null;
            if (drawable != null) {
                largeIcon = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(largeIcon);
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
            }
        }
        AlertInfo today = city.dataRunnable.getCurrentDaily();
        if (today != null) {
            String range = ClickGuard.formatTemperatureRange(today.maxTemp, today.minTemp, true);
            text = text != null ? text + "  " + range : range;
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(iconResId)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setShowWhen(true)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setContentTitle(title)
                .setContentText(text)
                .setSubText(appName);
        if (largeIcon != null) {
            builder.setLargeIcon(largeIcon);
        }
        Notification notification = builder.build();
        Intent intent = WeatherAppBase.instance.createIntentForId(cityId);
        notification.contentIntent = PendingIntent.getActivity(context, notificationId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        notificationManager.notify(notificationId, notification);
    }
}
