/*
 * Serves both forecast lists from one RecyclerView adapter, chosen by the constructor's viewType:
 * 0 binds daily AlertInfo rows for DailyListFragment, and any other value binds HourlyItem rows
 * for HourlyForecastFragment. The host is cast to the matching fragment, and the adapter reads
 * that fragment's row view pool, formatters, widest strings and click callback, so host and
 * viewType must agree. Items come from the inherited items list.
 */
package app.daily;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.d0_2;
import androidx.appcompat.widget.q4;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import recycler.ForecastAdapterBase;
import model.AlertInfo;
import model.HourlyItem;
import app.layoutids.ViewIds;
import app.ui.BaseLoadingFragment;
import app.ui.holder.OverlayPermissionViewHolder;
import app.util.ClickGuard;

import fenvaro.app.weather.weather_01.cos_view.WeatherIconImageView;
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;

public final class WeatherListAdapter extends ForecastAdapterBase {

    /**
     * Fixed for the adapter's lifetime; the viewType argument RecyclerView passes to
     * onCreateViewHolder is not consulted.
     */
    public final int viewType;
    @NonNull
    public final BaseLoadingFragment host;

    public WeatherListAdapter(int viewType, @NonNull BaseLoadingFragment host) {
        super(1);
        this.viewType = viewType;
        this.host = host;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (this.viewType) {
            case 0 -> {
                DailyListFragment fragment = (DailyListFragment) host;
                // Row views come from the fragment's pool rather than being inflated here, and
                // each holder is pre-filled with the widest texts.
                DailyViewHolder holder = new DailyViewHolder((View) fragment.dailyAdapterHelper.obtain(), fragment.widestRangeText, fragment.widestTempText);
                holder.setOnItemClickListener(fragment.loadCallback);
                return holder;
            }
            default -> {
                // Any viewType other than 0 takes the hourly branch.
                HourlyForecastFragment fragment = (HourlyForecastFragment) host;
                HourlyListViewHolder holder = new HourlyListViewHolder((View) fragment.skeletonAdapter.obtain(), fragment.widestDateText, fragment.widestTempRange, fragment.widestDescription);
                holder.setOnItemClickListener(fragment.viewUpdater);
                return holder;
            }
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            case 0 -> {
                DailyViewHolder dailyViewHolder = (DailyViewHolder) holder;
                // Items must be AlertInfo for view type 0, or this cast throws.
                AlertInfo day = (AlertInfo) items.get(position);
                dailyViewHolder.data = day; // set data to holder
                OverlayPermissionViewHolder binding = dailyViewHolder.binding;
                // The fragment's formatters carry the city's time zone; with the "dd MMMM"
                // setting, a Monday item shows "Monday" and "05 March".
                DailyListFragment fragment = (DailyListFragment) host;
                ((FontScaleTextView) binding.width).setText(fragment.dayNameFormat.format(day.date));
                ((FontScaleTextView) binding.dateText).setText(fragment.dateFormat.format(day.date));
                // The day block always shows an icon, the precipitation percent, the high/low
                // range and a title.
                q4 data = (q4) binding.dayBinding;
                ((WeatherIconImageView) data.g).setImageResource(day.dayIcon);
                ((FontScaleTextView) data.c).setText(ClickGuard.formatPercent(day.dayPrecipitation));
                ((FontScaleTextView) data.e).setText(ClickGuard.formatTemperatureRange(day.high, day.low, false));
                ((FontScaleTextView) data.b).setText(day.dayTitle);
                q4 night = (q4) binding.nightBinding;
                // Holders are reused, so the visible branch must set VISIBLE again after an
                // earlier item may have set GONE; GONE removes the night block's space entirely.
                if (day.hasNight) {
                    ((WeatherIconImageView) night.g).setImageResource(day.nightIcon);
                    ((FontScaleTextView) night.c).setText(ClickGuard.formatPercent(day.nightPrecipitation));
                    ((FontScaleTextView) night.e).setText(ClickGuard.formatTemperatureRange(day.high, day.low, false));
                    ((FontScaleTextView) night.b).setText(day.nightTitle);
                    ((ConstraintLayout) night.a).setVisibility(View.VISIBLE);
                } else {
                    ((ConstraintLayout) night.a).setVisibility(View.GONE);
                }
            }
            default -> {
                HourlyListViewHolder hourlyListViewHolder = (HourlyListViewHolder) holder;
                HourlyItem item = (HourlyItem) items.get(position);
                hourlyListViewHolder.data = item; // set data to holder

                d0_2 binding = hourlyListViewHolder.binding;
                HourlyForecastFragment fragment = (HourlyForecastFragment) host;
                ((FontScaleTextView) binding.d_3).setText(fragment.timeFormat.format(item.time));

                // Despite the names high and low, the first text shows temperature and the second,
                // prefixed with "/", shows feelsLike.
                String high = ClickGuard.formatTemperature(item.temperature, false);
                ((FontScaleTextView) binding.c).setText(high);
                String low = "/" + ClickGuard.formatTemperature(item.feelsLike, false);
                ((FontScaleTextView) binding.a).setText(low);
                String pop = ClickGuard.formatPercent(item.precipitation);
                ((FontScaleTextView) binding.b).setText(pop);
                ((WeatherIconImageView) binding.e_3).setImageResource(item.iconRes);

                // fragment.hours is indexed by the same position, so it must be at least as long
                // as items; a non-null DayHeader marks a row that opens with a day title.
                DayHeader header = (DayHeader) fragment.hours.get(position);
                if (header != null) {
                    hourlyListViewHolder.findViewCached(ViewIds.fg_hourly_list_title).setVisibility(View.VISIBLE);
                    FourViewBinding dayData = (FourViewBinding) binding.f;
                    ((FontScaleTextView) dayData.thirdView).setText(header.title);
                    ((FontScaleTextView) dayData.secondView).setText(header.subtitle);
                } else {
                    // The title is hidden explicitly because a reused holder may still show one
                    // from an earlier header row.
                    hourlyListViewHolder.findViewCached(ViewIds.fg_hourly_list_title).setVisibility(View.GONE);
                }
            }
        }

    }
}
