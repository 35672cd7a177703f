package app.weather.forecast;

import app.city.WeatherContext;
import model.CityUpdateRequest;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Reads one OpenWeather list of ForecastSource mode 0 on the task executor, beside the OneCall
 * work. Kind 0 refreshes Hourly96.json and kind 1 Daily16.json before reading them; kinds 2 and 3
 * only read the hourly and the daily cache.
 */
public final class ForecastTask implements Callable<ArrayList> {
    public final ForecastSource source;
    public final CityUpdateRequest request;
    public final int kind;

    public ForecastTask(ForecastSource source, CityUpdateRequest request, int kind) {
        this.source = source;
        this.request = request;
        this.kind = kind;
    }

    /**
     * A refresh asks the proxy host first and the fixed resource host second, as fetchForecast
     * does for OneCall; the cache is read whether or not a refresh worked.
     */
    @Override
    public ArrayList call() {
        switch (kind) {
            case 0: {
                boolean updated = source.refreshOpenWeatherHourly(false, request);
                updated = updated ? true : source.refreshOpenWeatherHourly(true, request);
                if (!updated)
                    WeatherContext.checkNetwork(false);
                return ForecastSource.loadHourlyCache(source, request);
            }
            case 1: {
                boolean updated = source.refreshOpenWeatherDaily(false, request);
                updated = updated ? true : source.refreshOpenWeatherDaily(true, request);
                if (!updated)
                    WeatherContext.checkNetwork(false);
                return ForecastSource.loadDailyCache(source, request);
            }
            case 2:
                return ForecastSource.loadHourlyCache(source, request);
            default:
                return ForecastSource.loadDailyCache(source, request);
        }
    }
}
