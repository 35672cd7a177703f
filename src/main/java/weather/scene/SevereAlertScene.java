/*
 * Specializes BaseScene for severe alerts: city layout WeatherPages.weatherAlertEarthquakePage,
 * title the w_Alert_SevereWeatherAlerts string.
 */
package weather.scene;

import androidx.appcompat.app.g0;

import com.weather.layoutsdk.R;

import fenvaro.weather.ui.WeatherPages;

public class SevereAlertScene extends BaseScene {
    @Override
    public final g0 getCityLayout() {
        return WeatherPages.weatherAlertEarthquakePage;
    }

    @Override
    public final int getTitleResId() {
        return R.string.w_Alert_SevereWeatherAlerts;
    }
}
