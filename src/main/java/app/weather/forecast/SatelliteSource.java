/*
 * Both fetch paths parse the cached satellite.json into two parallel arrays, one of image times
 * and one of image addresses. fetchForecast first brings the file up to date through the
 * JsonCache, while fetchBoth only reads it. isValid goes by the file's age alone, not by the
 * images' own times.
 */
package app.weather.forecast;

import com.google.gson.reflect.TypeToken;

import apikey.ApiKeyProvider;
import fenvaro.lib.weather.weather_data_api.bean.accu_weather._JsonSatellite;
import model.CityUpdateRequest;
import model.SettingsData;
import weather.url.WeatherUrlBuilder;

/**
 * The source of the satellite cloud images around a city (flag 128) by the city's key, cached as
 * satellite.json for half an hour.
 */
public final class SatelliteSource extends DataFetcher {
    /**
     * 30 * 60 * 1000L is 1800000 ms.
     */
    public final JsonCache cache = new JsonCache("AccuWeather", "satellite", 30 * 60 * 1000L,
            new TypeToken<_JsonSatellite>() {
            });
    public final ApiKeyProvider keyProvider = new ApiKeyProvider(0);

    @Override
    public Object fetchForecast(CityUpdateRequest request) {
        // The refresh result is ignored, so a failed download still leaves the stale file or its
        // old copy for fetchBoth to read.
        cache.refresh(request, local -> WeatherUrlBuilder.satelliteUrl(request.key, keyProvider.getKey(), local));
        return fetchBoth(request);
    }

    /**
     * Null when the answer holds no image.
     */
    @Override
    public Object fetchBoth(CityUpdateRequest request) {
        _JsonSatellite json = (_JsonSatellite) cache.read(request);
        if (json == null || json.Satellite == null || json.Satellite.Images == null || json.Satellite.Images.isEmpty()) {
            return null;
        }
        int count = json.Satellite.Images.size();
        long[] times = new long[count];
        String[] urls = new String[count];
        for (int i = 0; i < count; i++) {
            // EpochDate is in seconds and times in ms, so 1800 becomes 1800000. times[i] and
            // urls[i] always describe the same image.
            times[i] = json.Satellite.Images.get(i).EpochDate * 1000L;
            urls[i] = json.Satellite.Images.get(i).Url;
        }
        return new SettingsData(times, urls);
    }

    @Override
    public boolean isValid(CityUpdateRequest request, Object data) {
        return data != null && cache.isFresh(request);
    }
}
