package app.weather.preview;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.daily.CurveValueSelector;
import app.layoutids.LayoutIds;
import app.prefs.UnitSettings;
import app.ui.holder.OnItemClickListener;
import app.util.ItemViewPool;
import app.weather.ui.ForecastItemAdapter;

import fenvaro.lib.weather.base.base_activity.WeatherActivityBase;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The hourly strip of one data source's card on the preview screen: the same rows as the main
 * screen's top card (fragment_main_holder_top_hourly_item) with a temperature curve across them.
 * The list is shown once it has items; until then the progress view. Tapping a row selects the
 * source, as tapping the card's select area does.
 */
public final class HourlyListPresenter {
    public final WeatherActivityBase activity;
    public final View contentView;
    public final View emptyView;
    public final View selectArea;
    public final ForecastItemAdapter adapter;
    public final CurveValueSelector curveHelper = new CurveValueSelector(8);
    public final SimpleDateFormat timeFormat = new SimpleDateFormat(UnitSettings.getShortTimeFormat(), Locale.US);
    public final ItemViewPool itemViewPool;
    public final OnItemClickListener itemClickListener;
    public final int itemWidth;
    public final int itemHeight;
    public final float lineWidth;
    public final float dotRadius;
    public final float textSize;
    public final float textPadding;

    public HourlyListPresenter(WeatherActivityBase activity, RecyclerView recyclerView, View progressView, View selectArea) {
        this.activity = activity;
        this.contentView = recyclerView;
        this.emptyView = progressView;
        this.selectArea = selectArea;
        this.itemClickListener = holder -> selectArea.performClick();
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        lineWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, metrics);
        dotRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, metrics);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, metrics);
        textPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, metrics);
        // The same columns as the main screen's hourly strip: 6 on screens wider than 1000px,
        // else 5, each 2.5 times as high as wide.
        int columns = metrics.widthPixels > 1000 ? 6 : 5;
        itemWidth = metrics.widthPixels / columns;
        itemHeight = (int) (itemWidth * 2.5f);
        recyclerView.getLayoutParams().height = itemHeight;
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(null);
        itemViewPool = new ItemViewPool(LayoutIds.fragment_main_holder_top_hourly_item, recyclerView, columns);
        adapter = new ForecastItemAdapter(this, 8);
        recyclerView.setAdapter(adapter);
    }
}
