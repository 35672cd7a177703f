package fenvaro.lib.weather.weather_data_api.bean.open_weather;

import java.util.List;

/**
 * All-in-one forecast: hourly and daily lists for one place. Times are Unix seconds, speeds m/s,
 * temperatures °C, visibility m, pop a fraction from 0 to 1.
 */
public class _JsonOneCall {
    public List<_hourly> hourly;
    public List<_daily> daily;

    /**
     * One forecast hour. _parse_isDay is not read from the JSON; the parser sets it from the
     * days' sunrise and sunset.
     */
    public static class _hourly {
        public long dt;
        public List<_weather> weather;
        public double temp;
        public double feels_like;
        public double pop;
        public double pressure;
        public double humidity;
        public double dew_point;
        public double wind_speed;
        public double wind_gust;
        public double wind_deg;
        public double uvi;
        public double visibility;
        public double clouds;
        public _volume rain;
        public _volume snow;
        public transient boolean _parse_isDay;
    }

    /**
     * One forecast day; rain and snow are the day's totals in mm.
     */
    public static class _daily {
        public long dt;
        public long sunrise;
        public long sunset;
        public long moonrise;
        public long moonset;
        public _temp temp;
        public _temp feels_like;
        public List<_weather> weather;
        public double pop;
        public double pressure;
        public double humidity;
        public double dew_point;
        public double wind_speed;
        public double wind_gust;
        public double wind_deg;
        public double uvi;
        public double clouds;
        public double rain;
        public double snow;
    }
}
