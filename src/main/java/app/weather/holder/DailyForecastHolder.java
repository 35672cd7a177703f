/*
 * Shows a horizontally scrolling daily forecast card whose row size is derived from the screen
 * width. bind stores the city and redraws. refreshDaily picks the day list and redraws only when
 * the first or last day changed or a change was pending. It then computes one temperature range
 * over all days and hands the list to two curve selectors and the row adapter. The card header is
 * hidden while there are no days and shown again once data arrives.
 */
package app.weather.holder;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.app.c_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.daily.FourViewBinding;

import app.city.CityDataManager;
import app.daily.CurveValueSelector;
import app.dispatch.DispatchHolder;
import app.layoutids.ColorIds;
import app.layoutids.LayoutIds;
import app.prefs.UnitSettings;
import app.weather.ui.ForecastItemAdapter;

import app.ui.handler.DelayedAction;

import fenvaro.app.weather.weather_01.MainActivity;

import model.AlertInfo;

import app.util.ClickGuard;
import app.util.ItemViewPool;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

public final class DailyForecastHolder extends WeatherHolderBase {
    public static final int KIND = 0;

    public final FourViewBinding binding;
    public final ItemViewPool layoutHelper;
    public final float lineWidth;
    public final float dotRadius;
    public final int accentColor;
    public final int itemWidth;
    public final int itemHeight;
    /**
     * Both curves receive the same high and low bounds in refreshDaily, so the two lines share one
     * vertical scale.
     */
    public final CurveValueSelector highCurve = new CurveValueSelector(3);
    public final CurveValueSelector lowCurve = new CurveValueSelector(4);
    public final SimpleDateFormat dayFormat = new SimpleDateFormat(UnitSettings.getMonthDayFormat(), Locale.US);
    /**
     * Gives abbreviated weekday names such as Mon in the locale from ClickGuard, while the day
     * format stays in the US locale.
     */
    public final SimpleDateFormat weekdayFormat = new SimpleDateFormat("EE", ClickGuard.getLocale());
    public final ForecastItemAdapter adapter = new ForecastItemAdapter(this, 3);

    public final DispatchHolder dayClickListener = new DispatchHolder(this, 8);

    public CityDataManager weather;
    /**
     * Only the first and last day are kept, to detect a changed forecast.
     */
    public AlertInfo firstDay, lastDay;
    public boolean refreshing = false;

    public DailyForecastHolder(FourViewBinding vb, MainActivity activity, MainFragment host) {
        super((ConstraintLayout) vb.firstView, activity, host);
        binding = vb;

        final DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Unit 1 is dip, so these are 1.5 dp and 4.5 dp converted to pixels.
        lineWidth = TypedValue.applyDimension(1, 1.5f, metrics);
        dotRadius = TypedValue.applyDimension(1, 4.5f, metrics);
        accentColor = activity.getResources().getColor(ColorIds.shape_color_light_blue);
        int visibleItemCount = metrics.widthPixels > 1000 ? 6 : 5;
        float maxItemWidth = TypedValue.applyDimension(1, 72, metrics);
        // show more items while each one would still be wider than 72dp
        while (metrics.widthPixels / ((float) (visibleItemCount + 1)) > maxItemWidth) {
            visibleItemCount++;
        }
        // On a 1440 px screen at density 2, 72 dp is 144 px; the loop goes from 6 to 9 because
        // 1440/10 is 144, which is not more than 144, so rows are 160 px wide and 800 px tall. At
        // 1080 px and density 3 the count stays at 6, giving 180 by 900.
        itemWidth = metrics.widthPixels / visibleItemCount;
        itemHeight = (int) (itemWidth * 5.0f);

        ((RecyclerView) binding.thirdView).getLayoutParams().height = itemHeight;
        ((RecyclerView) binding.thirdView).setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));

        ((RecyclerView) binding.thirdView).setHasFixedSize(true);
        ((RecyclerView) binding.thirdView).setItemAnimator(null);
        // The list height is already fixed to the row height and change animations are off; the
        // pool gets the daily row layout, the list and the visible row count computed above.
        layoutHelper = new ItemViewPool(LayoutIds.fragment_main_holder_daily_item,
                (RecyclerView) binding.thirdView, visibleItemCount);
        ((RecyclerView) binding.thirdView).setAdapter(adapter);
        ((ConstraintLayout) ((DelayedAction) binding.secondView).root).setOnClickListener(new c_2(this, 23));
    }

    @Override
    public int getViewType() {
        return 8;
    }

    @Override
    public void setProgressValue(int alpha) {
        // As in the current-weather holder, only bit 8 of the flag value leads to a redraw.
        if ((alpha & 8) != 0) {
            refreshDaily();
        }
    }

    @Override
    public void bind(CityDataManager weather) {
        // The pending-change flag forces one full redraw inside this bind and is cleared right
        // after.
        refreshing = consumeChange();
        this.weather = weather;
        refreshDaily();
        refreshing = false;
    }

    public void refreshDaily() {
        ArrayList<AlertInfo> dailyItems = weather.dataRunnable.getDailyItems();
        if (dailyItems.isEmpty()) {
            // When no daily items are ready, the code falls back to getDailyList(16).
            dailyItems = weather.dataRunnable.getDailyList(16);
        }
        final AlertInfo firstDay = dailyItems.isEmpty() ? null : dailyItems.get(0);
        final AlertInfo lastDay = dailyItems.isEmpty() ? null : dailyItems.get(dailyItems.size() - 1);
        // A change is detected only through the first and last day; a list whose middle days
        // differ but whose end days are equal is redrawn only when bind forced it.
        if (!Objects.equals(firstDay, this.firstDay) || !Objects.equals(lastDay, this.lastDay) || refreshing) {
            this.firstDay = firstDay;
            this.lastDay = lastDay;
        } else {
            return;
        }
        // An empty list is still passed to both curves and the adapter, and then the header is
        // hidden.
        if (dailyItems.isEmpty()) {
            ((ConstraintLayout) ((DelayedAction) binding.secondView).root).setVisibility(View.GONE);
            highCurve.setData(dailyItems, true);
            lowCurve.setData(dailyItems, true);
            adapter.setItems(dailyItems);
            return;
        }
        // The pattern is re-applied to pick up a changed month-day preference, and both formats
        // take the city's time zone.
        dayFormat.applyPattern(UnitSettings.getMonthDayFormat());
        dayFormat.setTimeZone(weather.request.timeZone);
        weekdayFormat.setTimeZone(weather.request.timeZone);
        // For example, highs 20, 25, 22 and lows 10, 8, 12 give maxHigh 25 and minLow 8, the range
        // passed to both curves.
        double maxHigh = firstDay.maxTemp, minLow = firstDay.minTemp;
        for (final AlertInfo it : dailyItems) {
            maxHigh = Math.max(maxHigh, it.maxTemp);
            minLow = Math.min(minLow, it.minTemp);
        }
        highCurve.setData(dailyItems, maxHigh, minLow);
        lowCurve.setData(dailyItems, maxHigh, minLow);
        adapter.setItems(dailyItems);
        ((ConstraintLayout) ((DelayedAction) binding.secondView).root).setVisibility(View.VISIBLE);
    }

    @Override
    public void setSelectedState(boolean sel) {
    }
}
