/*
 * Gson TypeToken for _ApiResult_LocationSearch, giving the Type used to parse that result from
 * JSON.
 */
package app.city;

import com.google.gson.reflect.TypeToken;

import fenvaro.lib.weather.weather_data_api.bean.world_weather_online._ApiResult_LocationSearch;

class LocationSearchTypeToken extends  TypeToken<_ApiResult_LocationSearch> {
    public LocationSearchTypeToken() {
    }
}
