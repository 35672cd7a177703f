package app.weather.forecast;

import com.google.gson.reflect.TypeToken;

import app.layoutids.DrawableIds;
import apikey.ApiKeyProvider;
import fenvaro.lib.weather.weather_data_api.bean.accu_weather._JsonIndexBean;
import model.CityUpdateRequest;
import model.DailyIndexInfo;
import weather.url.WeatherUrlBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * The source of a city's life indexes (flag 16) by the city's key, one DailyIndexInfo per index
 * and day, cached as lifeindex.json for six hours.
 */
public final class LifeIndexSource extends LocationFetcher {
    public final JsonCache cache = new JsonCache("AccuWeather", "lifeindex", 6 * 60 * 60 * 1000L,
            new TypeToken<List<_JsonIndexBean>>() {
            });
    public final ApiKeyProvider keyProvider = new ApiKeyProvider(0);

    @Override
    public Object fetchForecast(CityUpdateRequest request) {
        cache.refresh(request, local -> WeatherUrlBuilder.lifeIndexUrl(request.key, keyProvider.getKey(), local));
        return fetchBoth(request);
    }

    @Override
    public Object fetchBoth(CityUpdateRequest request) {
        List<_JsonIndexBean> json = (List<_JsonIndexBean>) cache.read(request);
        if (json == null) {
            return null;
        }
        ArrayList<DailyIndexInfo> indexes = new ArrayList<>();
        for (_JsonIndexBean bean : json) {
            if (bean != null) {
                indexes.add(new DailyIndexInfo(bean.EpochDateTime * 1000L, icon(bean.ID), bean.Name, bean.Category, bean.Text));
            }
        }
        return indexes;
    }

    /**
     * Held indexes stay while one of them is for the current day and lifeindex.json is less than
     * six hours old; the pages show only the current day's.
     */
    @Override
    public boolean isValid(CityUpdateRequest request, Object data) {
        if (data == null || !cache.isFresh(request)) {
            return false;
        }
        long now = System.currentTimeMillis();
        for (Object index : (ArrayList) data) {
            long date = ((DailyIndexInfo) index).date;
            if (date <= now && now < date + 86400000L) {
                return true;
            }
        }
        return false;
    }

    /**
     * The drawable of an index id. The index drawables are pinned in id order (DrawableIds): -2
     * and -3, then 1 to 21, then 23 to 44; any other id gets the outdoor activity icon.
     */
    private static int icon(int id) {
        if (id == -2 || id == -3) {
            return DrawableIds.ic_index_002_indooractivity - id - 2;
        } else if (id >= 1 && id <= 21) {
            return DrawableIds.ic_index_01_running_forecast + id - 1;
        } else if (id >= 23 && id <= 44) {
            return DrawableIds.ic_index_23_asthma + id - 23;
        }
        return DrawableIds.ic_index_29_outdoor_activity;
    }
}
