package fenvaro.lib.weather.weather_data_api.bean.open_weather;

import java.util.List;

/**
 * Daily forecast: one entry per day in list. Times are Unix seconds, speeds m/s, pressure hPa,
 * rain and snow mm, pop a fraction from 0 to 1.
 */
public class _JsonDaily {
    public List<_daily> list;

    /**
     * One forecast day.
     */
    public static class _daily {
        public long dt;
        public long sunrise;
        public long sunset;
        public _temp temp;
        public _temp feels_like;
        public List<_weather> weather;
        public double pop;
        public double pressure;
        public double humidity;
        public double speed;
        public double gust;
        public double deg;
        public double clouds;
        public double rain;
        public double snow;
    }
}
