/*
 * Specializes BaseScene for earthquakes: city layout WeatherPages.earthquakeMapPage, title the
 * w_Earthquake_title string.
 */
package weather.scene;

import androidx.appcompat.app.g0;

import com.weather.layoutsdk.R;

import fenvaro.weather.ui.WeatherPages;

public class EarthquakeScene extends BaseScene {
    @Override
    public final g0 getCityLayout() {
        return WeatherPages.earthquakeMapPage;
    }

    @Override
    public final int getTitleResId() {
        return R.string.w_Earthquake_title;
    }
}
