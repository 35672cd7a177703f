package app.weather.forecast;

import com.google.gson.reflect.TypeToken;

import fenvaro.lib.weather.weather_data_api.bean.weather_bit._JsonDaily;

/**
 * Gson reads this subclass's type argument as the target of a cached daily16.json.
 */
public class WeatherBitDailyFileReader extends TypeToken<_JsonDaily> {
    public WeatherBitDailyFileReader() {
    }
}
