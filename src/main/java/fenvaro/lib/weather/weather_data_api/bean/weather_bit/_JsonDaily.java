package fenvaro.lib.weather.weather_data_api.bean.weather_bit;

import java.util.List;

/**
 * Daily forecast: one entry per day in data. Times are Unix seconds, temperatures °C, speeds m/s,
 * pressure hPa, visibility km, precip and snow mm, pop in %.
 */
public class _JsonDaily {
    public List<_OData> data;

    /**
     * One forecast day.
     */
    public static class _OData {
        public long ts;
        public long sunrise_ts;
        public long sunset_ts;
        public long moonrise_ts;
        public long moonset_ts;
        public double min_temp;
        public double max_temp;
        public double app_min_temp;
        public double app_max_temp;
        public _Weather weather;
        public double pop;
        public double pres;
        public double rh;
        public double dewpt;
        public double wind_spd;
        public double wind_gust_spd;
        public double wind_dir;
        public double uv;
        public double clouds;
        public double vis;
        public double precip;
        public double snow;
    }

    /**
     * The condition code and its text in the requested language.
     */
    public static class _Weather {
        public int code;
        public String description;
    }
}
