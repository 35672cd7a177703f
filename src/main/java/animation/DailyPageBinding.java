package animation;

import androidx.core.widget.NestedScrollView;

import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;

/**
 * Views of one page of the daily details screen (fragment_daily_details_page): the scrolling root,
 * the debug text and the day and night blocks.
 */
public final class DailyPageBinding {
    public final NestedScrollView scrollView;
    public final FontScaleTextView debugText;
    public final DayNightBinding day;
    public final DayNightBinding night;

    public DailyPageBinding(NestedScrollView scrollView, FontScaleTextView debugText, DayNightBinding day,
                            DayNightBinding night) {
        this.scrollView = scrollView;
        this.debugText = debugText;
        this.day = day;
        this.night = night;
    }
}
