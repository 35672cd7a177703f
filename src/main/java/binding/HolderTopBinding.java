package binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import fenvaro.app.weather.weather_01.cos_view.MainTheme2SunBridgeView;
import fenvaro.app.weather.weather_01.cos_view.WeatherIconImageView;
import fenvaro.lib.weather.ui_component.cos_view.image_view.CachedImageView;
import fenvaro.lib.weather.ui_component.cos_view.text_view.ClockTextView;
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;

/**
 * Views of the first or second theme of the main screen's top card (fragment_main_holder_theme_1
 * and _2). The two layouts share the fields; a field named "xOrY" holds view x in the first theme
 * and view y in the second. divOrSunBridge is set by the second theme only.
 */
public final class HolderTopBinding {
    public final ConstraintLayout root;
    public final Object aqiDiv;
    public final Object aqiLeafIcon;
    public final Object aqiText;
    public final Object descriptionText;
    /**
     * The binder fills this with the wind direction of details 15/16 (the first theme adds the
     * speed of detail 13), so it holds the wind text in the first theme and the wind direction
     * text in the second.
     */
    public final Object precipitationText;
    /**
     * First theme: the wind block; second theme: the time clock.
     */
    public final Object divOrTimeClock;
    /**
     * First theme: the precipitation block; second theme: the date clock.
     */
    public final Object divOrDateClock;
    public final Object divOrSunBridge;
    public final Object headlineGroupOrWeatherIcon;
    /**
     * First theme: the headline; second theme: the precipitation text.
     */
    public final Object headlineOrWindText;
    public final Object temperatureOrDailyText;
    /**
     * First theme: the day's range; second theme: the wind text, which gets detail 13's speed.
     */
    public final Object dailyOrWindDirectionText;
    /**
     * First theme: the precipitation text; second theme: the temperature.
     */
    public final Object windOrTemperatureText;

    /**
     * The first theme; the main block gets its click listener from the caller and is not kept.
     */
    public HolderTopBinding(ConstraintLayout root, ConstraintLayout aqiDiv, View mainDiv, ConstraintLayout precDiv,
                            ConstraintLayout windDiv, Group headlineGroup, CachedImageView leafIcon,
                            FontScaleTextView aqiText, FontScaleTextView desText, FontScaleTextView headlineText,
                            FontScaleTextView precText, FontScaleTextView tempText, FontScaleTextView dailyText,
                            FontScaleTextView windText) {
        this.root = root;
        this.aqiDiv = aqiDiv;
        this.aqiLeafIcon = leafIcon;
        this.aqiText = aqiText;
        this.descriptionText = desText;
        this.precipitationText = windText;
        this.divOrTimeClock = windDiv;
        this.divOrDateClock = precDiv;
        this.divOrSunBridge = null;
        this.headlineGroupOrWeatherIcon = headlineGroup;
        this.headlineOrWindText = headlineText;
        this.temperatureOrDailyText = tempText;
        this.dailyOrWindDirectionText = dailyText;
        this.windOrTemperatureText = precText;
    }

    /**
     * The second theme.
     */
    public HolderTopBinding(ConstraintLayout root, ClockTextView dateClock, ClockTextView timeClock,
                            ConstraintLayout aqiDiv, CachedImageView leafIcon, MainTheme2SunBridgeView sunBridge,
                            FontScaleTextView aqiText, FontScaleTextView desText, FontScaleTextView precText,
                            FontScaleTextView tempText, FontScaleTextView dailyText, FontScaleTextView windText,
                            FontScaleTextView windDirText, WeatherIconImageView weatherIcon) {
        this.root = root;
        this.aqiDiv = aqiDiv;
        this.aqiLeafIcon = leafIcon;
        this.aqiText = aqiText;
        this.descriptionText = desText;
        this.precipitationText = windDirText;
        this.divOrTimeClock = timeClock;
        this.divOrDateClock = dateClock;
        this.divOrSunBridge = sunBridge;
        this.headlineGroupOrWeatherIcon = weatherIcon;
        this.headlineOrWindText = precText;
        this.temperatureOrDailyText = dailyText;
        this.dailyOrWindDirectionText = windText;
        this.windOrTemperatureText = tempText;
    }
}
