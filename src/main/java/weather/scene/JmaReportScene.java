/*
 * Specializes BaseScene for the report page: city layout WeatherPages.jmaReportPage, title the
 * w_jma_Report string.
 */
package weather.scene;

import androidx.appcompat.app.g0;

import com.weather.layoutsdk.R;

import fenvaro.weather.ui.WeatherPages;

public class JmaReportScene extends BaseScene {
    @Override
    public final g0 getCityLayout() {
        return WeatherPages.jmaReportPage;
    }

    @Override
    public final int getTitleResId() {
        return R.string.w_jma_Report;
    }
}
