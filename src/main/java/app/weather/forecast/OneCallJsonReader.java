package app.weather.forecast;

import com.google.gson.reflect.TypeToken;

import fenvaro.lib.weather.weather_data_api.bean.open_weather._JsonOneCall;

/**
 * Gson reads this subclass's type argument as the target of a downloaded one_call.new.json.
 */
public class OneCallJsonReader extends TypeToken<_JsonOneCall> {
    public OneCallJsonReader() {
    }
}
