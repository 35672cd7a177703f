package weather.base.app.ui.main.background;

import fenvaro.app.weather.weather01.ui.service.MainWeatherService;

import weather.forecast.alert.storm.radar.R;

/**
 * Background pictures of the older main screen, chosen by weather code and day or night.
 */
public abstract class WeatherBackgrounds {

    /**
     * The weather picture for the code; the same pictures as the service's cards.
     */
    public static int getBackgroundRes(int weatherCode, boolean isDay) {
        return MainWeatherService.getBackgroundRes(weatherCode, isDay);
    }

    /**
     * The upper layer that fades in over the picture as the page scrolls: a plain dark grey for
     * every weather.
     */
    public static int getBackgroundAboveRes(int weatherCode, boolean isDay) {
        return R.color.bg_color_grey;
    }
}
