/*
 * Builds request URLs for several weather data endpoints and runs the HTTP fetch that downloads
 * the proxy host. Each endpoint method formats its parameters, gets a base host from baseHost, and
 * passes host, path and encoded query to FloatLerp.fetch, returning its HttpResponse. baseHost
 * returns either a fixed resource host or the proxy host kept in preferences, calling
 * refreshProxyHost under the shared updateLock first. refreshProxyHost fetches a new host record
 * through fetchResponse when the stored refresh time is missing, stale or ahead of the clock, and
 * saves it for later calls. md5 is a standalone hex digest helper.
 */
package weather.url;

import android.text.TextUtils;

import fenvaro.lib.weather.base.WeatherAppBase;
import fenvaro.lib.weather.weather_data_api.bean.fenvaro.ProxyHostUpdate;

import math.FloatLerp;

import java.io.Closeable;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import app.city.WeatherContext;

import app.dispatch.DispatchHolder;

import query.QueryBuilder;

public abstract class WeatherUrlBuilder {
    /**
     * Shared by every baseHost call so that, through baseHost, only one thread at a time runs
     * refreshProxyHost; it is reentrant, so a thread already holding it can enter again.
     */
    public static final ReentrantLock updateLock = new ReentrantLock();

    /**
     * Encodes the input with the platform default charset, hashes it, and renders each digest byte
     * as two lowercase hex digits. An MD5 digest is 16 bytes, so the result is 32 characters. A
     * byte of -1 becomes "ff" and 10 becomes "0a".
     */
    public static String md5(String str) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(str.getBytes());
            StringBuilder stringBuilder = new StringBuilder();

            for (byte b : messageDigest.digest()) {
                stringBuilder.append(String.format("%02x", b));
            }

