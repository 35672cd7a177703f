/*
 * Gson TypeToken yielding the _ApiResult_LocationSearch Type for parsing location search responses
 * from JSON.
 */
package app.city;

import com.google.gson.reflect.TypeToken;

import fenvaro.lib.weather.weather_data_api.bean.world_weather_online._ApiResult_LocationSearch;

class LocationSearchTypeToken3 extends  TypeToken<_ApiResult_LocationSearch> {
    public LocationSearchTypeToken3() {
    }
}
