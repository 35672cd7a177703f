package app.weather.forecast;

/**
 * The source of the hourly and daily forecasts (city flag 8). Its data is an AppInfo of the
 * hourly list first and the daily list second.
 */
public abstract class SearchFetcher extends FallbackSource {
}
