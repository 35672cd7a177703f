package fenvaro.lib.weather.weather_data_api.bean.weather_bit;

import java.util.List;

/**
 * Hourly forecast: one entry per hour in data. Units as in _JsonDaily; pod is "d" by day and "n"
 * by night.
 */
public class _JsonHourly {
    public List<_OData> data;

    /**
     * One forecast hour.
     */
    public static class _OData {
        public long ts;
        public String pod;
        public _JsonDaily._Weather weather;
        public double temp;
        public double app_temp;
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
}
