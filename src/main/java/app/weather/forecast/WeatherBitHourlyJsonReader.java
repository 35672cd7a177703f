package app.weather.forecast;

import com.google.gson.reflect.TypeToken;

import fenvaro.lib.weather.weather_data_api.bean.weather_bit._JsonHourly;

/**
 * Gson reads this subclass's type argument as the target of a downloaded hourly120.new.json.
 */
public class WeatherBitHourlyJsonReader extends TypeToken<_JsonHourly> {
    public WeatherBitHourlyJsonReader() {
    }
}
