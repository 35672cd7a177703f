/*
 * Specializes BaseScene for air quality: city layout WeatherPages.airQualityIndexPage, title the
 * w_AirQualityIndex string.
 */
package weather.scene;

import androidx.appcompat.app.g0;

import com.weather.layoutsdk.R;

import fenvaro.weather.ui.WeatherPages;

public class AirQualityScene extends BaseScene {
    @Override
    public final g0 getCityLayout() {
        return WeatherPages.airQualityIndexPage;
    }

    @Override
    public final int getTitleResId() {
        return R.string.w_AirQualityIndex;
    }
}
