package weatherlib.app.weather.main.ui.page.hourly.item;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import atreides.app.weather.base.entities.HourlyWeatherEntity;
import model.ForecastItem;

import common.app.weather.data.util.WeatherFormatter;

/**
 * One page of the hourly detail screen: the hour's weather, temperature, feels-like temperature,
 * chance of precipitation and its detail values in the chosen units.
 */
public class HourlyPageItem extends RecyclerView.ViewHolder {

    public final LinearLayout page;

    public HourlyPageItem(LinearLayout page) {
        super(page);
        this.page = page;
        page.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, page.getResources().getDisplayMetrics());
        page.setPadding(padding, padding, padding, padding);
        page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Shows the hour, replacing what the page showed before.
     */
    public void bind(HourlyWeatherEntity entity) {
        page.removeAllViews();
        addText(entity.getDescription(), 18);
        addText(WeatherFormatter.formatTemperature(entity, true), 32);
        addText(WeatherFormatter.formatTemperature(entity.getRealFeelTemperature(), true), 14);
        addText(WeatherFormatter.getPrecipitationProbability(entity) + "%", 14);
        for (ForecastItem detail : entity.item.getDetailItems()) {
            addDetail(detail);
        }
    }

    private void addText(String value, float sizeSp) {
        if (value == null || value.isEmpty()) {
            return;
        }
        TextView text = new TextView(page.getContext());
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        text.setTextColor(0xFFFFFFFF);
        text.setText(value);
        page.addView(text);
    }

    /**
     * One "name: value" row of a detail; details without a name are left out.
     */
    private void addDetail(ForecastItem detail) {
        if (detail == null || detail.nameRes == 0) {
            return;
        }
        String value;
        try {
            // Temperatures (type 9) use the degree sign of the older screens.
            value = detail.type == 9
                    ? WeatherFormatter.formatTemperature(Double.parseDouble(detail.value), true)
                    : app.startup.WeatherUtils.formatWeatherValue(detail);
        } catch (NumberFormatException | NullPointerException e) {
            value = detail.value;
        }
        addText(page.getContext().getString(detail.nameRes) + ": " + value, 14);
    }
}
