package fenvaro.lib.weather.weather_data_api.bean.accu_weather;

import java.util.List;

/**
 * The satellite cloud images around a city: their size and, oldest first, each image's time in
 * epoch seconds and address.
 */
public class _JsonSatellite {
    public _Imagery Satellite;

    public static class _Imagery {
        public String Size;
        public List<_Image> Images;
    }

    public static class _Image {
        public long EpochDate;
        public String Url;
    }
}
