package fenvaro.lib.weather.weather_data_api.bean.open_weather;

import com.google.gson.annotations.SerializedName;

/**
 * Rain or snow of one hour in mm, sent under the key "1h".
 */
public class _volume {
    @SerializedName("1h")
    public double _1h;
}
