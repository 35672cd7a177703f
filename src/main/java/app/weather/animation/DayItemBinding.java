package app.weather.animation;

import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import fenvaro.app.weather.weather_01.cos_view.WeatherIconImageView;
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;

/**
 * Views of one page of the hourly details screen (fragment_hourly_details_page): the scrolling
 * root, the container of the detail rows, the icon, the debug time, the description and the
 * temperature.
 */
public final class DayItemBinding {
    public final NestedScrollView scrollView;
    public final LinearLayout itemContainer;
    public final WeatherIconImageView weatherIcon;
    public final FontScaleTextView debugTimeText;
    public final FontScaleTextView descriptionText;
    public final FontScaleTextView temperatureText;

    public DayItemBinding(NestedScrollView scrollView, LinearLayout itemContainer, WeatherIconImageView weatherIcon,
                          FontScaleTextView debugTimeText, FontScaleTextView descriptionText,
                          FontScaleTextView temperatureText) {
        this.scrollView = scrollView;
        this.itemContainer = itemContainer;
        this.weatherIcon = weatherIcon;
        this.debugTimeText = debugTimeText;
        this.descriptionText = descriptionText;
        this.temperatureText = temperatureText;
    }
}
