package app.airquality;

import app.list.ReportHolder;
import app.util.ItemViewPool;
import app.weather.binding.WeatherCardBinding;
import app.weather.model.DailyItem;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * The daily list of the air quality page as MultiTypeAdapter kind 3 shows it: one row per day
 * (DailyItem) with its date, its weekday, the day's highest and lowest value as two bars and the
 * daily mean as a curve through the neighbouring days. Rows come from itemLayout.
 */
public final class AirQualityDaily {
    public final ArrayList<DailyItem> items = new ArrayList<>();
    /**
     * The row's date, for example "6/21".
     */
    public final DateFormat dateFormat = new SimpleDateFormat("M/d", Locale.getDefault());
    /**
     * The row's weekday, for example "Mon".
     */
    public final DateFormat timeFormat = new SimpleDateFormat("EEE", Locale.getDefault());
    public final ItemViewPool itemLayout;
    public float textScale = 1f;
    public int textColor = 0xFFFFFFFF;
    public int secondaryTextColor = 0xFFFFFFFF;

    public AirQualityDaily(ItemViewPool itemLayout) {
        this.itemLayout = itemLayout;
    }

    /**
     * Fills the bars and the curve of the row bound at the holder's position. Every row shares one
     * scale, from 0 to the highest value of the list, so the bars compare across days.
     */
    public static void bindHolderExtras(AirQualityDaily daily, ReportHolder holder) {
        int position = holder.getLayoutPosition();
        ArrayList<DailyItem> items = daily.items;
        DailyItem item = items.get(position);
        float top = 0f;
        for (DailyItem day : items) {
            top = Math.max(top, day.maxValue);
        }
        WeatherCardBinding binding = (WeatherCardBinding) holder.data;
        setBar(binding.temperatureBar, item.maxValue, top);
        setBar(binding.humidityBar, item.minValue, top);
        binding.curveView.min = 0f;
        binding.curveView.max = top;
        binding.curveView.previous = position > 0 ? items.get(position - 1).meanValue : Float.NaN;
        binding.curveView.value = item.meanValue;
        binding.curveView.next = position + 1 < items.size() ? items.get(position + 1).meanValue : Float.NaN;
        binding.curveView.text = String.valueOf(Math.round(item.meanValue));
        binding.curveView.invalidate();
    }

    private static void setBar(fenvaro.lib.weather.ui_helper.cos_view._DashBarView bar, float value, float top) {
        bar.min = 0f;
        bar.max = top;
        bar.value = value;
        bar.text = String.valueOf(Math.round(value));
        bar.invalidate();
    }
}
