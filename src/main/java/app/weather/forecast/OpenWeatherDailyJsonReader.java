package app.weather.forecast;

import com.google.gson.reflect.TypeToken;

import fenvaro.lib.weather.weather_data_api.bean.open_weather._JsonDaily;

/**
 * Gson reads this subclass's type argument as the target of a downloaded Daily16.new.json.
 */
public class OpenWeatherDailyJsonReader extends TypeToken<_JsonDaily> {
    public OpenWeatherDailyJsonReader() {
    }
}
