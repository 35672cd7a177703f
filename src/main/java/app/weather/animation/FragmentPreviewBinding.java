/*
 * Groups the whole preview screen from smaller bindings: a current-weather card, an hourly card
 * and a daily card for each of three sources, plus the toolbar binding and the bottom controls.
 * The constructor only stores what it is given, so each card binding is expected to come from its
 * own bind call, which has already checked that card's views.
 */
package app.weather.animation;

import androidx.constraintlayout.widget.ConstraintLayout;

import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;

/**
 * Views of the data source preview screen (fragment_preview): the current, hourly and daily card
 * of each of the three sources, the OK button, the forecast type button with its text, and the
 * toolbar.
 */
public final class FragmentPreviewBinding {
    public final ConstraintLayout root;
    /**
     * Current cards use WeatherCardBinding, while the hourly and daily cards below share
     * ForecastCardBinding, so code that fills a forecast list can take either kind.
     */
    public final WeatherCardBinding currentOpenWeather;
    public final WeatherCardBinding currentWeatherBit;
    public final WeatherCardBinding currentWorldWeatherOnline;
    public final ForecastCardBinding dailyOpenWeather;
    public final ForecastCardBinding dailyWeatherBit;
    public final ForecastCardBinding dailyWorldWeatherOnline;
    /**
     * okButton and typeText are text views, while typeButton is a ConstraintLayout.
     */
    public final FontScaleTextView okButton;
    public final ConstraintLayout typeButton;
    public final FontScaleTextView typeText;
    public final ForecastCardBinding hourlyOpenWeather;
    public final ForecastCardBinding hourlyWeatherBit;
    public final ForecastCardBinding hourlyWorldWeatherOnline;
    /**
     * Built by ToolbarBinding.bind, which checks for the back button and the title.
     */
    public final ToolbarBinding toolbar;

    public FragmentPreviewBinding(ConstraintLayout root, WeatherCardBinding currentOpenWeather,
                                  WeatherCardBinding currentWeatherBit, WeatherCardBinding currentWorldWeatherOnline,
                                  ForecastCardBinding dailyOpenWeather, ForecastCardBinding dailyWeatherBit,
                                  ForecastCardBinding dailyWorldWeatherOnline, FontScaleTextView okButton,
                                  ConstraintLayout typeButton, FontScaleTextView typeText,
                                  ForecastCardBinding hourlyOpenWeather, ForecastCardBinding hourlyWeatherBit,
                                  ForecastCardBinding hourlyWorldWeatherOnline, ToolbarBinding toolbar) {
        this.root = root;
        this.currentOpenWeather = currentOpenWeather;
        this.currentWeatherBit = currentWeatherBit;
        this.currentWorldWeatherOnline = currentWorldWeatherOnline;
        this.dailyOpenWeather = dailyOpenWeather;
        this.dailyWeatherBit = dailyWeatherBit;
        this.dailyWorldWeatherOnline = dailyWorldWeatherOnline;
        this.okButton = okButton;
        this.typeButton = typeButton;
        this.typeText = typeText;
        this.hourlyOpenWeather = hourlyOpenWeather;
        this.hourlyWeatherBit = hourlyWeatherBit;
        this.hourlyWorldWeatherOnline = hourlyWorldWeatherOnline;
        this.toolbar = toolbar;
    }
}
