package app.weather.preview;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.daily.CurveValueSelector;
import app.layoutids.ColorIds;
import app.layoutids.LayoutIds;
import app.prefs.UnitSettings;
import app.ui.holder.OnItemClickListener;
import app.util.ClickGuard;
import app.util.ItemViewPool;
import app.weather.ui.ForecastItemAdapter;

import fenvaro.lib.weather.base.base_activity.WeatherActivityBase;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The daily strip of one data source's card on the preview screen: the same rows as the main
 * screen's daily card (fragment_main_holder_daily_item) with the high and low temperature curves
 * across them. The list is shown once it has items; until then the progress view. Tapping a row
 * selects the source, as tapping the card's select area does.
 */
public final class DailyListPresenter {
    public final WeatherActivityBase activity;
    public final View contentView;
    public final View emptyView;
    public final View selectArea;
    public final ForecastItemAdapter adapter;
    public final CurveValueSelector highCurve = new CurveValueSelector(6);
    public final CurveValueSelector lowCurve = new CurveValueSelector(7);
    public final SimpleDateFormat dateFormat = new SimpleDateFormat(UnitSettings.getMonthDayFormat(), Locale.US);
    public final SimpleDateFormat weekdayFormat = new SimpleDateFormat("EE", ClickGuard.getLocale());
    public final ItemViewPool itemViewPool;
    public final OnItemClickListener itemClickListener;
    public final int itemWidth;
    public final int itemHeight;
    /**
     * Colour of the low curve; the high curve is white.
     */
    public final int curveColor;
    public final float lineWidth;
    public final float dotRadius;

    public DailyListPresenter(WeatherActivityBase activity, RecyclerView recyclerView, View progressView, View selectArea) {
        this.activity = activity;
        this.contentView = recyclerView;
        this.emptyView = progressView;
        this.selectArea = selectArea;
        this.itemClickListener = holder -> selectArea.performClick();
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        lineWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f, metrics);
        dotRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.5f, metrics);
        curveColor = activity.getResources().getColor(ColorIds.shape_color_light_blue);
        // The same columns as the main screen's daily card: 6 above 1000px, else 5, and one more
        // while each would still be wider than 72dp; rows are five widths high.
        int columns = metrics.widthPixels > 1000 ? 6 : 5;
        float maxItemWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 72, metrics);
        while (metrics.widthPixels / ((float) (columns + 1)) > maxItemWidth) {
            columns++;
        }
        itemWidth = metrics.widthPixels / columns;
        itemHeight = itemWidth * 5;
        recyclerView.getLayoutParams().height = itemHeight;
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(null);
        itemViewPool = new ItemViewPool(LayoutIds.fragment_main_holder_daily_item, recyclerView, columns);
        adapter = new ForecastItemAdapter(this, 7);
        recyclerView.setAdapter(adapter);
    }
}
