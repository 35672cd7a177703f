/*
 * Runs every three hours to raise two kinds of reminder for the current city. One is a weather
 * alert, shown as a notification and optionally as an overlay card; the other fires when
 * tomorrow's temperature differs from today's by a configured amount. enqueueNotificationWork
 * registers the unique periodic request, and doWork builds two NotificationTask handlers and
 * dispatches each by its type. Both branches act only outside the main process, between 07:00 and
 * 22:59 local time. Each throttles itself through a timestamp in PreferenceStore that is written
 * only after something was shown.
 */
package fenvaro.lib.weather.base.base_worker;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;

import app.city.CityDataManager;
import app.city.CityListManager;
import app.util.ClickGuard;
import notification.NotificationTask;
import app.prefs.NotifySettings;
import app.prefs.UnitSettings;
import app.layoutids.DrawableIds;
import app.city.StringIds;
import app.startup.WeatherUtils;
import app.storage.PreferenceStore;
import app.tasks.DispatchRunnable;
import v7.HourlyAdapter;
import data.AlertData;
import model.AlertInfo;


import fenvaro.lib.weather.base.WeatherAppBase;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;

public class NotificationWorker extends Worker {

    public NotificationWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    public static void enqueueNotificationWork() {
        // Enqueue work
        WeatherAppBase app = WeatherAppBase.instance;
        // The content URI trigger set is empty on every API level and no network is required, so a
        // run does not wait for connectivity.
        LinkedHashSet contentUriTriggers = new LinkedHashSet<>();
        Set triggers = Build.VERSION.SDK_INT >= 24
                ? CollectionsKt.toSet(contentUriTriggers)
                : EmptySet.INSTANCE;
        Constraints constraints = new Constraints(NetworkType.NOT_REQUIRED, false, false, false, false,
                -1L, -1L, triggers);
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(NotificationWorker.class, 3L, TimeUnit.HOURS)
                .setConstraints(constraints)
                .build();
        // KEEP keeps an existing schedule with this name, so enqueueing again does not restart the
        // three-hour period.
        WorkManagerImpl.getInstance(app).enqueueUniquePeriodicWork("NotificationWorker", ExistingPeriodicWorkPolicy.KEEP, request);
    }

