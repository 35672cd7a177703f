package app.widget2;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import app.city.WeatherContext;
import widget.SizedWidgetEntry;
import widget.StyleWidgetEntry;
import widget.WidgetRegistry;

/**
 * Asks the installed home-screen widgets to redraw, by sending each widget provider of
 * WidgetRegistry an update broadcast with its widget ids.
 */
public abstract class WidgetUpdater {

    /**
     * Redraws every widget of the app.
     */
    public static void update() {
        Context context = WeatherContext.appContext;
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        Object[] entries;
        synchronized (WidgetRegistry.widgets) {
            entries = WidgetRegistry.widgets.toArray();
        }
        for (Object entry : entries) {
            Class<?> widgetClass = entry instanceof StyleWidgetEntry
                    ? ((StyleWidgetEntry) entry).widgetClass
                    : ((SizedWidgetEntry) entry).widgetClass;
            int[] widgetIds = manager.getAppWidgetIds(new ComponentName(context, widgetClass));
            if (widgetIds.length == 0) {
                continue;
            }
            Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            intent.setClass(context, widgetClass);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds);
            context.sendBroadcast(intent);
        }
    }

    /**
     * Called when the data of a city changed. Each widget reads the city it shows when it draws,
     * so all widgets are redrawn.
     */
    public static void update(int cityId, boolean updated) {
        update();
    }
}
