package fenvaro.lib.weather.remote_view.app_widgets;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.os.Bundle;

import app.weather.ids.DownloadJob;
import app.weather.ids.WeatherIconType;
import app.widget2.WidgetRenderer;

/**
 * Common part of the home-screen widget providers: on an update (from the launcher, or from the
 * app through WidgetUpdater) and when the launcher resizes a widget, its widgets are drawn again
 * by a WidgetRenderer in the style of their kind, on the widget thread.
 */
public abstract class BaseWidget extends AppWidgetProvider {

    /** The style the widgets of this provider are drawn in. */
    public abstract DownloadJob getStyle();

    @Override
    public void onUpdate(Context context, AppWidgetManager manager, int[] widgetIds) {
        Context appContext = context.getApplicationContext();
        WidgetRenderer renderer = new WidgetRenderer(getClass(), getStyle());
        WeatherIconType.submit(() -> renderer.update(appContext, widgetIds));
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager manager, int widgetId, Bundle options) {
        onUpdate(context, manager, new int[]{widgetId});
    }
}
