package app.weather.forecast;

import com.google.gson.reflect.TypeToken;

import fenvaro.lib.weather.weather_data_api.bean.weather_bit._JsonHourly;

/**
 * Gson reads this subclass's type argument as the target of a cached hourly120.json.
 */
public class WeatherBitHourlyFileReader extends TypeToken<_JsonHourly> {
    public WeatherBitHourlyFileReader() {
    }
}
