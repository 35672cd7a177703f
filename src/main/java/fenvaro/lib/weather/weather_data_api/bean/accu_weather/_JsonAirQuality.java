package fenvaro.lib.weather.weather_data_api.bean.accu_weather;

import java.util.List;

/**
 * The current air quality of a city: the overall index with its band and hazard statement, and
 * the pollutant concentrations (type "CO", "NO2", "O3", "PM10", "PM2_5" or "SO2", in µg/m³); and
 * the daily forecast of the coming days.
 */
public class _JsonAirQuality {
    public double index;
    public String category;
    public String hazardStatement;
    public List<_Pollutant> pollutants;
    public List<_Day> daily;

    /**
     * One day of the forecast: its start (local midnight, Unix seconds) and its pollutants.
     */
    public static class _Day {
        public long epochDate;
        public List<_Pollutant> pollutants;
    }

    /**
     * One pollutant and its concentration.
     */
    public static class _Pollutant {
        public String type;
        public _Concentration concentration;
    }

    /**
     * The value now; in a day of the forecast the day's mean, with its lowest and highest value.
     */
    public static class _Concentration {
        public double value;
        public double min;
        public double max;
    }
}
