package app.weather.forecast;

/**
 * The source of the data a city keeps under flags 16 and 32, both asked for by the city's key.
 */
public abstract class LocationFetcher extends FallbackSource {

    /**
     * Whether data can stay as it is, judged from the data alone: the city's alerts (flag 32)
     * carry the time they were fetched.
     */
    public boolean checkLocation(Object data) {
        return isValid(null, data);
    }
}
