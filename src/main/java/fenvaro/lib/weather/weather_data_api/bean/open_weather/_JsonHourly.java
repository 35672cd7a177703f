package fenvaro.lib.weather.weather_data_api.bean.open_weather;

import java.util.List;

/**
 * Hourly forecast: one entry per hour in list. Times are Unix seconds, speeds m/s, visibility m,
 * pop a fraction from 0 to 1. sys, wind, cloud, rain and snow may be absent.
 */
public class _JsonHourly {
    public List<_hourly> list;

    /**
     * One forecast hour.
     */
    public static class _hourly {
        public long dt;
        public _sys sys;
        public List<_weather> weather;
        public _main main;
        public double pop;
        public _wind wind;
        public double visibility;
        public _cloud cloud;
        public _volume rain;
        public _volume snow;
    }

    /**
     * Part of the day: "d" for day, "n" for night.
     */
    public static class _sys {
        public String pod;
    }

    /**
     * Temperature and feels-like in °C, pressure hPa, humidity %.
     */
    public static class _main {
        public double temp;
        public double feels_like;
        public double pressure;
        public double humidity;
    }

    /**
     * Wind speed and gust in m/s, direction in degrees.
     */
    public static class _wind {
        public double speed;
        public double gust;
        public double deg;
    }

    /**
     * Cloud cover in %.
     */
    public static class _cloud {
        public double all;
    }
}
