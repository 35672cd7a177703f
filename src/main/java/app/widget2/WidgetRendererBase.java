package app.widget2;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextClock;
import android.widget.TextView;

import app.city.StringIds;
import app.download.DownloadPaths;
import app.forecast.AdPaidEventListener;
import app.layoutids.LayoutIds;
import app.layoutids.ViewIds;
import app.startup.WeatherUtils;
import app.util.ClickGuard;
import app.weather.ids.DownloadJob;
import app.weather.ids.WeatherIconType;
import app.widget.WidgetHelper;
import model.AlertInfo;
import model.HourlyItem;

import java.io.File;
import java.text.DateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Draws the home-screen widgets of one AppWidgetProvider class in one style. A style layout marks
 * the views it wants filled with string tags: "city", "temp", "desc", "range", "date" (TextViews),
 * "icon" (the weather icon), "alert" (shown while an alert is in force), "tip" (shown on the
 * widgets that get the tip), "switch" (opens the next city) and "cities" / "widgets" (open the city
 * management / widgets screen). Other tagged ImageViews take the style's downloaded pictures, and
 * TextClocks (kept invisible in the layout) become live clocks on top of the drawn bitmap.
 */
public abstract class WidgetRendererBase {
    /** The AppWidgetProvider class whose widgets are drawn. */
    public final Class widgetClass;
    /** The scale of the overlay that bindTimeZone began last: bindActions places its areas at it. */
    private static float overlayScale = 1f;

    public WidgetRendererBase(Class widgetClass) {
        this.widgetClass = widgetClass;
    }

    /** The style drawn: its layout and its downloaded resources. */
    public abstract DownloadJob getInfo();

    /**
     * Draws one widget of w × h pixels with the data of its city (null when there is no city) and
     * hands it to the AppWidgetManager.
     */
    public abstract void drawWidget(int widgetId, DownloadJob info, AdPaidEventListener listener, float w, float h);