    @NonNull
    @Override
    public final Result doWork() {
        // List all notifications handler
        LinkedList<NotificationTask> handlers = new LinkedList<>();
        WeatherAppBase app = WeatherAppBase.instance;
        if (app != null) {
            handlers.add(new NotificationTask(app, 1));
            handlers.add(new NotificationTask(WeatherAppBase.instance, 0));
        }

        // Handle all
        for (NotificationTask handler : handlers) {
            // A type of 0 runs the alert branch and any other value runs the temperature branch.
            // Every path ends in continue, so a skip in one branch never stops the other.
            switch (handler.type) {
                // Alert branch; it acts only when isMainProcess() returns false.
                case 0: {
                    // Weather alert
                    if (WeatherAppBase.isMainProcess() || WeatherAppBase.isMainProcess()) {
                        continue;
                    }
                    long lastAlert = PreferenceStore.getInstance().getLong("noti.alert.last", 0L);
                    // A missing timestamp reads as 0, so the first run is never throttled.
                    // 259,200,000 ms is 3 × 86,400,000 ms, and the window also needs lastAlert <
                    // now, so a timestamp in the future does not block.
                    long now = System.currentTimeMillis();
                    // At most once every 3 days
                    if (lastAlert < now && now < lastAlert + 259200000L) {
                        continue;
                    }
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(now);
                    int hour = calendar.get(Calendar.HOUR_OF_DAY);
                    // HOUR_OF_DAY 7 to 22 inclusive means 07:00 through 22:59. Outside that range
                    // nothing is shown and the timestamp is unchanged, so a later run tries again.
                    if (hour >= 7 && hour <= 22) {
                        CityDataManager city = CityListManager.findCityById(WeatherUtils.getCurrentCityId());
                        if (city == null) {
                            continue;
                        }
                        // A nonzero resolveFlags(32) result requests a city update with
                        // dispatchUpdate(32) and skips this run, so an alert is shown only while
                        // that flag is clear.
                        if (city.resolveFlags(32) != 0) {
                            city.toString();
                            city.dispatchUpdate(32);
                            continue;
                        }
                        // A null result from peekNearby leads to the second flag check further
                        // down instead of a notification.
                        AlertData alert = city.dataRunnable.peekNearby();
                        if (alert != null) {
                            city.toString();
                            Context context = handler.context;
                            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                            boolean notified;
                            // notified records whether a system notification was posted. A missing
                            // NotificationManager, or POST_NOTIFICATIONS denied on API 33+, leaves
                            // it false, but the overlay card may still be shown.
                            if (notificationManager != null) {
                                int sdk = Build.VERSION.SDK_INT;
                                if (sdk < 33 || context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                                    // Create channel
                                    if (sdk >= 26 && notificationManager.getNotificationChannel("W2021_ALERT_PUSH_CHANNEL_ID") == null) {
                                        // High importance is set when the channel is first
                                        // created; later runs reuse the existing channel as it is.
                                        notificationManager.createNotificationChannel(new NotificationChannel("W2021_ALERT_PUSH_CHANNEL_ID", context.getResources()
                                                .getString(StringIds.w_Settings_alert_with_notification), NotificationManager.IMPORTANCE_HIGH));
                                    }
                                    // Large icon tinted with the alert color
                                    Drawable drawable = ContextCompat.getDrawable(context, DrawableIds.base_ic_alert_orange);
                                    Bitmap largeIcon = null;
                                    if (drawable != null) {
                                        // An alert color of 0 leaves the drawable untinted.
                                        // mutate() gives this drawable its own state, so the
                                        // SRC_IN filter does not affect other drawables loaded
                                        // from the same resource.
                                        int color = alert.color;
                                        try {
                                            if (color != 0) {
                                                drawable = drawable.mutate();
                                                drawable.setColorFilter(new PorterDuffColorFilter(color,
                                                        PorterDuff.Mode.SRC_IN));
                                            }
                                            // The drawable is rendered into a 100x100 bitmap for
                                            // the large icon. Any exception while tinting or
                                            // drawing is swallowed and the notification is still
                                            // built; the large icon is set only if the bitmap was
                                            // created.
                                            largeIcon = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
                                            Canvas canvas = new Canvas(largeIcon);
                                            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                                            drawable.draw(canvas);
                                        } catch (Exception ignored) {
                                        }
                                    }
                                    // Priority 1 is NotificationCompat.PRIORITY_HIGH, which
                                    // applies on devices before API 26, where channels do not
                                    // exist.
                                    NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "W2021_ALERT_PUSH_CHANNEL_ID")
                                            .setSmallIcon(DrawableIds.base_ic_alert_orange)
                                            .setShowWhen(true)
                                            .setAutoCancel(true)
                                            .setPriority(1)
                                            .setContentTitle(alert.title)
                                            .setContentText(alert.description);
                                    // The sub text is optional and is set only when the alert has
                                    // one.
                                    String subText = alert.subText;
                                    if (subText != null) {
                                        builder.setSubText(subText);
                                    }
                                    if (largeIcon != null) {
                                        builder.setLargeIcon(largeIcon);
                                    }
                                    Notification notification = builder.build();
                                    Intent intent = WeatherAppBase.instance.createIntent(city.cityInfo.cityId, alert);
                                    // The task's notificationId serves as both the PendingIntent
                                    // request code and the notification id. FLAG_UPDATE_CURRENT
                                    // refreshes the extras of an existing PendingIntent with that
                                    // code, and FLAG_IMMUTABLE meets the API 31+ rule that a
                                    // mutability flag be given.
                                    int notificationId = handler.notificationId;
                                    notification.contentIntent = PendingIntent.getActivity(context, notificationId, intent,
                                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                                    notificationManager.notify(notificationId, notification);
                                    notified = true;
                                } else {
                                    notified = false;
                                }
                            } else {
                                notified = false;
                            }
                            // Overlay dialog
                            boolean dialogShown;
                            // The overlay card needs the draw-over-apps permission and the
                            // "noti.alert.dialog?" setting, which defaults to on.
                            if (Settings.canDrawOverlays(context) && PreferenceStore.getInstance().getBoolean("noti.alert.dialog?", true)) {
                                AlertDialog[] dialogHolder = new AlertDialog[1];
                                CardView cardView = WeatherAppBase.instance.createCardView(alert, city, dialogHolder);
                                if (cardView != null) {
                                    // The card is built on the worker thread and handed to the
                                    // main looper with code 3, so the dialog work runs on the main
                                    // thread. dialogShown records the post, not whether the dialog
                                    // appeared.
                                    new Handler(Looper.getMainLooper()).post(new DispatchRunnable(handler, 3, dialogHolder, cardView));
                                    dialogShown = true;
                                } else {
                                    dialogShown = false;
                                }
                            } else {
                                dialogShown = false;
                            }
                            // The timestamp is written only when the notification or the overlay
                            // reached the user; if neither did, the alert is tried again on the
                            // next run.
                            if (!notified && !dialogShown) {
                                continue;
                            }
                            // apply() stores the value asynchronously; the time is read again here
                            // rather than reusing now.
                            PreferenceStore.getInstance().edit().putLong("noti.alert.last", System.currentTimeMillis()).apply();
                            continue;
                        }
                        // This is reached only when there is no nearby alert: the flag is checked
                        // again and an update requested when it is set.
                        if (city.resolveFlags(32) != 0) {
                            city.toString();
                            city.dispatchUpdate(32);
                            continue;
                        }
                        city.toString();
                    }
                    continue;
                }
                // Temperature branch, taken for any type other than 0.
                default: {
                    // Temperature change reminder
                    if (WeatherAppBase.isMainProcess()) {
                        continue;
                    }
                    // As used below, thresholds[0] is the warmer threshold and thresholds[1] the
                    // cooler one; both 0 turns this reminder off.
                    int[] thresholds = NotifySettings.getTempThresholds();
                    if (thresholds[0] == 0 && thresholds[1] == 0) {
                        continue;
                    }
                    long lastRemind = PreferenceStore.getInstance().getLong("noti.temp.last", 0L);
                    // 72,000,000 ms is 20 × 3,600,000 ms. As in the alert branch, a zero or future
                    // timestamp does not throttle.
                    long now = System.currentTimeMillis();
                    // At most once every 20 hours
                    if (lastRemind < now && now < lastRemind + 72000000L) {
                        continue;
                    }
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(now);
                    int hour = calendar.get(Calendar.HOUR_OF_DAY);
                    if (hour >= 7 && hour <= 22) {
                        int cityId = WeatherUtils.getCurrentCityId();
                        CityDataManager city = CityListManager.findCityById(cityId);
                        if (city == null) {
                            continue;
                        }
                        // Fewer than two daily entries means there is no today/tomorrow pair, so
                        // an update with code 8 is requested and the reminder waits for a later
                        // run.
                        ArrayList<AlertInfo> dailyList = city.dataRunnable.getDailyList(new int[]{2});
                        if (dailyList.size() < 2) {
                            city.dispatchUpdate(8);
                            continue;
                        }
                        AlertInfo today = dailyList.get(0);
                        AlertInfo tomorrow = dailyList.get(1);
                        // The larger of the max and min temperature changes wins, and on equal
                        // magnitudes the min change is used. Example: today 10/20 and tomorrow
                        // 12/26 give change 6 and minChange 2, so change stays 6.
                        double change = tomorrow.maxTemp - today.maxTemp;
                        double minChange = tomorrow.minTemp - today.minTemp;
                        if (!(Math.abs(change) > Math.abs(minChange))) {
                            change = minChange;
                        }
                        boolean celsius = UnitSettings.isCelsius();
                        if (!celsius) {
                            // Multiplying by 1.8 turns a Celsius-degree difference into Fahrenheit
                            // degrees; no 32 offset applies to a difference. Example: 6 becomes
                            // 10.8.
                            change *= 1.8;
                        }
                        boolean warmer;
                        int coolerThreshold = thresholds[1];
                        // The cooler test comes first, and a threshold of 0 or less disables its
                        // direction. With thresholds {5, 5}, change 6 fails the cooler test and 6
                        // >= 5 sets warmer to true; change -3 meets neither test and ends this
                        // branch.
                        if (coolerThreshold > 0 && change <= -coolerThreshold) {
                            warmer = false;
                        } else {
                            int warmerThreshold = thresholds[0];
                            if (warmerThreshold <= 0 || !(change >= warmerThreshold)) {
                                continue;
                            }
                            warmer = true;
                        }
                        // The title puts today's min to max range after the city name. The message
                        // ends with the change to two decimals and the unit, for example "
                        // 6.00°C".
                        String temps = ClickGuard.formatTemperatureRange(today.minTemp, today.maxTemp, true);
                        String title = city.cityInfo.cityName + " " + temps;
                        StringBuilder builder = new StringBuilder();
                        int messageResId = warmer ? StringIds.w_Settings_notification_temp_remind_warmer
                                : StringIds.w_Settings_notification_temp_remind_cooler;
                        Context context = handler.context;
                        String message = builder.append(context.getString(messageResId))
                                .append(String.format(Locale.US, " %.2f", Double.valueOf(change)))
                                .append(celsius ? "\u00b0C" : "\u00b0F").toString();
                        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                        // Create channel
                        if (Build.VERSION.SDK_INT >= 26 && notificationManager.getNotificationChannel("W2021_TEMP_REMIND_CHANNEL_ID") == null) {
                            notificationManager.createNotificationChannel(new NotificationChannel("W2021_TEMP_REMIND_CHANNEL_ID", context.getResources()
                                    .getString(StringIds.w_Settings_notification_temp_remind), NotificationManager.IMPORTANCE_LOW));
                        }
                        // Hot or cold icons follow the direction of the change. Because of the
                        // cast, the large resource must be a LayerDrawable; it is rendered into a
                        // 100x100 bitmap.
                        int smallIcon = warmer ? DrawableIds.base_ic_temp_remind_hot : DrawableIds.base_ic_temp_remind_cold;
                        LayerDrawable drawable = (LayerDrawable) HourlyAdapter.getDrawable(warmer
                                ? DrawableIds.base_ic_temp_remind_hot_large : DrawableIds.base_ic_temp_remind_cold_large);
                        Bitmap largeIcon = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(largeIcon);
                        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                        drawable.draw(canvas);
                        // Priority -1 is NotificationCompat.PRIORITY_LOW, in line with the
                        // low-importance channel for devices without channels.
                        Notification notification = new NotificationCompat.Builder(context, "W2021_TEMP_REMIND_CHANNEL_ID")
                                .setSmallIcon(smallIcon)
                                .setShowWhen(true)
                                .setAutoCancel(true)
                                .setLargeIcon(largeIcon)
                                .setPriority(-1)
                                .setContentTitle(title)
                                .setContentText(message)
                                .setSubText(context.getString(StringIds.w_Settings_notification_temp_remind))
                                .build();
                        // Tapping the notification opens the city by id, and notificationId again
                        // doubles as the PendingIntent request code.
                        Intent intent = WeatherAppBase.instance.createIntentForId(cityId);
                        int notificationId = handler.notificationId;
                        notification.contentIntent = PendingIntent.getActivity(context, notificationId, intent,
                                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        notificationManager.notify(notificationId, notification);
                        // The 20-hour window restarts only after a reminder was actually posted.
                        PreferenceStore.getInstance().edit().putLong("noti.temp.last", System.currentTimeMillis()).apply();
                    }
                    continue;
                }
            }
        }

        // The result is always success: skipped branches wait for the next periodic run rather
        // than a retry.
        return Result.success();
    }
}
