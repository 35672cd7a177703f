package fenvaro.lib.weather.weather_data_api.bean.usgs;

import java.util.List;

/**
 * Earthquake feed (GeoJSON): one feature per event.
 */
public class _JsonEarthquakeList {
    public List<_features> features;

    /**
     * One event: its id, properties and position.
     */
    public static class _features {
        public String id;
        public _properties properties;
        public _geometry geometry;
    }

    /**
     * Title, magnitude with its type (e.g. "mb"), and the time in epoch milliseconds.
     */
    public static class _properties {
        public String title;
        public double mag;
        public String magType;
        public long time;
    }

    /**
     * Longitude, latitude and depth in km, in that order.
     */
    public static class _geometry {
        public double[] coordinates;
    }
}