    /**
     * Redraws the given widgets, each at the size its host reports (portrait: the minimum width
     * and the maximum height, in dp), with the data of the current city. The provider's minimum
     * size stands in while the host reports none.
     */
    public void update(Context context, int[] widgetIds) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        AdPaidEventListener data = WeatherIconType.delegate.buildWeatherData(WeatherUtils.getCurrentCityId());
        for (int widgetId : widgetIds) {
            Bundle options = manager.getAppWidgetOptions(widgetId);
            float w = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 0), metrics);
            float h = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, 0), metrics);
            if (w <= 0 || h <= 0) {
                AppWidgetProviderInfo info = manager.getAppWidgetInfo(widgetId);
                if (info == null || info.minWidth <= 0 || info.minHeight <= 0) {
                    continue;
                }
                w = info.minWidth;
                h = info.minHeight;
            }
            drawWidget(widgetId, getInfo(), data, w, h);
        }
    }

    /**
     * Draws the style for a widget of width × height pixels into a bitmap as drawWidget does (200dp
     * wide, in the widget's aspect ratio), with the data of the current city: the widgets page
     * shows it.
     */
    public Bitmap draw(int width, int height) {
        DownloadJob info = getInfo();
        Context context = WeatherIconType.application;
        View view = LayoutInflater.from(context).inflate(info.layoutId, null);
        int w = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, context.getResources().getDisplayMetrics());
        bindStyle(view, info.name);
        bindData(view, info.name, WeatherIconType.delegate.buildWeatherData(WeatherUtils.getCurrentCityId()), false, false);
        WidgetHelper.layout(view, w, w * height / width);
        return WidgetHelper.toBitmap(view);
    }

    /**
     * Puts the style's downloaded pictures into its tagged ImageViews: the view tagged "bg" of the
     * style "metal" shows the file "metal_bg.png" of the download folder, when it is there.
     */
    public static void bindStyle(View root, String name) {
        if (root instanceof ImageView && root.getTag() instanceof String) {
            File file = new File(DownloadPaths.resolve(name + "_" + root.getTag() + ".png"));
            if (file.isFile()) {
                Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                if (bitmap != null) {
                    ((ImageView) root).setImageBitmap(bitmap);
                }
            }
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                bindStyle(group.getChildAt(i), name);
            }
        }
    }

    /**
     * Fills the tagged views with the city's weather: name, current temperature, icon and text,
     * today's range and date (in the city's time zone), and the alert mark. Without data the city
     * view asks to add a city. A preview keeps the layout's own sample content; showTip shows the
     * view tagged "tip".
     */
    public static void bindData(View root, String name, AdPaidEventListener data, boolean preview, boolean showTip) {
        View tip = root.findViewWithTag("tip");
        if (tip != null) {
            tip.setVisibility(showTip ? View.VISIBLE : View.GONE);
        }
        if (preview) {
            return;
        }
        HourlyItem now = data != null ? (HourlyItem) data.cityData : null;
        AlertInfo today = data != null ? (AlertInfo) data.favoriteData : null;
        if (data == null) {
            setText(root, "city", root.getContext().getString(StringIds.co_add_city));
        } else {
            setText(root, "city", data.request.cityName);
        }
        setText(root, "temp", now != null ? ClickGuard.formatTemperature(now.temperature, false) : "--");
        setText(root, "desc", now != null ? now.description : "");
        setText(root, "range", today != null ? ClickGuard.formatTemperatureRange(today.maxTemp, today.minTemp, false) : "");
        DateFormat format = DateFormat.getDateInstance(DateFormat.MEDIUM);
        if (data != null && data.request.timeZone != null) {
            format.setTimeZone(data.request.timeZone);
        }
        setText(root, "date", format.format(new Date()));
        View icon = root.findViewWithTag("icon");
        if (icon instanceof ImageView) {
            if (now != null && now.iconRes != 0) {
                ((ImageView) icon).setImageResource(now.iconRes);
            } else {
                ((ImageView) icon).setImageDrawable(null);
            }
        }
        View alert = root.findViewWithTag("alert");
        if (alert != null) {
            alert.setVisibility(data != null && data.alerts != null && !data.alerts.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Empties the widget's overlay (wrv_remote_Overlay), which a redraw would otherwise find
     * holding the last draw's clocks and clickable areas, then puts a live clock
     * (widget_remote_text_clock) over every TextClock of the drawn layout, at its place scaled to
     * the widget, with its text size, color and formats, showing the given time zone.
     */
    public static void bindTimeZone(View root, RemoteViews remoteViews, float scale, TimeZone timeZone) {
        remoteViews.removeAllViews(ViewIds.wrv_remote_Overlay);
        overlayScale = scale;
        addClocks(root, remoteViews, scale, timeZone);
    }

    private static void addClocks(View root, RemoteViews remoteViews, float scale, TimeZone timeZone) {
        if (root instanceof TextClock && root.getVisibility() != View.GONE) {
            TextClock clock = (TextClock) root;
            RemoteViews clockViews = new RemoteViews(root.getContext().getPackageName(), LayoutIds.widget_remote_text_clock);
            int[] offset = offsetIn(root);
            clockViews.setViewPadding(android.R.id.background, (int) (offset[0] * scale), (int) (offset[1] * scale), 0, 0);
            clockViews.setTextViewTextSize(android.R.id.text1, TypedValue.COMPLEX_UNIT_PX, clock.getTextSize() * scale);
            clockViews.setTextColor(android.R.id.text1, clock.getCurrentTextColor());
            clockViews.setCharSequence(android.R.id.text1, "setFormat12Hour", clock.getFormat12Hour());
            clockViews.setCharSequence(android.R.id.text1, "setFormat24Hour", clock.getFormat24Hour());
            clockViews.setString(android.R.id.text1, "setTimeZone", timeZone.getID());
            remoteViews.addView(ViewIds.wrv_remote_Overlay, clockViews);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                addClocks(group.getChildAt(i), remoteViews, scale, timeZone);
            }
        }
    }

    /**
     * Over the view tagged "switch" (when the widget's city is not the only one) puts a clickable
     * area that opens the main screen on the next city.
     */
    public static void bindViews(int widgetId, View root, RemoteViews remoteViews, float scale, String name, boolean isDefCity) {
        View view = root.findViewWithTag("switch");
        if (view == null) {
            return;
        }
        view.setVisibility(isDefCity ? View.INVISIBLE : View.VISIBLE);
        if (isDefCity) {
            return;
        }
        int nextCityId = WeatherIconType.delegate.getNextCityId(WeatherUtils.getCurrentCityId());
        Intent[] intents = WeatherIconType.delegate.createMainIntents(nextCityId);
        PendingIntent intent = PendingIntent.getActivities(root.getContext(), 300_000 + widgetId, intents,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        remoteViews.addView(ViewIds.wrv_remote_Overlay, clickableDiv(view, scale, intent));
    }

    /**
     * Over the views tagged "cities" and "widgets" puts clickable areas that open the city
     * management and the widgets screen, scaled as the overlay's clocks.
     */
    public static void bindActions(RemoteViews remoteViews, View root) {
        View cities = root.findViewWithTag("cities");
        if (cities != null) {
            PendingIntent intent = PendingIntent.getActivities(root.getContext(), 400_001,
                    WeatherIconType.delegate.createManagementIntents(),
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            remoteViews.addView(ViewIds.wrv_remote_Overlay, clickableDiv(cities, overlayScale, intent));
        }
        View widgets = root.findViewWithTag("widgets");
        if (widgets != null) {
            PendingIntent intent = PendingIntent.getActivities(root.getContext(), 400_002,
                    WeatherIconType.delegate.createWidgetsIntents(),
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            remoteViews.addView(ViewIds.wrv_remote_Overlay, clickableDiv(widgets, overlayScale, intent));
        }
    }

    /**
     * A widget_remote_clickable_div placed over the view (scaled to the widget) that fires the
     * intent.
     */
    private static RemoteViews clickableDiv(View view, float scale, PendingIntent intent) {
        RemoteViews div = new RemoteViews(view.getContext().getPackageName(), LayoutIds.widget_remote_clickable_div);
        int[] offset = offsetIn(view);
        div.setViewPadding(android.R.id.background, (int) (offset[0] * scale), (int) (offset[1] * scale), 0, 0);
        // The empty clickable view takes the size of the view through its padding.
        div.setViewPadding(android.R.id.button1, (int) (view.getWidth() * scale), (int) (view.getHeight() * scale), 0, 0);
        div.setOnClickPendingIntent(android.R.id.button1, intent);
        return div;
    }

    /** The view's left and top relative to the root of its laid-out tree. */
    private static int[] offsetIn(View view) {
        int x = 0;
        int y = 0;
        View current = view;
        while (current != null) {
            x += current.getLeft();
            y += current.getTop();
            current = current.getParent() instanceof View ? (View) current.getParent() : null;
        }
        // The root's own left and top are 0 after WidgetHelper.layout.
        return new int[]{x, y};
    }

    private static void setText(View root, String tag, CharSequence text) {
        View view = root.findViewWithTag(tag);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }
}
