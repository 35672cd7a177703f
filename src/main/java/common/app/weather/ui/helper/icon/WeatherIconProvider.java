package common.app.weather.ui.helper.icon;

/**
 * Names the animated weather icon (a Lottie asset) of the older version for a weather code.
 */
public final class WeatherIconProvider {

    private WeatherIconProvider() {
    }

    /**
     * The asset of a weather code: the same animated icons as the current version's.
     */
    public static String getIconAnimation(int weatherCode) {
        return weatherlib.app.weather.main.ui.icon.WeatherIconAnimations.getAnimation(weatherCode);
    }
}
