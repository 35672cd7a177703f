package fenvaro.lib.weather.weather_data_api.bean.accu_weather;

import java.util.List;

/**
 * One weather alert of a city (the alert answer is a JSON array of these): its id, name, issuing
 * agency, colour and the areas it covers with their times in epoch seconds.
 */
public class _JsonAlertBean {
    public String AlertID;
    public _Description Description;
    public String Source;
    public _Color Color;
    public List<_Area> Area;

    /**
     * The alert's name in the requested language and in English.
     */
    public static class _Description {
        public String Localized;
        public String English;
    }

    /**
     * The alert's colour, each channel 0 to 255.
     */
    public static class _Color {
        public int Red;
        public int Green;
        public int Blue;
    }

    /**
     * One area the alert is in force for, from EpochStartTime to EpochEndTime, with a short
     * summary and the full text.
     */
    public static class _Area {
        public String Name;
        public long EpochStartTime;
        public long EpochEndTime;
        public String Summary;
        public String Text;
    }
}
