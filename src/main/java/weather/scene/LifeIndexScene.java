/*
 * Specializes BaseScene for life indexes: city layout WeatherPages.lifeIndexPage, title the
 * w_LifeIndex_title string.
 */
package weather.scene;

import androidx.appcompat.app.g0;

import com.weather.layoutsdk.R;

import fenvaro.weather.ui.WeatherPages;

public class LifeIndexScene extends BaseScene {
    @Override
    public final g0 getCityLayout() {
        return WeatherPages.lifeIndexPage;
    }

    @Override
    public final int getTitleResId() {
        return R.string.w_LifeIndex_title;
    }
}
