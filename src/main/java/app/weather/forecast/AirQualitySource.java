package app.weather.forecast;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import apikey.ApiKeyProvider;
import app.weather.model.DailyItem;
import fenvaro.lib.weather.weather_data_api.Api;
import fenvaro.lib.weather.weather_data_api.bean.accu_weather._JsonAirQuality;
import model.AirQualityIndex;
import model.CityUpdateRequest;

/**
 * The source of a city's air quality (flag 64): the current index and pollutants and the daily
 * forecast by the city's key, cached as airquality.json for an hour.
 */
public final class AirQualitySource extends CacheFetcher {
    public final JsonCache cache = new JsonCache("AccuWeather", "airquality", 60 * 60 * 1000L,
            new TypeToken<_JsonAirQuality>() {
            });
    /**
     * Language codes of the city search family, which the city-key endpoints share.
     */
    public final ApiKeyProvider keyProvider = new ApiKeyProvider(0);

    @Override
    public Object fetchForecast(CityUpdateRequest request) {
        cache.refresh(request, local -> Api.getAirQuality(request.key, keyProvider.getKey(), local));
        return fetchBoth(request);
    }

    @Override
    public Object fetchBoth(CityUpdateRequest request) {
        _JsonAirQuality json = (_JsonAirQuality) cache.read(request);
        if (json == null) {
            return null;
        }
        AirQualityIndex airQuality = new AirQualityIndex(json.index, json.category, json.hazardStatement, AirQualityIndex.colorFor(json.index),
                pollutant(json, "CO"), pollutant(json, "NO2"), pollutant(json, "O3"), pollutant(json, "PM10"),
                pollutant(json, "PM2_5"), pollutant(json, "SO2"));
        if (json.daily != null) {
            for (_JsonAirQuality._Day day : json.daily) {
                if (day != null && day.pollutants != null) {
                    for (_JsonAirQuality._Pollutant pollutant : day.pollutants) {
                        if (pollutant != null && pollutant.type != null && pollutant.concentration != null) {
                            airQuality.daily.computeIfAbsent(pollutant.type, type -> new ArrayList<>()).add(new DailyItem(day.epochDate * 1000L,
                                    (float) pollutant.concentration.min, (float) pollutant.concentration.value, (float) pollutant.concentration.max));
                        }
                    }
                }
            }
        }
        return airQuality;
    }

    /**
     * Held data stays while airquality.json is less than an hour old.
     */
    @Override
    public boolean isValid(CityUpdateRequest request, Object data) {
        return data != null && cache.isFresh(request);
    }

    /**
     * The concentration of one pollutant, -1 when the answer has none.
     */
    private static double pollutant(_JsonAirQuality json, String type) {
        if (json.pollutants != null) {
            for (_JsonAirQuality._Pollutant pollutant : json.pollutants) {
                if (pollutant != null && type.equals(pollutant.type) && pollutant.concentration != null) {
                    return pollutant.concentration.value;
                }
            }
        }
        return -1;
    }
}
