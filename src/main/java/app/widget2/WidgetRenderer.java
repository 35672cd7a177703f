/*
 * Draws a home-screen widget by inflating its layout off-screen at a 200dp reference width with
 * the widget's aspect ratio, then binding style and data and rendering the result to a bitmap. The
 * bitmap goes into a RemoteViews root, padded and centered to fit the real widget size, and a
 * scale factor from rendered to real pixels is passed to the time-zone and view binding steps.
 * Tapping the image opens either the city's main screens or city management, depending on whether
 * a listener with a request was supplied.
 */
package app.widget2;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RemoteViews;

import app.forecast.AdPaidEventListener;
import model.CityUpdateRequest;
import app.weather.ids.DownloadJob;
import app.weather.ids.WeatherIconType;
import app.layoutids.LayoutIds;
import app.layoutids.ViewIds;
import app.widget.WidgetHelper;

import fenvaro.lib.weather.base.WeatherAppBase;

import java.util.TimeZone;

public final class WidgetRenderer extends WidgetRendererBase {
    /**
     * Describes the widget, including the layout to inflate and the city name; returned by getInfo
     * and passed by callers to drawWidget.
     */
    public final DownloadJob info;

    public WidgetRenderer(Class cls, DownloadJob info) {
        super(cls);
        this.info = info;
    }

    @Override
    public final DownloadJob getInfo() {
        return info;
    }

    @Override
    public final void drawWidget(int widgetId, DownloadJob info, AdPaidEventListener listener, float w, float h) {
        System.nanoTime();
        Context context = WeatherIconType.application;
        AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);

        String city = info.name;
        View widgetView = LayoutInflater.from(context).inflate(info.layoutId, null);
        // Render the view at a fixed 200dp width with the widget's aspect ratio
        float rw = w, rh = h;
        // With rw=300, rh=150 at density 2.0, the render becomes w=400 and h=400/300*150=200.
        w = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, context.getResources().getDisplayMetrics());
        h = w / rw * rh;
        WidgetHelper.measure(widgetView, (int) w, (int) h);

        bindStyle(widgetView, city);
        // The final flag is true only for widget ids that are multiples of five.
        bindData(widgetView, city, listener, false, widgetId % 5 == 0);
        WidgetHelper.layout(widgetView, widgetView.getMeasuredWidth(), widgetView.getMeasuredHeight());

        // Fit the rendered content inside the widget bounds and center it
        float f = w / h, s = rw / rh;
        // Fits the render into the widget: a wider render takes the full widget width, otherwise
        // the full height. For the example above f=s=2, so contentW=150*400/200=300, contentH=150,
        // and both margins are 0.
        float contentW = f > s ? rw : (rh * w / h);
        float contentH = f > s ? (h * rw / w) : rh;
        int marginX = (int) ((rw - contentW) / 2), marginY = (int) ((rh - contentH) / 2);
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), LayoutIds.widget_remote_root);
        // This padding passes the real widget size, rw by rh, to the root layout; the next call
        // centers the content with equal margins.
        remoteViews.setViewPadding(ViewIds.wrv_remote_Size, (int) rw, (int) rh, 0, 0);
        remoteViews.setViewPadding(ViewIds.wrv_remote_Padding, marginX, marginY, marginX, marginY);

        Bitmap bmp = WidgetHelper.toBitmap(widgetView);
        bmp.getAllocationByteCount();
        remoteViews.setImageViewBitmap(ViewIds.wrv_remote_ImageView, bmp);

        // Scale from render pixels to widget pixels, 300/400=0.75 in the example; a non-positive
        // result falls back to 1.
        f = contentW / w;
        f = f <= 0 ? 1 : f;
        // Without a listener the device's default zone is used.
        TimeZone timeZone = listener != null ? ((CityUpdateRequest) listener.request).timeZone : TimeZone.getDefault();
        bindTimeZone(widgetView, remoteViews, f, timeZone);
        // Stays true unless a next city exists (id not -1) and differs from the current city.
        boolean isDefCity = true;
        if (listener != null) {
            CityUpdateRequest request = (CityUpdateRequest) listener.request;
            int nextCityId = WeatherIconType.delegate.getNextCityId(request.cityId);
            if (nextCityId != -1 && request.cityId != nextCityId)
                isDefCity = false;
        }
        bindViews(widgetId, widgetView, remoteViews, f, city, isDefCity);

        bindActions(remoteViews, widgetView);

        Intent[] intents = listener != null ?
                WeatherIconType.delegate.createMainIntents(((CityUpdateRequest) listener.request).cityId) :
                WeatherIconType.delegate.createManagementIntents();
        // Adding the widget id to 200_000 gives each widget its own PendingIntent, and
        // FLAG_UPDATE_CURRENT replaces an existing intent's extras when it is redrawn.
        PendingIntent pendingIntent = PendingIntent.getActivities(WeatherIconType.application, 200_000 + widgetId, intents, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        remoteViews.setOnClickPendingIntent(ViewIds.wrv_remote_ImageView, pendingIntent);

        // Any failure from the widget update is caught here and does not propagate to the caller.
        try {
            widgetManager.updateAppWidget(widgetId, remoteViews);
        } catch (Throwable e) {
            WeatherIconType.delegate.getClass();
            WeatherAppBase app = WeatherIconType.application;
        }
        System.nanoTime();
    }
}
