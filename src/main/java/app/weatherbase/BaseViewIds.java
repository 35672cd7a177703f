package app.weatherbase;

import weather.forecast.alert.storm.radar.R;

/**
 * View ids of the base module's scene items. Each field copies the R.id field of the same name; the fields are static but not
 * final, so callers read the value at run time.
 */
public final class BaseViewIds {

    private BaseViewIds() {
    }

    public static int base_air_quality_daily_DashBarView_max = R.id.base_air_quality_daily_DashBarView_max;

    public static int base_air_quality_daily_DashBarView_min = R.id.base_air_quality_daily_DashBarView_min;

    public static int base_air_quality_daily_DashCurveView = R.id.base_air_quality_daily_DashCurveView;

    public static int base_air_quality_daily_tv_date = R.id.base_air_quality_daily_tv_date;

    public static int base_air_quality_daily_tv_week = R.id.base_air_quality_daily_tv_week;

    public static int base_alert_item_line = R.id.base_alert_item_line;

    public static int base_alert_item_tv_des = R.id.base_alert_item_tv_des;

    public static int base_alert_item_tv_title = R.id.base_alert_item_tv_title;

    public static int base_view_life_index_item_iv_icon = R.id.base_view_life_index_item_iv_icon;

    public static int base_view_life_index_item_tv_key = R.id.base_view_life_index_item_tv_key;

    public static int base_view_life_index_item_tv_value = R.id.base_view_life_index_item_tv_value;
}
