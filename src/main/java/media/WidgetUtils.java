/*
 * Static one-call wrappers around platform APIs for widget pinning and listing, notification
 * channels, foreground-service pending intents, receiver registration and BitmapFactory.Options
 * color fields. Each method passes its arguments through, adding only the fixed values written in
 * its body.
 */
package media;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

import android.content.BroadcastReceiver;

import fenvaro.lib.weather.base.WeatherAppBase;

import java.util.List;

public abstract class WidgetUtils {
    public static boolean requestPinWidget(AppWidgetManager appWidgetManager, ComponentName componentName,
            PendingIntent pendingIntent) {
        // The extras argument is passed as null; the returned boolean is the platform's answer to
        // the pin request.
        return appWidgetManager.requestPinAppWidget(componentName, null, pendingIntent);
    }

    /**
     * outColorSpace and outConfig are output fields of BitmapFactory.Options; these two helpers
     * reset them to null.
     */
    public static void clearOutColorSpace(BitmapFactory.Options options) {
        options.outColorSpace = null;
    }

    public static void clearOutConfig(BitmapFactory.Options options) {
        options.outConfig = null;
    }

    public static NotificationChannel createUpdateChannel(String channelName) {
        // The channel id is always "Widget Update Service", so only the visible name varies
        // between calls; its importance value is lower than the one createChannel passes.
        return new NotificationChannel("Widget Update Service", channelName, 2);
    }

    public static NotificationChannel createChannel(String channelId, String channelName) {
        return new NotificationChannel(channelId, channelName, 3);
    }

    public static PendingIntent createAppForegroundIntent(
            Application application, int requestCode, Intent intent) {
        // Both foreground-intent helpers pass the same flags value and differ only in the Context
        // subtype they accept.
        return PendingIntent.getForegroundService(application, requestCode, intent, 201326592);
    }

    public static PendingIntent createWeatherForegroundIntent(WeatherAppBase weatherAppBase, int requestCode, Intent intent) {
        return PendingIntent.getForegroundService(weatherAppBase, requestCode, intent, 201326592);
    }

    public static ColorSpace getSrgbColorSpace() {
        return ColorSpace.get(ColorSpace.Named.SRGB);
    }

    public static List<AppWidgetProviderInfo> getInstalledWidgetProviders(AppWidgetManager appWidgetManager, String packageName) {
        return appWidgetManager.getInstalledProvidersForPackage(packageName, null);
    }

    public static void setChannelId(Notification.Builder builder, String channelId) {
        builder.setChannelId(channelId);
    }

    public static void registerReceiver(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        context.registerReceiver(broadcastReceiver, intentFilter, 2);
    }

    public static void clearPreferredColorSpace(BitmapFactory.Options options) {
        options.inPreferredColorSpace = null;
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }
}