            return stringBuilder.toString();
        } catch (NoSuchAlgorithmException exception) {
            WeatherAppBase appBase = WeatherContext.appContext;
            return str;
        }
    }

    /**
     * The accuweather methods send only lang and citykey, in that order, on the host chosen by the
     * local flag.
     */
    public static HttpResponse alertUrl(String cityKey, String lang, boolean local) {
        String baseUrl = baseHost(local);

        QueryBuilder query = new QueryBuilder(4);
        QueryBuilder.add(query, "lang", lang);
        QueryBuilder.add(query, "citykey", cityKey);

        return FloatLerp.fetch(baseUrl, "/accuweather/alert?", QueryBuilder.build(query));
    }

    public static HttpResponse dailyUrl(String cityKey, String lang, boolean local) {
        String baseUrl = baseHost(local);

        QueryBuilder query = new QueryBuilder(4);
        QueryBuilder.add(query, "lang", lang);
        QueryBuilder.add(query, "citykey", cityKey);

        return FloatLerp.fetch(baseUrl, "/accuweather/daily?", QueryBuilder.build(query));
    }

    public static HttpResponse hourlyUrl(String cityKey, String lang, boolean local) {
        String baseUrl = baseHost(local);

        QueryBuilder query = new QueryBuilder(4);
        QueryBuilder.add(query, "lang", lang);
        QueryBuilder.add(query, "citykey", cityKey);

        return FloatLerp.fetch(baseUrl, "/accuweather/hourly?", QueryBuilder.build(query));
    }

    public static HttpResponse lifeIndexUrl(String cityKey, String lang, boolean local) {
        String baseUrl = baseHost(local);

        QueryBuilder query = new QueryBuilder(4);
        QueryBuilder.add(query, "lang", lang);
        QueryBuilder.add(query, "citykey", cityKey);

        return FloatLerp.fetch(baseUrl, "/accuweather/lifeindex?", QueryBuilder.build(query));
    }

    public static HttpResponse satelliteUrl(String cityKey, String lang, boolean local) {
        String baseUrl = baseHost(local);

        QueryBuilder query = new QueryBuilder(4);
        QueryBuilder.add(query, "lang", lang);
        QueryBuilder.add(query, "citykey", cityKey);

        return FloatLerp.fetch(baseUrl, "/accuweather/satellite?", QueryBuilder.build(query));
    }

    /**
     * The _nc variants identify the place only by coordinates and add no citykey parameter. The
     * variants without the suffix send citykey as well as lat and lon.
     */
    public static HttpResponse openWeatherAioNcUrl(boolean local, double lat, double lon, String lang) {
        // Locale.US keeps a dot as the decimal separator whatever the device locale is. Seven
        // fixed decimals turn 51.5 into "51.5000000" and -0.12 into "-0.1200000".
        String latString = String.format(Locale.US, "%.7f", lat);
        String lonString = String.format(Locale.US, "%.7f", lon);

        String baseUrl = baseHost(local);

        QueryBuilder query = new QueryBuilder(4);
        QueryBuilder.add(query, "lang", lang);
        QueryBuilder.add(query, "lat", latString);
        QueryBuilder.add(query, "lon", lonString);

        return FloatLerp.fetch(baseUrl, "/openweather/aio_nc?", QueryBuilder.build(query));
    }

    public static HttpResponse openWeatherAioUrl(boolean local, String cityKey, double lat, double lon, String lang) {
        String latString = String.format(Locale.US, "%.7f", lat);
        String lonString = String.format(Locale.US, "%.7f", lon);

        String baseUrl = baseHost(local);

        QueryBuilder query = new QueryBuilder(4);
        QueryBuilder.add(query, "lang", lang);
        QueryBuilder.add(query, "citykey", cityKey);
        QueryBuilder.add(query, "lat", latString);
        QueryBuilder.add(query, "lon", lonString);

        return FloatLerp.fetch(baseUrl, "/openweather/aio?", QueryBuilder.build(query));
    }

    public static HttpResponse openWeatherDailyNcUrl(boolean local, double lat, double lon, String lang) {
        String latString = String.format(Locale.US, "%.7f", lat);
        String lonString = String.format(Locale.US, "%.7f", lon);

        String baseUrl = baseHost(local);

        QueryBuilder query = new QueryBuilder(4);
        QueryBuilder.add(query, "lang", lang);
        QueryBuilder.add(query, "lat", latString);
        QueryBuilder.add(query, "lon", lonString);

        return FloatLerp.fetch(baseUrl, "/openweather/daily_nc?", QueryBuilder.build(query));
    }

    public static HttpResponse openWeatherDailyUrl(boolean local, String cityKey, double lat, double lon, String lang) {
        String latString = String.format(Locale.US, "%.7f", lat);
        String lonString = String.format(Locale.US, "%.7f", lon);

        String baseUrl = baseHost(local);

        QueryBuilder query = new QueryBuilder(4);
        QueryBuilder.add(query, "lang", lang);
        QueryBuilder.add(query, "citykey", cityKey);
        QueryBuilder.add(query, "lat", latString);
        QueryBuilder.add(query, "lon", lonString);

        return FloatLerp.fetch(baseUrl, "/openweather/daily?", QueryBuilder.build(query));
    }

    public static HttpResponse openWeatherHourlyNcUrl(boolean local, double lat, double lon, String lang) {
        String latString = String.format(Locale.US, "%.7f", lat);
        String lonString = String.format(Locale.US, "%.7f", lon);

        String baseUrl = baseHost(local);

        QueryBuilder query = new QueryBuilder(4);
        QueryBuilder.add(query, "lang", lang);
        QueryBuilder.add(query, "lat", latString);
        QueryBuilder.add(query, "lon", lonString);

        return FloatLerp.fetch(baseUrl, "/openweather/hourly_nc?", QueryBuilder.build(query));
    }

    public static HttpResponse openWeatherHourlyUrl(boolean local, String cityKey, double lat, double lon, String lang) {
        String latString = String.format(Locale.US, "%.7f", lat);
        String lonString = String.format(Locale.US, "%.7f", lon);

        String baseUrl = baseHost(local);

        QueryBuilder query = new QueryBuilder(4);
        QueryBuilder.add(query, "lang", lang);
        QueryBuilder.add(query, "citykey", cityKey);
        QueryBuilder.add(query, "lat", latString);
        QueryBuilder.add(query, "lon", lonString);

        return FloatLerp.fetch(baseUrl, "/openweather/hourly?", QueryBuilder.build(query));
    }

    public static HttpResponse weatherbitDailyNcUrl(boolean local, double lat, double lon, String lang) {
        String latString = String.format(Locale.US, "%.7f", lat);
        String lonString = String.format(Locale.US, "%.7f", lon);

        String baseUrl = baseHost(local);

        QueryBuilder query = new QueryBuilder(4);
        QueryBuilder.add(query, "lang", lang);
        QueryBuilder.add(query, "lat", latString);
        QueryBuilder.add(query, "lon", lonString);

        return FloatLerp.fetch(baseUrl, "/weatherbit/daily_nc?", QueryBuilder.build(query));
    }

    public static HttpResponse weatherbitDailyUrl(boolean local, String cityKey, double lat, double lon, String lang) {
        String latString = String.format(Locale.US, "%.7f", lat);
        String lonString = String.format(Locale.US, "%.7f", lon);

        String baseUrl = baseHost(local);

        QueryBuilder query = new QueryBuilder(4);
        QueryBuilder.add(query, "lang", lang);
        QueryBuilder.add(query, "citykey", cityKey);
        QueryBuilder.add(query, "lat", latString);
        QueryBuilder.add(query, "lon", lonString);

        return FloatLerp.fetch(baseUrl, "/weatherbit/daily?", QueryBuilder.build(query));
    }

    public static HttpResponse weatherbitHourlyNcUrl(boolean local, double lat, double lon, String lang) {
        String latString = String.format(Locale.US, "%.7f", lat);
        String lonString = String.format(Locale.US, "%.7f", lon);

        String baseUrl = baseHost(local);

        QueryBuilder query = new QueryBuilder(4);
        QueryBuilder.add(query, "lang", lang);
        QueryBuilder.add(query, "lat", latString);
        QueryBuilder.add(query, "lon", lonString);

        return FloatLerp.fetch(baseUrl, "/weatherbit/hourly_nc?", QueryBuilder.build(query));
    }

    public static HttpResponse weatherbitHourlyUrl(boolean local, String cityKey, double lat, double lon, String lang) {
        String latString = String.format(Locale.US, "%.7f", lat);
        String lonString = String.format(Locale.US, "%.7f", lon);

        String baseUrl = baseHost(local);

        QueryBuilder query = new QueryBuilder(4);
        QueryBuilder.add(query, "lang", lang);
        QueryBuilder.add(query, "citykey", cityKey);
        QueryBuilder.add(query, "lat", latString);
        QueryBuilder.add(query, "lon", lonString);

        return FloatLerp.fetch(baseUrl, "/weatherbit/hourly?", QueryBuilder.build(query));
    }

    public static HttpResponse worldWeatherAioNcUrl(boolean local, double lat, double lon, String lang) {
        // Unlike the other providers, both coordinates go into one latlon parameter, for example
        // lat 51.5 and lon -0.12 give "51.5000000,-0.1200000".
        String latLon = String.format(Locale.US, "%.7f,%.7f", lat, lon);

        String baseUrl = baseHost(local);

        QueryBuilder query = new QueryBuilder(4);
        QueryBuilder.add(query, "lang", lang);
        QueryBuilder.add(query, "latlon", latLon);

        return FloatLerp.fetch(baseUrl, "/worldweatheronline/aio_nc?", QueryBuilder.build(query));
    }

    public static HttpResponse worldWeatherAioUrl(boolean local, String cityKey, double lat, double lon, String lang) {
        String latLon = String.format(Locale.US, "%.7f,%.7f", lat, lon);

        String baseUrl = baseHost(local);

        QueryBuilder query = new QueryBuilder(4);
        QueryBuilder.add(query, "lang", lang);
        QueryBuilder.add(query, "citykey", cityKey);
        QueryBuilder.add(query, "latlon", latLon);

        return FloatLerp.fetch(baseUrl, "/worldweatheronline/aio?", QueryBuilder.build(query));
    }

    /**
     * baseHost can block, and it can trigger a network call through refreshProxyHost when the host
     * is remote.
     */
    public static String baseHost(boolean local) {
        if (local) {
            // The local flag bypasses the proxy lookup entirely, and no preferences are read.
            return "https://res.weather.example";
        } else {
            // With no stored host there is nothing usable yet, so the caller waits for the lock
            // and for any refresh in progress before reading preferences.
            if (TextUtils.isEmpty(WeatherContext.getPrefs().getString("ProxyUpdateHost", null))) {
                updateLock.lock();
                try {
                    refreshProxyHost();
                } finally {
                    updateLock.unlock();
                }
            } else if (updateLock.tryLock()) {
                try {
                    refreshProxyHost();
                } finally {
                    updateLock.unlock();
                }
            }

            // The fixed api host is the fallback when the refresh stored nothing, for example when
            // the fetch failed.
            return WeatherContext.getPrefs().getString("ProxyUpdateHost", "https://api.weather.example");
        }
    }

    /**
     * Performs a synchronous OkHttp call on the shared client, so it blocks the calling thread
     * until headers arrive. The status code is not inspected, and any response with a body is
     * returned.
     */
    public static HttpResponse fetchResponse(String url) {
        WeatherAppBase appContext = WeatherContext.appContext;
        // A URL containing the text "=null" is rejected before any request is built, and null is
        // returned.
        if (url.contains("=null")) {
            return null;
        } else {
            try {
                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.url(url);
                Request request = requestBuilder.build();
                OkHttpClient httpClient = WeatherContext.httpClient;
                Response response = httpClient.newCall(request).execute();
                ResponseBody body = response.body();
                if (body == null) {
                    // Without a body there is nothing to hand over, so the response is closed here
                    // and null is returned.
                    response.close();
                    return null;
                } else {
                    // The body stays open. Its stream and the body itself go into the
                    // HttpResponse, so reading and releasing it is left to whoever receives the
                    // result.
                    return new HttpResponse(body.byteStream(), new Closeable[]{body}, 0);
                }
            } catch (IOException | AssertionError exception) {
                WeatherAppBase failedAppContext = WeatherContext.appContext;
                return null;
            }
        }
    }

    /**
     * The method takes no lock itself and relies on baseHost for serialisation.
     * ProxyUpdateHostLast is written only after a successful update, so a failed attempt is
     * retried on the next call.
     */
    public static void refreshProxyHost() {
        long overTime = WeatherContext.getPrefs().getLong("ProxyUpdateHostLast", 0L);
        long curr = System.currentTimeMillis();

        // Refresh when never fetched, older than three days, or the stored time lies in the future
        if (overTime == 0L || curr - overTime > 259200000L || overTime > curr) {
            // The query string is built from a builder with no parameters added.
            String query = QueryBuilder.build(new QueryBuilder(4));
            HttpResponse response = fetchResponse("https://common.weather.example/weather/url?" + query);
            if (response != null) {
                // The stream is decoded as JSON into a ProxyHostUpdate, using ProxyHostUpdateType
                // to describe the target type.
                DispatchHolder dispatchHolder = new DispatchHolder(new ProxyHostUpdateType());
                ProxyHostUpdate proxyHostUpdate = (ProxyHostUpdate) dispatchHolder.readJsonStream(response);
                // This runs whenever a response arrived, even if the parsed record turns out to be
                // unusable.
                WeatherContext.checkRequestTime(curr);

                if (proxyHostUpdate != null) {
                    ProxyHostUpdate.Odata data = proxyHostUpdate.data;
                    // A record without a non-empty url is ignored and no preference changes.
                    if (data != null && !TextUtils.isEmpty(data.url)) {
                        // All four values are written in one editor. The offset is the server
                        // timestamp minus local time, so timestamp 12500 with curr 10000 stores
                        // 2500. SharedPreferences.apply updates the in-memory values at once, so
                        // the getString in baseHost sees the new host straight away, while the
                        // disk write finishes in the background.
                        WeatherContext.getPrefs().edit()
                                .putString("ProxyUpdateHost", proxyHostUpdate.data.url)
                                .putString("ProxyUpdateHostName", proxyHostUpdate.data.name)
                                .putLong("ProxyUpdateHostOffset", proxyHostUpdate.data.timestamp - curr)
                                .putLong("ProxyUpdateHostLast", curr)
                                .apply();

                        WeatherContext.logState();
                        String hostUrl = proxyHostUpdate.data.url;
                        // The return skips the checkNetwork(false) call below, which only runs
                        // when a response arrived but held no usable host.
                        return;
                    }
                }

                WeatherContext.checkNetwork(false);
            }
        }
    }
}
