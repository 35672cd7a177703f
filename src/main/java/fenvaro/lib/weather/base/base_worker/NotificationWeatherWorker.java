/*
 * Keeps an ongoing weather notification for the current city in step with permission and settings,
 * refreshed by a 30-minute periodic worker. enqueuePeriodicWork starts a background task and
 * registers the periodic request. Each doWork run calls updateWeatherNotification, which either
 * stores a NotificationConfig for PreferenceStore to post or cancels the notification. The
 * notification id is derived from the app version code, so posting and cancelling use the same id
 * within one installed version.
 */
package fenvaro.lib.weather.base.base_worker;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;

import app.layoutids.DrawableIds;
import app.city.StringIds;
import app.task.DispatchTask;
import app.startup.WeatherUtils;
import storage.NotificationConfig;
import app.storage.PreferenceStore;
import v7.AppContext;


import fenvaro.lib.weather.base.WeatherAppBase;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class NotificationWeatherWorker extends Worker {

    public NotificationWeatherWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    public static void enqueuePeriodicWork() {
        // DispatchTask runs on the shared executor, separately from the WorkManager request queued
        // next.
        AppContext.executor.execute(new DispatchTask(4));

        // Enqueue work
        WeatherAppBase app = WeatherAppBase.instance;
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(NotificationWeatherWorker.class, 30L, TimeUnit.MINUTES)
                .build();
        // KEEP leaves an already scheduled request with this name in place and drops the new one,
        // so calling this again does not reset the 30-minute period.
        WorkManagerImpl.getInstance(app).enqueueUniquePeriodicWork("NotificationWeatherWorker", ExistingPeriodicWorkPolicy.KEEP, request);
    }

    public static void updateWeatherNotification(@NonNull Context context) {
        // Config
        int appVersion;
        // Any failure reading the version code falls back to -1, which still gives a stable id.
        try {
            appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Throwable ignored) {
            appVersion = -1;
        }
        // Objects.hash combines the fixed key and the version code, so a new version code gives a
        // new id. The cancel below therefore reaches only a notification posted under the current
        // version's id.
        int id = Objects.hash("W2021_NOTIFICATION_WEATHER", appVersion);

        // Before API 33 there is no runtime notification permission, so it counts as granted.
        final boolean hasNotificationPermission = Build.VERSION.SDK_INT < 33
                || context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
        boolean weatherNotification = PreferenceStore.getInstance().getBoolean("noti.weather?", true);
        int currentCityId = WeatherUtils.getCurrentCityId();

        // All three must hold to post. Lost permission, the setting turned off, or no current city
        // (-1) each lead to the cancel branch.
        if (hasNotificationPermission && weatherNotification && currentCityId != -1) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // Create channel
            if (Build.VERSION.SDK_INT >= 26 && notificationManager.getNotificationChannel(NotificationConfig.CHANNEL_ID) == null) {
                // Channels exist only from API 26. This runs only when the channel does not exist yet.
                NotificationChannel channel = new NotificationChannel(NotificationConfig.CHANNEL_ID, context.getResources()
                        .getString(StringIds.w_Settings_notification_weather), NotificationManager.IMPORTANCE_LOW);
                // Low importance plus no badge, lights, vibration or sound keeps the ongoing
                // notification silent.
                channel.setShowBadge(false);
                channel.enableLights(false);
                channel.enableVibration(false);
                channel.setSound(null, null);
                notificationManager.createNotificationChannel(channel);
            }

            // Config
            String appName = context.getString(StringIds.app_name);
            int iconResId = DrawableIds.base_ic_notification;
            // The class lock covers both the static assignment and the update call, so other code
            // synchronized on PreferenceStore.class cannot run between them.
            synchronized (PreferenceStore.class) {
                PreferenceStore.notificationConfig = new NotificationConfig(appName, iconResId, currentCityId, id);
                PreferenceStore.updateNotification();
            }
        } else {
            // Cancel
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(id);
        }
    }

    @NonNull
    @Override
    public final Result doWork() {
        // This always returns success, so WorkManager never retries a run; the next refresh comes
        // from the periodic schedule.
        updateWeatherNotification(getApplicationContext());

        return Result.success();
    }
}
