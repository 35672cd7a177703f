package weatherlib.app.common.ui.page.icon;

import weatherlib.app.weather.main.ui.icon.WeatherIconAnimations;

/**
 * The animated icons of the weather codes for the daily screens.
 */
public abstract class AnimationLoader {

    /**
     * Asset name of the code's animation, as WeatherIconAnimations gives it.
     */
    public static String getAnimation(int weatherCode) {
        return WeatherIconAnimations.getAnimation(weatherCode);
    }
}
