/*
 * Renders the wind card for one city page: a horizontal RecyclerView of daily items plus a chart,
 * with the title showing the selected speed unit. bind stores the city data and calls refreshWind,
 * which reads the daily list. refreshWind skips its work when the same two marker items as the
 * previous render come back and no forced update is pending. Otherwise it recomputes the speed
 * range and date formats, then hands the list to chartAdapter and windAdapter. convertWindSpeed
 * turns each item's km/h value into the chosen unit.
 */
package app.weather.holder;

import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.holder.OverlayPermissionViewHolder;
import app.city.CityDataManager;
import model.AlertInfo;
import model.ForecastItem;
import app.layoutids.ColorIds;
import app.layoutids.LayoutIds;
import app.city.StringIds;
import app.prefs.UnitSettings;
import app.util.ClickGuard;
import app.util.ItemViewPool;
import app.weather.ui.ForecastItemAdapter;
import fenvaro.app.weather.weather_01.MainActivity;
import fenvaro.lib.weather.ui_component.cos_view.image_view.CachedImageView;
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;

public final class WindCard extends WeatherHolderBase {
    public final OverlayPermissionViewHolder binding;
    public CityDataManager weatherData;
    public final int itemWidth;
    public final int chartHeight;
    public final float textSize;
    public final float strokeWidth;
    public final float labelGap;
    public final float dotRadius;
    public final int textColorWhite;
    public final ItemViewPool windItemAdapter;
    public final CurveValueProvider chartAdapter = new CurveValueProvider(this);
    public final SimpleDateFormat dateFormat = new SimpleDateFormat(UnitSettings.getMonthDayFormat(), Locale.US);
    public final SimpleDateFormat weekdayFormat = new SimpleDateFormat("EE", ClickGuard.getLocale());
    public final ForecastItemAdapter windAdapter = new ForecastItemAdapter(this, 6);
    public boolean forceUpdate = false;

    public AlertInfo previousFirst;
    public AlertInfo previousSecond;
    public static final int DEFAULT_INDEX = 0;
    public double maxValue;
    public double minValue;
    
    public WindCard(OverlayPermissionViewHolder binding, MainActivity activity, MainFragment fragment) {
        super((ConstraintLayout) binding.root, activity, fragment);
        this.binding = binding;
        // The sizes below are dp converted to pixels (unit 1 is COMPLEX_UNIT_DIP) with this
        // screen's metrics.
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        this.textSize = TypedValue.applyDimension(1, 15.0f, metrics);
        this.strokeWidth = TypedValue.applyDimension(1, 1.5f, metrics);
        this.labelGap = TypedValue.applyDimension(1, 4.5f, metrics);
        this.dotRadius = TypedValue.applyDimension(1, 2.0f, this.activity.getResources().getDisplayMetrics());
        this.textColorWhite = this.activity.getResources().getColor(ColorIds.text_color_main_white);
        // Columns start at 6 above 1000 px wide, else 5. Example: 1080 px at density 2.75 makes 72
        // dp 198 px; 1080 / 7 = 154 is not above 198, so columns stay 6, itemWidth is 180 and
        // chartHeight 540.
        int columns = metrics.widthPixels > 1000 ? 6 : 5;
        float minItemWidth = TypedValue.applyDimension(1, 72.0f, metrics);
        // Add columns while each item would still be wider than the minimum width.
        while (metrics.widthPixels / (columns + 1.0f) > minItemWidth) columns++;
        this.itemWidth = metrics.widthPixels / columns;
        this.chartHeight = (int) (this.itemWidth * 3.0f);
        ((RecyclerView) this.binding.recyclerView).getLayoutParams().height = this.chartHeight;
        ((RecyclerView) this.binding.recyclerView).setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        ((RecyclerView) this.binding.recyclerView).setHasFixedSize(true);
        ((RecyclerView) this.binding.recyclerView).setItemAnimator(null);
        // The item pool receives the final column count.
        this.windItemAdapter = new ItemViewPool(LayoutIds.fragment_main_holder_wind_item, (RecyclerView) this.binding.recyclerView, columns);
        ((RecyclerView) this.binding.recyclerView).setAdapter(this.windAdapter);
        ((CachedImageView) this.binding.iconView).setOnClickListener(new ActionClickListener(this, 1));
    }

