package forecast;

import app.weather.ui.SplashFragment;

/**
 * The app's splash screen: the shared splash page playing this app's splash animation.
 */
public class ForecastScene extends SplashFragment {
    /**
     * One entry: the Lottie animation in assets, with no image folder.
     */
    @Override
    public String[] getSplashAnims() {
        return new String[]{"lottie/splash.json"};
    }
}
