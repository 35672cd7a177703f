/*
 * Gson TypeToken that captures ArrayList<_JsonLocalTopCityBean> with its element type, so a
 * top-city list parses from JSON.
 */
package app.city;

import com.google.gson.reflect.TypeToken;

import fenvaro.lib.weather.weather_data_api.bean.top_city._JsonLocalTopCityBean;

import java.util.ArrayList;

class TopCityListTypeToken2 extends TypeToken<ArrayList<_JsonLocalTopCityBean>> {
    public TopCityListTypeToken2() {
    }
}