    // Converts the km/h wind speed (data key 13) to the selected speed unit.
    public static double convertWindSpeed(AlertInfo item) {
        // Items without key 13 count as 0, and a value that is not a number makes parseDouble
        // throw. Example: 36 km/h gives 22.37 mph, 10 m/s or 19.44 kt.
        ForecastItem wind = (ForecastItem) item.details.get(13);
        if (wind != null) {
            double value = Double.parseDouble(wind.value);
            // Unit codes match the labels in refreshWind: 1 mph, 2 m/s, 3 knots, anything else
            // km/h.
            switch (UnitSettings.getSpeedUnit()) {
                case 1:
                    return value * 0.621371192237;
                case 2:
                    return value * 0.277777778;
                case 3:
                    return value * 0.5399568;
                default:
                    return value;
            }
        }
        return 0;
    }

    @Override
    public int getViewType() {
        // 8 is also one of the card type keys MainFragment builds providers for.
        return 8;
    }

    @Override
    public void bind(CityDataManager data) {
        // consumeChange() decides whether this bind forces a redraw; the flag is cleared
        // afterwards, so later setProgressValue refreshes go back to the unchanged-data check.
        this.forceUpdate = consumeChange();
        this.weatherData = data;
        refreshWind();
        this.forceUpdate = false;
    }

    @Override
    public void setSelectedState(boolean isSelected) {
    }

    @Override
    public void setProgressValue(int flags) {
        // Only flag bit 8 triggers a refresh; it reads weatherData, so bind must have run first.
        if ((flags & 8) != 0) {
            refreshWind();
        }
    }

    public void refreshWind() {
        // Falls back to getDailyList(16) when getDailyItems is empty; if both are empty, both
        // markers are null.
        ArrayList pastItems = this.weatherData.dataRunnable.getDailyItems();
        if (pastItems.isEmpty()) {
            pastItems = this.weatherData.dataRunnable.getDailyList(16);
        }
        AlertInfo currentWind = pastItems.isEmpty() ? null : (AlertInfo) pastItems.get(0);
        AlertInfo pastWind = pastItems.isEmpty() ? null : (AlertInfo) SmallHelpers.fromEnd(pastItems, 1);
        // When both markers equal the last rendered pair and no update is forced, nothing is
        // redrawn; Objects.equals counts two nulls as equal.
        if (Objects.equals(currentWind, this.previousFirst) && Objects.equals(pastWind, this.previousSecond) && !forceUpdate) {
            return;
        }
        ((FontScaleTextView) this.binding.title).setText(StringIds.w_Data_Wind);
        String speedLabel = "kmh";
        switch (UnitSettings.getSpeedUnit()) {
            case 1:
                speedLabel = "mph";
                break;
            case 2:
                speedLabel = "ms";
                break;
            case 3:
                speedLabel = "kt";
                break;
        }
        ((FontScaleTextView) this.binding.title).append(" (" + speedLabel + ")");
        // The markers are saved here, so the next call compares against this render.
        this.previousFirst = currentWind;
        this.previousSecond = pastWind;
        if (!pastItems.isEmpty()) {
            // The range is seeded with the first item, then every item, the first included, widens
            // it; with an empty list maxValue and minValue keep their earlier values.
            double current = convertWindSpeed(currentWind);
            this.maxValue = current;
            this.minValue = current;
            Iterator it = pastItems.iterator();
            while (it.hasNext()) {
                AlertInfo item = (AlertInfo) it.next();
                current = convertWindSpeed(item);
                this.maxValue = Math.max(this.maxValue, current);
                this.minValue = Math.min(this.minValue, current);
            }
            // Date formats follow the current month-day setting and this city's time zone.
            this.dateFormat.applyPattern(UnitSettings.getMonthDayFormat());
            this.dateFormat.setTimeZone(this.weatherData.request.timeZone);
            this.weekdayFormat.setTimeZone(this.weatherData.request.timeZone);
        }
        // Both views get the list even when it is empty.
        this.chartAdapter.setData(pastItems, true);
        this.windAdapter.setItems(pastItems);
    }
}
