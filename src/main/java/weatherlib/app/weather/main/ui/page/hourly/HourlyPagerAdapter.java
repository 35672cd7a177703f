/*
 * Feeds a RecyclerView-backed pager one page per hour. setData and setNewData copy the given hours
 * into the adapter's own list and announce the change, and each page is bound from that list by
 * position.
 */
package weatherlib.app.weather.main.ui.page.hourly;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import atreides.app.weather.base.entities.HourlyWeatherEntity;

import weatherlib.app.weather.main.ui.page.hourly.item.HourlyPageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the hourly detail screen, one HourlyPageItem per hour.
 */
public class HourlyPagerAdapter extends RecyclerView.Adapter<HourlyPageItem> {

    public final Activity activity;
    /**
     * Holds the adapter's own copy of the hours, so later changes to a caller's list show only
     * after the next set call.
     */
    public final ArrayList<HourlyWeatherEntity> hours = new ArrayList<>();
    /**
     * The page chosen by the last setData.
     */
    public int selectedIndex = -1;

    public HourlyPagerAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Replaces all pages.
     */
    public void setNewData(List<HourlyWeatherEntity> data) {
        // Clearing first means null data empties the pager instead of keeping the old hours.
        hours.clear();
        if (data != null) {
            hours.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces all pages and records the page to select.
     */
    public void setData(List<HourlyWeatherEntity> data, int index) {
        // Set before the data, so the new index is already in place when notifyDataSetChanged
        // runs.
        selectedIndex = index;
        setNewData(data);
    }

    public HourlyWeatherEntity getItem(int position) {
        return hours.get(position);
    }

    @Override
    public int getItemCount() {
        return hours.size();
    }

    @NonNull
    @Override
    public HourlyPageItem onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HourlyPageItem(new LinearLayout(activity));
    }

    @Override
    public void onBindViewHolder(@NonNull HourlyPageItem holder, int position) {
        // bind removes the page's old views first, so a recycled holder does not stack rows from
        // an earlier hour.
        holder.bind(hours.get(position));
    }
}
