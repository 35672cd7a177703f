/*
 * Turns a city's cached alert answer into a flat list of AlertData. fetchForecast first refreshes
 * alerts.json through the cache, building the URL from the city key and the provider's key, and
 * then hands off to fetchBoth. fetchBoth does not refresh, so called alone it builds from whatever
 * cache.read gives. The result records the cache file's modification time, which isValid later
 * checks against the half-hour limit.
 */
package app.weather.forecast;

import com.google.gson.reflect.TypeToken;

import apikey.ApiKeyProvider;
import data.AlertData;
import fenvaro.lib.weather.weather_data_api.bean.accu_weather._JsonAlertBean;
import location.LocationResult2;
import model.CityUpdateRequest;
import weather.url.WeatherUrlBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * The source of a city's weather alerts (flag 32) by the city's key, cached as alerts.json for
 * half an hour. One AlertData per area of an alert.
 */
public final class AlertSource extends LocationFetcher {
    public final JsonCache cache = new JsonCache("AccuWeather", "alerts", 30 * 60 * 1000L,
            new TypeToken<List<_JsonAlertBean>>() {
            });
    public final ApiKeyProvider keyProvider = new ApiKeyProvider(0);

    @Override
    public Object fetchForecast(CityUpdateRequest request) {
        cache.refresh(request, local -> WeatherUrlBuilder.alertUrl(request.key, keyProvider.getKey(), local));
        return fetchBoth(request);
    }

    @Override
    public Object fetchBoth(CityUpdateRequest request) {
        List<_JsonAlertBean> json = (List<_JsonAlertBean>) cache.read(request);
        if (json == null) {
            return null;
        }
        ArrayList<AlertData> alerts = new ArrayList<>();
        for (_JsonAlertBean bean : json) {
            if (bean == null || bean.Area == null) {
                continue;
            }
            // An alert with several areas yields one AlertData per area, each repeating the
            // alert's id, title, source and colour.
            for (_JsonAlertBean._Area area : bean.Area) {
                AlertData alert = new AlertData();
                alert.id = bean.AlertID;
                alert.title = bean.Description == null ? null : bean.Description.Localized;
                alert.source = bean.Source;
                alert.subText = bean.Source;
                // Packs the colour into opaque ARGB; for example, Red 255, Green 128 and Blue 0
                // give 0xFFFF8000. A missing colour gives 0.
                alert.color = bean.Color == null ? 0
                        : 0xFF000000 | bean.Color.Red << 16 | bean.Color.Green << 8 | bean.Color.Blue;
                alert.area = area.Name;
                alert.summary = area.Summary;
                alert.text = area.Text;
                alert.description = area.Text;
                // Epoch seconds become milliseconds; issuedAt equals startTime and expiresAt
                // equals endTime.
                alert.issuedAt = alert.startTime = area.EpochStartTime * 1000L;
                alert.endTime = alert.expiresAt = area.EpochEndTime * 1000L;
                alerts.add(alert);
            }
        }
        // Stamped with the cache file's lastModified time, not the current time, so data read from
        // an old file counts as old.
        return new LocationResult2(alerts, cache.file(request).lastModified());
    }

    /**
     * Held alerts stay while they were fetched less than half an hour ago; the request is not
     * needed (see LocationFetcher.checkLocation).
     */
    @Override
    public boolean isValid(CityUpdateRequest request, Object data) {
        return data != null && cache.isRecent(((LocationResult2) data).updateTime);
    }
}
