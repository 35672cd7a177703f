package app.weather.forecast;

import com.google.gson.reflect.TypeToken;

import fenvaro.lib.weather.weather_data_api.bean.open_weather._JsonDaily;

/**
 * Gson reads this subclass's type argument as the target of a cached Daily16.json.
 */
public class OpenWeatherDailyFileReader extends TypeToken<_JsonDaily> {
    public OpenWeatherDailyFileReader() {
    }
}
