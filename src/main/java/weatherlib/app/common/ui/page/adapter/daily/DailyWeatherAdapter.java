package weatherlib.app.common.ui.page.adapter.daily;

import android.app.Activity;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.prefs.UnitSettings;
import atreides.app.weather.base.entities.DailyWeatherEntity;
import model.ForecastItem;

import weatherlib.app.common.base.utils.WeatherUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Pages of the daily detail screen, one per day: the day and night weather, high and low, sunrise
 * and sunset, and the day's detail values in the chosen units.
 */
public class DailyWeatherAdapter extends RecyclerView.Adapter<DailyWeatherAdapter.DayPage> {

    public final Activity activity;
    public final ArrayList<DailyWeatherEntity> days = new ArrayList<>();
    /**
     * The page chosen by the last setDataAndSelect.
     */
    public int selectedIndex = -1;

    public DailyWeatherAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Replaces all pages.
     */
    public void setNewData(List<DailyWeatherEntity> data) {
        days.clear();
        if (data != null) {
            days.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces all pages and records the page to select.
     */
    public void setDataAndSelect(List<DailyWeatherEntity> data, int index) {
        selectedIndex = index;
        setNewData(data);
    }

    public DailyWeatherEntity getItem(int position) {
        return days.get(position);
    }

    @Override
    public int getItemCount() {
        return days.size();
    }

    @NonNull
    @Override
    public DayPage onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, activity.getResources().getDisplayMetrics());
        LinearLayout page = new LinearLayout(activity);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setPadding(padding, padding, padding, padding);
        page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new DayPage(page);
    }

    @Override
    public void onBindViewHolder(@NonNull DayPage holder, int position) {
        DailyWeatherEntity day = days.get(position);
        LinearLayout page = (LinearLayout) holder.itemView;
        page.removeAllViews();
        TimeZone timeZone = ListWeatherAdapter.timeZoneOf(day.getCityId());
        SimpleDateFormat time = new SimpleDateFormat(UnitSettings.getLongTimeFormat(), Locale.getDefault());
        time.setTimeZone(timeZone);
        addText(page, day.getDayDescription(), 18);
        addText(page, day.getNightDescription(), 14);
        addText(page, WeatherUtils.formatTemp(day.getMaxTemp(), true) + " / " + WeatherUtils.formatTemp(day.getMinTemp(), true), 16);
        if (day.getSunriseTime() != 0 && day.getSunsetTime() != 0) {
            addText(page, "↑ " + time.format(new Date(day.getSunriseTime())) + "   ↓ " + time.format(new Date(day.getSunsetTime())), 14);
        }
        if (day.item.dayDetails != null) {
            for (ForecastItem detail : day.item.dayDetails) {
                addDetail(page, detail);
            }
        }
    }

    private void addText(LinearLayout page, String value, float sizeSp) {
        if (value == null || value.isEmpty()) {
            return;
        }
        TextView text = new TextView(activity);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        text.setTextColor(0xFFFFFFFF);
        text.setText(value);
        page.addView(text);
    }

    /**
     * One "name: value" row of a detail; details without a name are left out.
     */
    private void addDetail(LinearLayout page, ForecastItem detail) {
        if (detail == null || detail.nameRes == 0) {
            return;
        }
        String value;
        try {
            // Temperatures (type 9) use the degree sign of the older screens.
            value = detail.type == 9
                    ? WeatherUtils.formatTemp(Double.parseDouble(detail.value), true)
                    : app.startup.WeatherUtils.formatWeatherValue(detail);
        } catch (NumberFormatException | NullPointerException e) {
            value = detail.value;
        }
        addText(page, activity.getString(detail.nameRes) + ": " + value, 14);
    }

    /**
     * One day page.
     */
    public static class DayPage extends RecyclerView.ViewHolder {
        public DayPage(View itemView) {
            super(itemView);
        }
    }
}
