package app.weather.forecast;

import com.google.gson.reflect.TypeToken;

import app.earthquake.EarthquakeConverter;
import fenvaro.lib.weather.weather_data_api.Api;
import fenvaro.lib.weather.weather_data_api.bean.usgs._JsonEarthquakeList;
import model.CityUpdateRequest;

import java.util.ArrayList;

/**
 * The source of the last day's earthquakes around a city (flag 256), cached as earthquakes.json
 * for half an hour. The pages pick the near and strong ones themselves.
 */
public final class EarthquakeSource extends TopCityFetcher {
    public final JsonCache cache = new JsonCache("Usgs", "earthquakes", 30 * 60 * 1000L,
            new TypeToken<_JsonEarthquakeList>() {
            });

    @Override
    public Object fetchForecast(CityUpdateRequest request) {
        cache.refresh(request, local -> Api.getEarthquakes(request.lat, request.lon, local));
        return fetchBoth(request);
    }

    @Override
    public Object fetchBoth(CityUpdateRequest request) {
        return EarthquakeConverter.toEarthquakeItems((_JsonEarthquakeList) cache.read(request), request.id);
    }

    @Override
    public boolean isValid(CityUpdateRequest request, Object data) {
        return data != null && !((ArrayList) data).isEmpty() && cache.isFresh(request);
    }
}
