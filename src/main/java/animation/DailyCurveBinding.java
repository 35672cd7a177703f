/*
 * Holds the views of one daily details tab so callers reach them as fields instead of looking each
 * up by id. The constructor only stores what it is given: it does no lookup and checks nothing for
 * null, so whatever builds this holder must already have found every view.
 */
package animation;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import fenvaro.app.weather.weather_01.cos_view.WeatherIconImageView;
import fenvaro.lib.weather.ui_component.cos_view.curve.CurveItemView;
import fenvaro.lib.weather.ui_component.cos_view.image_view.CachedImageView;
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;

/**
 * Views of one tab of the daily details screen (fragment_daily_details_tab): the day (high) and
 * night (low) curves, icons and precipitation, the date and the weekday.
 */
public final class DailyCurveBinding {
    public final ConstraintLayout root;
    public final CurveItemView curveDay;
    public final CurveItemView curveNight;
    /**
     * As ConstraintLayout Groups these control the visibility of the views they reference
     * together, so one call shows or hides a whole precipitation block, day or night.
     */
    public final Group precDayGroup;
    public final Group precNightGroup;
    public final WeatherIconImageView iconDay;
    public final WeatherIconImageView iconNight;
    public final CachedImageView precIconDay;
    public final CachedImageView precIconNight;
    public final FontScaleTextView dateText;
    public final FontScaleTextView precDayText;
    public final FontScaleTextView precNightText;
    public final FontScaleTextView weekText;

    /**
     * Takes all thirteen views at once and keeps each under the field of the same name, root
     * included.
     */
    public DailyCurveBinding(ConstraintLayout root, CurveItemView curveDay, CurveItemView curveNight, Group precDayGroup,
                             Group precNightGroup, WeatherIconImageView iconDay, WeatherIconImageView iconNight,
                             CachedImageView precIconDay, CachedImageView precIconNight, FontScaleTextView dateText,
                             FontScaleTextView precDayText, FontScaleTextView precNightText, FontScaleTextView weekText) {
        this.root = root;
        this.curveDay = curveDay;
        this.curveNight = curveNight;
        this.precDayGroup = precDayGroup;
        this.precNightGroup = precNightGroup;
        this.iconDay = iconDay;
        this.iconNight = iconNight;
        this.precIconDay = precIconDay;
        this.precIconNight = precIconNight;
        this.dateText = dateText;
        this.precDayText = precDayText;
        this.precNightText = precNightText;
        this.weekText = weekText;
    }
}
