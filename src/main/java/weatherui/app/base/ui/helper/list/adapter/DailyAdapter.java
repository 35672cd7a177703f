/*
 * Fills daily precipitation columns, reusing the column holder from HourlyAdapter. Data arrives
 * through setNewData, which copies it into the adapter's own list. Each bind sizes the bar by the
 * larger of the day and night chances, puts both chances in the amount slot and labels the column
 * with the weekday in the city's time zone.
 */
package weatherui.app.base.ui.helper.list.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;

import atreides.app.weather.base.entities.DailyWeatherEntity;

import weatherlib.app.common.base.utils.WeatherUtils;
import weatherlib.app.common.ui.page.adapter.daily.ListWeatherAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Columns of the daily precipitation: the chance (the higher of day and night), a bar as tall as
 * the chance, the day and night chances and the weekday.
 */
public class DailyAdapter extends RecyclerView.Adapter<HourlyAdapter.ColumnHolder> {

    public final Context context;
    public final ArrayList<DailyWeatherEntity> days = new ArrayList<>();

    public DailyAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces all columns.
     */
    public void setNewData(List<DailyWeatherEntity> data) {
        // Clearing first makes a null or empty list leave no columns.
        days.clear();
        if (data != null) {
            days.addAll(data);
        }
        // Every column is rebound, since any part of the list may have changed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return days.size();
    }

    @NonNull
    @Override
    public HourlyAdapter.ColumnHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return HourlyAdapter.ColumnHolder.create(context);
    }

    @Override
    public void onBindViewHolder(@NonNull HourlyAdapter.ColumnHolder holder, int position) {
        DailyWeatherEntity day = days.get(position);
        // A new formatter is made on each bind, with its zone set to the day's city so the weekday
        // is the city's and not the device's.
        SimpleDateFormat week = new SimpleDateFormat("EE", Locale.getDefault());
        week.setTimeZone(ListWeatherAdapter.timeZoneOf(day.getCityId()));
        int dayChance = WeatherUtils.getDayPrecip(day);
        int nightChance = WeatherUtils.getNightPrecip(day);
        // With day 30 and night 70 the chance shows "70%", the bar is 70 % tall and the amount
        // slot reads "30% / 70%".
        holder.bind(Math.max(dayChance, nightChance), dayChance + "% / " + nightChance + "%",
                week.format(new Date(day.getTimeMillis())));
    }
}
