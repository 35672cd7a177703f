package app.weather.forecast;

import com.google.gson.reflect.TypeToken;

import fenvaro.lib.weather.weather_data_api.bean.open_weather._JsonOneCall;

/**
 * Gson reads this subclass's type argument as the target of a cached one_call.json.
 */
public class OneCallCacheReader extends TypeToken<_JsonOneCall> {
    public OneCallCacheReader() {
    }
}
