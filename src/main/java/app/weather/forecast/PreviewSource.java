package app.weather.forecast;

import android.util.SparseArray;

import app.data.WeatherData;
import info.AppInfo;
import model.CityUpdateRequest;
import model.HourlyItem;

import java.util.ArrayList;

/**
 * The source of the data source preview (flag 512): the forecasts of WorldWeatherOnline (key 2),
 * WeatherBit (3) and OpenWeather (4) side by side, each from that source's own cache, which the
 * main forecasts share. A source whose forecasts its own isValid rejects is left out.
 */
public final class PreviewSource extends SettingsFetcher {
    public final SparseArray<FallbackSource> sources = new SparseArray<>();

    public PreviewSource() {
        NetworkFallback worldWeatherOnline = new NetworkFallback();
        worldWeatherOnline.allowFallback = false;
        sources.put(2, worldWeatherOnline);
        sources.put(3, new ForecastSource(false, 1));
        sources.put(4, new ForecastSource(false, 0));
    }

    @Override
    public Object fetchForecast(CityUpdateRequest request) {
        SparseArray<WeatherData> data = new SparseArray<>();
        for (int i = 0; i < sources.size(); i++) {
            put(data, sources.keyAt(i), request, sources.valueAt(i).fetchForecast(request));
        }
        return data;
    }

    @Override
    public Object fetchBoth(CityUpdateRequest request) {
        SparseArray<WeatherData> data = new SparseArray<>();
        for (int i = 0; i < sources.size(); i++) {
            put(data, sources.keyAt(i), request, sources.valueAt(i).fetchBoth(request));
        }
        return data;
    }

    /**
     * Held data stays while it has a source and every source held still accepts its forecasts.
     */
    @Override
    public boolean isValid(CityUpdateRequest request, Object data) {
        SparseArray<WeatherData> held = (SparseArray<WeatherData>) data;
        if (held == null || held.size() == 0) {
            return false;
        }
        for (int i = 0; i < held.size(); i++) {
            WeatherData forecasts = held.valueAt(i);
            AppInfo lists = new AppInfo(forecasts.hourlyItems, forecasts.dailyItems);
            if (!sources.get(held.keyAt(i)).isValid(request, lists)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Puts one source's forecasts (an AppInfo of the hourly and the daily list) under its key,
     * with the hour that holds now (or the first hour when none does) as its current weather.
     */
    private void put(SparseArray<WeatherData> data, int key, CityUpdateRequest request, Object forecasts) {
        if (!sources.get(key).isValid(request, forecasts)) {
            return;
        }
        ArrayList<HourlyItem> hourly = (ArrayList<HourlyItem>) ((AppInfo) forecasts).first;
        long now = System.currentTimeMillis();
        HourlyItem current = hourly.get(0);
        for (HourlyItem item : hourly) {
            if (item.time <= now) {
                current = item;
            }
        }
        data.put(key, new WeatherData(current, hourly, (ArrayList) ((AppInfo) forecasts).second));
    }
}
