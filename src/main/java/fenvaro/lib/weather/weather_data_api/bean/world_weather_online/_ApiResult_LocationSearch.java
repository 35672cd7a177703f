package fenvaro.lib.weather.weather_data_api.bean.world_weather_online;

import java.util.List;

/**
 * Place search answer: the matching places in search_api.result. Coordinates and the time-zone
 * offset (hours) come as text.
 */
public class _ApiResult_LocationSearch {
    public _SearchApi search_api;

    /**
     * The result list of a search.
     */
    public static class _SearchApi {
        public List<_Result> result;
    }

    /**
     * One place; each name list holds one entry.
     */
    public static class _Result {
        public List<_Value> areaName;
        public List<_Value> region;
        public List<_Value> country;
        public String latitude;
        public String longitude;
        public _Timezone timezone;
    }

    /**
     * The place's time-zone id and its offset from UTC in hours, e.g. "9.0".
     */
    public static class _Timezone {
        public String zone;
        public String offset;
    }

    /**
     * A single text value.
     */
    public static class _Value {
        public String value;
    }
}
