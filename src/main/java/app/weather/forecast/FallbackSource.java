package app.weather.forecast;

import model.CityUpdateRequest;

/**
 * A source of one kind of a city's data (the forecasts, or one of the other kinds a city's
 * source set holds). The data is whatever object the kind uses, for the forecasts an AppInfo of
 * the hourly list and the daily list.
 */
public abstract class FallbackSource {

    /**
     * Brings the cached data up to date from the network where it is stale, then returns the data
     * read from the cache.
     */
    public abstract Object fetchForecast(CityUpdateRequest request);

    /**
     * Returns the data read from the cache only, without any download.
     */
    public abstract Object fetchBoth(CityUpdateRequest request);

    /**
     * Whether data, as held for the request's city, is complete and fresh enough to be used.
     */
    public abstract boolean isValid(CityUpdateRequest request, Object data);

    /**
     * Whether the data held for the request's city can stay as it is; false means the kind needs a
     * refresh.
     */
    public final boolean fetch(CityUpdateRequest request, Object data) {
        return isValid(request, data);
    }
}
