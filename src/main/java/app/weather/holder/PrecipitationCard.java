/*
 * Shows a horizontal strip of daily precipitation items for one city on the main screen. The
 * constructor sizes the strip from the screen width, and bind stores the city data and refreshes.
 * The refresh rebuilds only when the first or end item changes or a rebuild is forced. Before
 * handing the list to the adapter, it records the minimum and maximum amounts and moves both date
 * formats to the city's time zone.
 */
package app.weather.holder;

import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.weather.ui.ForecastItemAdapter;
import app.city.CityDataManager;
import app.util.ClickGuard;
import app.util.ItemViewPool;
import fenvaro.app.weather.weather_01.MainActivity;
import model.AlertInfo;
import app.layoutids.LayoutIds;
import app.prefs.UnitSettings;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

/**
 * Holder for the precipitation card shown on the main screen.
 */
public final class PrecipitationCard extends WeatherHolderBase {
    public final androidx.work.impl.model.e binding;

    public final SimpleDateFormat hourFormat = new SimpleDateFormat(UnitSettings.getMonthDayFormat(), Locale.US);
    public final SimpleDateFormat dayFormat = new SimpleDateFormat("EE", ClickGuard.getLocale());
    public final ForecastItemAdapter adapter;
    public static final int MAX_ITEMS;
    public final int itemHeight;
    public final int columns;
    public AlertInfo firstItem;
    public AlertInfo secondItem;
    public double minValue, maxValue;
    public CityDataManager data3;
    public final ItemViewPool precipitationAdapter;
    public boolean forceUpdate = false;

    static {
        MAX_ITEMS = 0;
    }


    public PrecipitationCard(androidx.work.impl.model.e viewBinding , MainActivity activity, MainFragment fragment) {
        super((ConstraintLayout) viewBinding.a, activity, fragment);
        this.binding = viewBinding;
        adapter = new ForecastItemAdapter(this, 4);

        // Calculate available width and item height for the RecyclerView.
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int spanCount = 5;
        if (metrics.widthPixels > 1000) {
            spanCount++;
        }
        float minItemSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 72, metrics);
        // Adds a column while one more would still leave each column wider than 72dp. For example,
        // at 1080px wide and 3x density (72dp is 216px), the count starts at 6; 1080/7 is about
        // 154, which is not above 216, so spanCount stays 6, columns becomes 180 and itemHeight
        // becomes 540.
        while (metrics.widthPixels / (spanCount + 1f) > minItemSize) {
            spanCount++;
        }
        columns = metrics.widthPixels / spanCount;
        // The strip's height is three column widths.
        itemHeight = 3 * columns;
        RecyclerView recyclerView = (RecyclerView) binding.b;
        recyclerView.getLayoutParams().height = itemHeight;
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(null);
        precipitationAdapter = new ItemViewPool(
                LayoutIds.fragment_main_holder_precipitation_item, recyclerView, spanCount);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final int getViewType() {
        return 8;
    }

    @Override
    public final void bind(CityDataManager data) {
        // A true result from consumeChange forces this one rebuild even if the end items are
        // unchanged. The flag is cleared right after, so later refreshes compare items again.
        forceUpdate = consumeChange();
        data3 = data;
        refreshItems();
        forceUpdate = false;
    }

    @Override
    public final void setSelectedState(boolean updateLight) { }

    @Override
    public final void setProgressValue(int dataChange) {
        // Only bit 8 of the change mask triggers a refresh, so a mask of 12 refreshes and a mask
        // of 4 does not.
        if ((dataChange & 8) != 0) {
            refreshItems();
        }
    }

    /**
     * Refresh the displayed precipitation items.
     */
    public final void refreshItems() {
        ArrayList<AlertInfo> newItems = data3.dataRunnable.getDailyItems();
        if (newItems.isEmpty()) {
            // Falls back to getDailyList(16) when there are no daily items. If that is empty too,
            // both stored items become null and an empty list reaches the adapter.
            newItems = data3.dataRunnable.getDailyList(16);
        }
        final AlertInfo newFirst = newItems.isEmpty() ? null : newItems.get(0);
        final AlertInfo newSecond = newItems.isEmpty() ? null : (AlertInfo) SmallHelpers.fromEnd(newItems, 1);
        // Returns early when both end items match by Objects.equals and no rebuild is forced.
        // Because null equals null, an empty list after another empty list, including on the first
        // bind, never reaches setItems.
        if (Objects.equals(newFirst, firstItem) && Objects.equals(newSecond, secondItem) && !forceUpdate) {
            return;
        }
        firstItem = newFirst;
        secondItem = newSecond;
        if (!newItems.isEmpty()) {
            // The range is seeded from newSecond's larger day or night amount, then widened by
            // each item. For example, per-item amounts of 0.0, 3.5 and 1.2 give a min of 0.0 and a
            // max of 3.5.
            minValue = maxValue = Math.max(newSecond.dayPrecipitation, newSecond.nightPrecipitation);
            for (AlertInfo alert : newItems) {
                double amount = Math.max(alert.dayPrecipitation, alert.nightPrecipitation);
                maxValue = Math.max(maxValue, amount);
                minValue = Math.min(minValue, amount);
            }
            // The month-day pattern is re-read from settings on each rebuild, and both formats
            // follow the city's time zone. When the list is empty, the formats keep their previous
            // pattern and zone.
            hourFormat.applyPattern(UnitSettings.getMonthDayFormat());
            hourFormat.setTimeZone(data3.city.timeZone);
            dayFormat.setTimeZone(data3.city.timeZone);
        }
        adapter.setItems(newItems);
    }
}
