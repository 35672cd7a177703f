/*
 * Holds a weather card's two dash bars, a curve view, a description text and a marquee text for
 * direct access. The constructor only assigns its arguments; temperatureBar and humidityBar share
 * a type, so swapping those two arguments still compiles but binds the wrong bar.
 */
package app.weather.binding;

import androidx.appcompat.widget.AppCompatTextView;

import fenvaro.lib.weather.ui_helper.cos_view._DashBarView;
import fenvaro.lib.weather.ui_helper.cos_view._DashCurveView;
import fenvaro.lib.weather.ui_helper.cos_view._MarqueeTextView;

public final class WeatherCardBinding {
    public final _DashBarView temperatureBar;

    public final _DashBarView humidityBar;

    public final _DashCurveView curveView;

    public final AppCompatTextView descriptionText;

    public final _MarqueeTextView marqueeText;

    public WeatherCardBinding(
            _DashBarView temperatureBar,
            _DashBarView humidityBar,
            _DashCurveView curveView,
            AppCompatTextView descriptionText,
            _MarqueeTextView marqueeText
    ) {
        this.temperatureBar = temperatureBar;
        this.humidityBar = humidityBar;
        this.curveView = curveView;
        this.descriptionText = descriptionText;
        this.marqueeText = marqueeText;
    }
}
