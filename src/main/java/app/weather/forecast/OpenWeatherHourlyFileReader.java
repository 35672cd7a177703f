package app.weather.forecast;

import com.google.gson.reflect.TypeToken;

import fenvaro.lib.weather.weather_data_api.bean.open_weather._JsonHourly;

/**
 * Gson reads this subclass's type argument as the target of a cached Hourly96.json.
 */
public class OpenWeatherHourlyFileReader extends TypeToken<_JsonHourly> {
    public OpenWeatherHourlyFileReader() {
    }
}
