package app.weather.forecast;

/**
 * The source of the data a city keeps under flag 256.
 */
public abstract class TopCityFetcher extends FallbackSource {
}
