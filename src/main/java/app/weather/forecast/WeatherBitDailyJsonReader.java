package app.weather.forecast;

import com.google.gson.reflect.TypeToken;

import fenvaro.lib.weather.weather_data_api.bean.weather_bit._JsonDaily;

/**
 * Gson reads this subclass's type argument as the target of a downloaded daily16.new.json.
 */
public class WeatherBitDailyJsonReader extends TypeToken<_JsonDaily> {
    public WeatherBitDailyJsonReader() {
    }
}
