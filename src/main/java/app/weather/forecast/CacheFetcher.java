package app.weather.forecast;

/**
 * The source of the data a city keeps under flag 64.
 */
public abstract class CacheFetcher extends FallbackSource {
}
