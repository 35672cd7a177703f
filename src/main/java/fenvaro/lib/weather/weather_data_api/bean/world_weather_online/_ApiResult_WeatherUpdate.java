package fenvaro.lib.weather.weather_data_api.bean.world_weather_online;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Forecast answer: one entry per day in data.weather, each with its hours. Every value comes as
 * text: dates "yyyy-MM-dd", clock times "hh:mm AM", hour times hhmm ("0", "300" … "2100").
 */
public class _ApiResult_WeatherUpdate {
    public _Data data;

    /**
     * The forecast days.
     */
    public static class _Data {
        public List<_Weather> weather;
    }

    /**
     * One day: temperatures in °F, sunHour in hours, with the day's sun and moon times and hours.
     */
    public static class _Weather {
        public String date;
        public List<_Astronomy> astronomy;
        public String maxtempF;
        public String mintempF;
        public String sunHour;
        public String uvIndex;
        public List<_Hourly> hourly;
    }

    /**
     * Sun and moon times of a day, e.g. "06:45 AM".
     */
    public static class _Astronomy {
        public String sunrise;
        public String sunset;
        public String moonrise;
        public String moonset;
    }

    /**
     * One hour. tempF is °F while the other temperatures are °C; speeds km/h, precipitation mm,
     * visibility km, pressure mb, chances and cover in %. The description in the requested
     * language arrives under "lang_" plus the language code.
     */
    public static class _Hourly {
        public String time;
        public String tempF;
        public String FeelsLikeC;
        public String HeatIndexC;
        public String DewPointC;
        public String WindChillC;
        public String WindGustKmph;
        public String weatherCode;
        public List<_Value> weatherDesc;
        @SerializedName(value = "lang", alternate = {"lang_ar", "lang_bn", "lang_bg", "lang_zh",
                "lang_zh_tw", "lang_cs", "lang_da", "lang_nl", "lang_fi", "lang_fr", "lang_de",
                "lang_el", "lang_hi", "lang_hu", "lang_it", "lang_ja", "lang_jv", "lang_ko",
                "lang_zh_cmn", "lang_mr", "lang_pl", "lang_pt", "lang_pa", "lang_ro", "lang_ru",
                "lang_sr", "lang_si", "lang_sk", "lang_es", "lang_sv", "lang_ta", "lang_te",
                "lang_tr", "lang_uk", "lang_ur", "lang_vi", "lang_zh_wuu", "lang_zh_hsn",
                "lang_zh_yue", "lang_zu"})
        public List<_Value> lang;
        public String windspeedKmph;
        public String winddirDegree;
        public String winddir16Point;
        public String precipMM;
        public String humidity;
        public String visibility;
        public String pressure;
        public String cloudcover;
        public String chanceofrain;
        public String chanceofwindy;
        public String chanceofovercast;
        public String chanceofsunshine;
        public String chanceoffrost;
        public String chanceofhightemp;
        public String chanceoffog;
        public String chanceofsnow;
        public String chanceofthunder;

        /**
         * The description in the requested language, or null when the answer has none.
         */
        public String getWeatherDescLocalized() {
            if (lang == null || lang.isEmpty() || lang.get(0) == null) {
                return null;
            }
            return lang.get(0).value;
        }
    }

    /**
     * A single text value.
     */
    public static class _Value {
        public String value;
    }
}
