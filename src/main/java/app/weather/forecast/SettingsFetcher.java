package app.weather.forecast;

/**
 * The source of the data a city keeps under flag 512.
 */
public abstract class SettingsFetcher extends FallbackSource {
}
