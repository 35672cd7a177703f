/*
 * Gives Gson the full generic type ArrayList<_JsonCityBean>, so a JSON array deserializes into
 * that list type.
 */
package app.city;

import com.google.gson.reflect.TypeToken;

import fenvaro.lib.weather.weather_data_api.bean.accu_weather._JsonCityBean;

import java.util.ArrayList;

class CityBeanListToken extends TypeToken<ArrayList<_JsonCityBean>> {
    public CityBeanListToken() { }
}
