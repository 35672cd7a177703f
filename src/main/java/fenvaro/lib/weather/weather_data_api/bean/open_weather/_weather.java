package fenvaro.lib.weather.weather_data_api.bean.open_weather;

/**
 * One weather condition: its numeric condition id and its text in the requested language.
 */
public class _weather {
    public int id;
    public String description;
}
