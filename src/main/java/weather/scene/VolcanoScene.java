/*
 * Specializes BaseScene for volcano reports: city layout WeatherPages.jmaVolcanoEarthquakePage,
 * title the w_jma_VolcanoEarthquake string.
 */
package weather.scene;

import androidx.appcompat.app.g0;

import com.weather.layoutsdk.R;

import fenvaro.weather.ui.WeatherPages;

public class VolcanoScene extends BaseScene {
    @Override
    public final g0 getCityLayout() {
        return WeatherPages.jmaVolcanoEarthquakePage;
    }

    @Override
    public final int getTitleResId() {
        return R.string.w_jma_VolcanoEarthquake;
    }
}
