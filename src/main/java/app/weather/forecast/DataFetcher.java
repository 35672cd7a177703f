package app.weather.forecast;

/**
 * The source of the data a city keeps under flag 128.
 */
public abstract class DataFetcher extends FallbackSource {
}
