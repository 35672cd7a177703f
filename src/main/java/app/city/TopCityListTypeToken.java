/*
 * Gson TypeToken that keeps the full ArrayList<_JsonLocalTopCityBean> type, which erasure would
 * lose, for parsing from JSON.
 */
package app.city;

import com.google.gson.reflect.TypeToken;

import fenvaro.lib.weather.weather_data_api.bean.top_city._JsonLocalTopCityBean;

import java.util.ArrayList;

class TopCityListTypeToken extends TypeToken<ArrayList<_JsonLocalTopCityBean>> {
    public TopCityListTypeToken() {
    }
}
