package app.weather.forecast;

import app.city.WeatherContext;
import model.CityUpdateRequest;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Reads the WeatherBit hourly list of ForecastSource mode 1 on the task executor, beside the
 * daily work. Kind 0 refreshes hourly120.json before reading it; kind 1 only reads the cache.
 */
public final class WeatherBitTask implements Callable<ArrayList> {
    public final ForecastSource source;
    public final CityUpdateRequest request;
    public final int kind;

    public WeatherBitTask(ForecastSource source, CityUpdateRequest request, int kind) {
        this.source = source;
        this.request = request;
        this.kind = kind;
    }

    /**
     * The refresh asks the proxy host first and the fixed resource host second; the cache is read
     * whether or not it worked.
     */
    @Override
    public ArrayList call() {
        if (kind == 0) {
            boolean updated = source.refreshWeatherBitHourly(false, request);
            updated = updated ? true : source.refreshWeatherBitHourly(true, request);
            if (!updated)
                WeatherContext.checkNetwork(false);
        }
        return source.loadWeatherBitHourly(request);
    }
}
