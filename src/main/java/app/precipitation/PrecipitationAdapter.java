package app.precipitation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.holder.ClickableViewHolder;
import app.util.ClickGuard;
import fenvaro.app.weather.weather_01.cos_view.MainPrecipitationItemBarView;
import model.AlertInfo;
import model.HourlyItem;

import java.util.ArrayList;

/**
 * One list of the precipitation screen: kind 0 the hours, any other kind the days. Each column
 * shows the date, the time (hours) or weekday (days), and a bar scaled between the list's
 * smallest and largest amount; a day counts with the larger of its day and night amounts.
 */
public final class PrecipitationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final PrecipitationFragment fragment;
    public final int kind;
    public final ArrayList items = new ArrayList();

    public PrecipitationAdapter(PrecipitationFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    /**
     * Replaces the items and redraws every column.
     */
    public void setData(ArrayList list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Columns come from the fragment's pool and are as wide as the widest label of their list.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = (View) fragment.itemInflater.obtain();
        view.getLayoutParams().width = kind == 0 ? fragment.hourlyLabelWidth : fragment.dailyLabelWidth;
        ClickableViewHolder holder = new ClickableViewHolder(view);
        holder.tag = PrecipitationItemBinding.bind(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ClickableViewHolder viewHolder = (ClickableViewHolder) holder;
        PrecipitationItemBinding binding = (PrecipitationItemBinding) viewHolder.tag;
        MainPrecipitationItemBarView bar = (MainPrecipitationItemBarView) binding.bar;
        Object item = items.get(position);
        viewHolder.data = item;
        if (kind == 0) {
            HourlyItem hour = (HourlyItem) item;
            ((TextView) binding.date).setText(fragment.dateFormat.format(hour.time));
            ((TextView) binding.time).setText(fragment.hourFormat.format(hour.time));
            bar.setPer(hour.precipitation, fragment.maxHourlyTemp, fragment.minHourlyTemp);
        } else {
            AlertInfo day = (AlertInfo) item;
            ((TextView) binding.date).setText(fragment.dateFormat.format(day.time));
            ((TextView) binding.time).setText(fragment.weekdayFormat.format(day.time));
            bar.setPer(Math.max(day.dayPrecipitation, day.nightPrecipitation), fragment.maxDailyTemp,
                    fragment.minDailyTemp);
        }
    }
}
