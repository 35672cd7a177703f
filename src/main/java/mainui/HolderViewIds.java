/*
 * Collects in one class the integer ids by which the hourly, daily, precipitation and wind row
 * code finds its child views; each value is copied from the generated resource class when this
 * class is initialised, and it keeps that value unless some caller assigns the field.
 */
package mainui;

import weather.forecast.alert.storm.radar.R;

/**
 * View ids of the main screen's card item layouts (the hourly, daily, precipitation and wind
 * rows). Each field copies the R.id field of the same name; names run in ASCII order. The fields
 * are static but not final, so callers read the value at run time.
 */
public final class HolderViewIds {

    /**
     * Private so that no instance is made; every member is static.
     */
    private HolderViewIds() {
    }

    public static int bg_ripple = R.id.bg_ripple;

    /**
     * Hourly row: the curve view, the precipitation group with its text, the weather icon and the
     * time label.
     */
    public static int fg_main_page_hourly_CurveItemView = R.id.fg_main_page_hourly_CurveItemView;

    public static int fg_main_page_hourly_group_prec = R.id.fg_main_page_hourly_group_prec;

    public static int fg_main_page_hourly_iv_weather_icon = R.id.fg_main_page_hourly_iv_weather_icon;

    public static int fg_main_page_hourly_tv_prec = R.id.fg_main_page_hourly_tv_prec;

    public static int fg_main_page_hourly_tv_time = R.id.fg_main_page_hourly_tv_time;

    /**
     * Daily row: separate max and min curve views, then a day and a night variant of the
     * precipitation group, icon, precipitation text and temperature text, plus the date and week
     * labels.
     */
    public static int holder_daily_item_DailyCurveItemView_max = R.id.holder_daily_item_DailyCurveItemView_max;

    public static int holder_daily_item_DailyCurveItemView_min = R.id.holder_daily_item_DailyCurveItemView_min;

    public static int holder_daily_item_group_prec_day = R.id.holder_daily_item_group_prec_day;

    public static int holder_daily_item_group_prec_night = R.id.holder_daily_item_group_prec_night;

    public static int holder_daily_item_iv_icon_day = R.id.holder_daily_item_iv_icon_day;

    public static int holder_daily_item_iv_icon_night = R.id.holder_daily_item_iv_icon_night;

    public static int holder_daily_item_tv_date = R.id.holder_daily_item_tv_date;

    public static int holder_daily_item_tv_prec_day = R.id.holder_daily_item_tv_prec_day;

    public static int holder_daily_item_tv_prec_night = R.id.holder_daily_item_tv_prec_night;

    public static int holder_daily_item_tv_temp_day = R.id.holder_daily_item_tv_temp_day;

    public static int holder_daily_item_tv_temp_night = R.id.holder_daily_item_tv_temp_night;

    public static int holder_daily_item_tv_week = R.id.holder_daily_item_tv_week;

    /**
     * Precipitation row: the bar view with date and week labels.
     */
    public static int holder_precipitation_item_MainPrecipitationItemBarView = R.id.holder_precipitation_item_MainPrecipitationItemBarView;

    public static int holder_precipitation_item_tv_date = R.id.holder_precipitation_item_tv_date;

    public static int holder_precipitation_item_tv_week = R.id.holder_precipitation_item_tv_week;

    /**
     * Wind row: curve view, direction icon, date and week labels.
     */
    public static int holder_wind_item_CurveItemView = R.id.holder_wind_item_CurveItemView;

    public static int holder_wind_item_iv_direction = R.id.holder_wind_item_iv_direction;

    public static int holder_wind_item_tv_date = R.id.holder_wind_item_tv_date;

    public static int holder_wind_item_tv_week = R.id.holder_wind_item_tv_week;
}
