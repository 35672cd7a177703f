package fenvaro.lib.weather.weather_data_api.bean.accu_weather;

/**
 * One place of a city search answer (the answer is a JSON array of these): its key, its name in
 * the requested language and in English, its country and first-level area, time zone and
 * position.
 */
public class _JsonCityBean {
    public String Key;
    public String LocalizedName;
    public String EnglishName;
    public _Area Country;
    public _Area AdministrativeArea;
    public _TimeZone TimeZone;
    public _GeoPosition GeoPosition;

    /**
     * A country or area: its code and its names.
     */
    public static class _Area {
        public String ID;
        public String LocalizedName;
        public String EnglishName;
    }

    /**
     * The time-zone id and its offset from UTC in hours.
     */
    public static class _TimeZone {
        public String Name;
        public double GmtOffset;
    }

    /**
     * Latitude and longitude in degrees.
     */
    public static class _GeoPosition {
        public double Latitude;
        public double Longitude;
    }
}
