/*
 * Holds the views of the air quality card. Each of the six pollutants has three views sharing a
 * suffix: a colour mark, a name label and a value label. The index part has the gauge with its
 * number, category and description texts. The constructor only stores its arguments and looks
 * nothing up.
 */
package app.weather.binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import fenvaro.lib.weather.ui_helper.cos_view._DashBridgeView;
import fenvaro.lib.weather.ui_helper.cos_view._HelperRootView;

/**
 * Views of the air quality card (_base_view_air_quality_card): the index gauge with its number,
 * category and description, and for each pollutant (CO, NO2, O3, PM10, PM2.5, SO2) a colour
 * mark, a name and a value.
 */
public final class AirQualityViews {
    public final _HelperRootView root;
    /**
     * The index gauge.
     */
    public final _DashBridgeView gauge;
    /**
     * Colour marks, one per pollutant in the order CO, NO2, O3, PM10, PM2.5, SO2; the key and
     * value groups below keep the same order.
     */
    public final AppCompatImageView colorCo;
    public final AppCompatImageView colorNo2;
    public final AppCompatImageView colorO3;
    public final AppCompatImageView colorPm10;
    public final AppCompatImageView colorPm25;
    public final AppCompatImageView colorSo2;
    /**
     * The index number; AirQualitySource reads the same index and the same six pollutants, giving
     * -1 for a pollutant its answer lacks.
     */
    public final AppCompatTextView aqi;
    public final AppCompatTextView category;
    public final AppCompatTextView des;
    public final AppCompatTextView keyCo;
    public final AppCompatTextView keyNo2;
    public final AppCompatTextView keyO3;
    public final AppCompatTextView keyPm10;
    public final AppCompatTextView keyPm25;
    public final AppCompatTextView keySo2;
    public final AppCompatTextView valueCo;
    public final AppCompatTextView valueNo2;
    public final AppCompatTextView valueO3;
    public final AppCompatTextView valuePm10;
    public final AppCompatTextView valuePm25;
    public final AppCompatTextView valueSo2;

    /**
     * Arguments come grouped by kind (colours, then the index texts, then keys, then values), each
     * group in the pollutant order above. Neighbours share a type, so a swapped pair compiles and
     * puts one pollutant's text in another's place.
     */
    public AirQualityViews(_HelperRootView root, _DashBridgeView gauge, AppCompatImageView colorCo, AppCompatImageView colorNo2,
            AppCompatImageView colorO3, AppCompatImageView colorPm10, AppCompatImageView colorPm25,
            AppCompatImageView colorSo2, AppCompatTextView aqi, AppCompatTextView category,
            AppCompatTextView des, AppCompatTextView keyCo, AppCompatTextView keyNo2, AppCompatTextView keyO3,
            AppCompatTextView keyPm10, AppCompatTextView keyPm25, AppCompatTextView keySo2,
            AppCompatTextView valueCo, AppCompatTextView valueNo2, AppCompatTextView valueO3,
            AppCompatTextView valuePm10, AppCompatTextView valuePm25, AppCompatTextView valueSo2) {
        this.root = root;
        this.gauge = gauge;
        this.colorCo = colorCo;
        this.colorNo2 = colorNo2;
        this.colorO3 = colorO3;
        this.colorPm10 = colorPm10;
        this.colorPm25 = colorPm25;
        this.colorSo2 = colorSo2;
        this.aqi = aqi;
        this.category = category;
        this.des = des;
        this.keyCo = keyCo;
        this.keyNo2 = keyNo2;
        this.keyO3 = keyO3;
        this.keyPm10 = keyPm10;
        this.keyPm25 = keyPm25;
        this.keySo2 = keySo2;
        this.valueCo = valueCo;
        this.valueNo2 = valueNo2;
        this.valueO3 = valueO3;
        this.valuePm10 = valuePm10;
        this.valuePm25 = valuePm25;
        this.valueSo2 = valueSo2;
    }
}
