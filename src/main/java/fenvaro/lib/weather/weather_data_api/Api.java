package fenvaro.lib.weather.weather_data_api;

import java.io.InputStream;
import java.util.Locale;

import network.HttpFetcher;
import query.QueryBuilder;
import weather.url.WeatherUrlBuilder;

/**
 * Direct requests of the weather data library, by coordinates or keyword only (no city key), on
 * the hosts that WeatherUrlBuilder.baseHost gives. Each returns the body stream, which the caller
 * must close, or null when nothing came back.
 */
public abstract class Api {

    /**
     * The all-in-one forecast (hourly and daily lists) from the proxy host.
     */
    public static InputStream getOpenWeatherOneCall(double lat, double lon, String lang) {
        return WeatherUrlBuilder.openWeatherAioNcUrl(false, lat, lon, lang);
    }

    /**
     * The daily forecast of ForecastSource mode 1 from the proxy host.
     */
    public static InputStream getWeatherBitDaily(double lat, double lon, String lang) {
        return WeatherUrlBuilder.weatherbitDailyNcUrl(false, lat, lon, lang);
    }

    /**
     * Place search by keyword, which is a place name or "lat,lon". providerType 1 asks the fixed
     * resource host and 0 the proxy host, like the local flag of WeatherUrlBuilder.baseHost.
     */
    public static InputStream getWorldWeatherOnlineKeywordCity(String keyword, int providerType) {
        QueryBuilder query = new QueryBuilder(4);
        QueryBuilder.add(query, "latlon", keyword);
        String host = WeatherUrlBuilder.baseHost(providerType == 1);
        return HttpFetcher.fetch(host, "/worldweatheronline/latlon?", QueryBuilder.build(query));
    }

    /**
     * The current air quality of a place by its city key, in the accuweather family like
     * WeatherUrlBuilder.alertUrl; local asks the fixed resource host instead of the proxy host.
     */
    public static InputStream getAirQuality(String cityKey, String lang, boolean local) {
        QueryBuilder query = new QueryBuilder(4);
        QueryBuilder.add(query, "lang", lang);
        QueryBuilder.add(query, "citykey", cityKey);
        return HttpFetcher.fetch(WeatherUrlBuilder.baseHost(local), "/accuweather/airquality?", QueryBuilder.build(query));
    }

    /**
     * The earthquakes of the last day around a place (GeoJSON feed); local asks the fixed
     * resource host instead of the proxy host.
     */
    public static InputStream getEarthquakes(double lat, double lon, boolean local) {
        QueryBuilder query = new QueryBuilder(4);
        QueryBuilder.add(query, "lat", String.format(Locale.US, "%.7f", lat));
        QueryBuilder.add(query, "lon", String.format(Locale.US, "%.7f", lon));
        return HttpFetcher.fetch(WeatherUrlBuilder.baseHost(local), "/usgs/earthquakes?", QueryBuilder.build(query));
    }
}
