package airquality;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.q4;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.adapter.MultiTypeAdapter;
import app.airquality.AirQualityDaily;
import app.city.CityDataManager;
import app.city.CityListManager;
import app.layoutids.DrawableIds;
import app.util.ItemViewPool;
import app.weather.model.DailyItem;
import fenvaro.weather.ui.LayoutIds;
import model.AirQualityIndex;
import pagehelper.BaseCard;

/**
 * The daily forecast card of the air quality page, with one button per pollutant (O3, PM10,
 * PM2.5) above the list. The buttons pick the pollutant type the card shows (1, 2 or 6, see
 * PageClickListener); the picked button is marked selected and filled. The binding holds a the root, b to
 * d_3 the buttons, e the list, f the title and g the progress bar. The list shows the picked
 * pollutant's days of the city's air quality, one column a day (MultiTypeAdapter kind 3); while
 * the air quality loads the progress bar turns.
 */
public final class AirQualityDailyCard extends BaseCard {
    public final q4 binding;
    public final AirQualityDaily daily;
    public final MultiTypeAdapter adapter;
    public int pageIndex;
    /**
     * The pollutant type shown.
     */
    public int type = 1;

    public AirQualityDailyCard(q4 binding) {
        this.binding = binding;
        RecyclerView list = (RecyclerView) binding.e;
        list.setLayoutManager(new LinearLayoutManager(list.getContext(), LinearLayoutManager.HORIZONTAL, false));
        daily = new AirQualityDaily(new ItemViewPool(LayoutIds._base_view_air_quality_page_daily_item, list, 7));
        adapter = new MultiTypeAdapter(daily, 3);
        list.setItemAnimator(null);
        list.setAdapter(adapter);
        ((View) binding.b).setOnClickListener(new PageClickListener(this, 0));
        ((View) binding.c).setOnClickListener(new PageClickListener(this, 1));
        ((View) binding.d_3).setOnClickListener(new PageClickListener(this, 2));
        markSelected(this);
    }

    /**
     * Shows the pollutant type picked with a button.
     */
    public static void selectType(AirQualityDailyCard card, int type) {
        if (card.type != type) {
            card.type = type;
            markSelected(card);
            card.refreshData();
        }
    }

    private static void markSelected(AirQualityDailyCard card) {
        ((View) card.binding.b).setSelected(card.type == 1);
        ((View) card.binding.c).setSelected(card.type == 2);
        ((View) card.binding.d_3).setSelected(card.type == 6);
        for (Object button : new Object[]{card.binding.b, card.binding.c, card.binding.d_3}) {
            ((View) button).setBackgroundResource(((View) button).isSelected()
                    ? DrawableIds._base_air_quality_daily_btn_bg_on : DrawableIds._base_air_quality_daily_btn_bg_off);
        }
    }

    /**
     * Fills the list with the shown pollutant's days of the shown city's air quality, dated in the
     * city's time zone. Without air quality yet the list is empty and the progress bar turns.
     */
    public void refreshData() {
        CityDataManager city = CityListManager.findCityById(pageIndex);
        AirQualityIndex airQuality = city == null ? null : city.getWeatherData();
        ContentLoadingProgressBar progress = (ContentLoadingProgressBar) binding.g;
        daily.items.clear();
        if (airQuality == null) {
            progress.show();
        } else {
            progress.hide();
            ArrayList<DailyItem> days = airQuality.daily.get(type == 1 ? "O3" : type == 2 ? "PM10" : "PM2_5");
            if (days != null) {
                daily.items.addAll(days);
            }
            daily.dateFormat.setTimeZone(city.request.timeZone);
            daily.timeFormat.setTimeZone(city.request.timeZone);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * A change of the shown city's air quality (bit 64) refreshes the list while the page is
     * shown; a hidden page refreshes when it is shown again.
     */
    @Override
    public void onDataChanged(int index, int flags) {
        if (resumed && index == pageIndex && (flags & 64) != 0) {
            refreshData();
        }
    }

    /**
     * The shown page reads the city's latest air quality.
     */
    @Override
    public void onResume() {
        refreshData();
    }

    /**
     * A hidden page stops the progress bar.
     */
    @Override
    public void onPause() {
        ((ContentLoadingProgressBar) binding.g).hide();
    }

    /**
     * The city is read when the page is shown, or now when it already is.
     */
    @Override
    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
        if (resumed) {
            refreshData();
        }
    }

    @Override
    public void onScrolled(float fontScale, int mainColor, int subColor) {
        TextView title = (TextView) binding.f;
        title.setTextColor(mainColor);
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15 * fontScale);
        daily.textScale = fontScale;
        daily.textColor = mainColor;
        daily.secondaryTextColor = subColor;
        // Rows take the style when they are made, so setting the adapter again remakes them.
        ((RecyclerView) binding.e).setAdapter(adapter);
    }
}
