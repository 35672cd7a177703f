package network;

import weather.url.HttpResponse;
import weather.url.WeatherUrlBuilder;

/**
 * Requests one endpoint of a host.
 */
public abstract class HttpFetcher {

    /**
     * Requests baseUrl + path + query, e.g. host + "/accuweather/search?" + "lang=en&query=Tokyo".
     * Returns null when the request yields nothing, as WeatherUrlBuilder.fetchResponse does.
     */
    public static HttpResponse fetch(String baseUrl, String path, String query) {
        return WeatherUrlBuilder.fetchResponse(baseUrl + path + query);
    }
}
