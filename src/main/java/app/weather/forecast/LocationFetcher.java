package app.weather.forecast;

/**
 * The source of the data a city keeps under flags 16 and 32.
 */
public abstract class LocationFetcher extends FallbackSource {
}
