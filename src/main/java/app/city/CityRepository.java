/*
 * Resolves cities in three ways: by text search and by coordinates over HTTP, and from a bundled
 * top-city list read from a raw resource. Responses are parsed through DispatchHolder and mapped
 * to CityInfo. A coordinate lookup tries two keyword providers, then two lat/lon hosts, and
 * finally builds a placeholder city, so non-zero coordinates always give a result. The top-city
 * list is cached in cache under its lock after the first successful read.
 */
package app.city;

import android.content.res.Resources;

import model.CityInfo;
import fenvaro.lib.weather.base.WeatherAppBase;
import fenvaro.lib.weather.weather_data_api.Api;
import fenvaro.lib.weather.weather_data_api.bean.accu_weather._JsonCityBean;
import fenvaro.lib.weather.weather_data_api.bean.top_city._JsonLocalTopCityBean;
import fenvaro.lib.weather.weather_data_api.bean.world_weather_online._ApiResult_LocationSearch;
import app.dispatch.DispatchHolder;
import apikey.ApiKeyProvider;
import mapper.AccuCityMapper;
import app.earthquake.WeatherMapper;
import network.HttpFetcher;
import query.QueryBuilder;
import weather.url.HttpResponse;
import weather.url.WeatherUrlBuilder;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

public abstract class CityRepository {
    /**
     * Only "TopCityList" is stored here, and the cached list itself is handed to every caller.
     */
    public static final HashMap cache = new HashMap();

    public static ArrayList searchCities(String query, String lang, boolean useUrlSwitcher) {
        long timer = System.currentTimeMillis();

        // The flag picks the host, and lang and query are sent as parameters. Returns null when
        // there is no response or the body does not parse; otherwise returns one CityInfo per
        // result in server order.
        String host = WeatherUrlBuilder.baseHost(useUrlSwitcher);
        QueryBuilder builder = new QueryBuilder(4);
        QueryBuilder.add(builder, "lang", lang);
        QueryBuilder.add(builder, "query", query);
        HttpResponse response = HttpFetcher.fetch(host, "/accuweather/search?", QueryBuilder.build(builder));

        if (response != null) {
            ArrayList cities = (ArrayList) new DispatchHolder(new CityBeanListToken()).readJsonStream(response);
            WeatherContext.checkRequestTime(timer);
            WeatherContext.checkNetwork(cities != null);
            if (cities != null) {
                ArrayList mapped = new ArrayList();
                for (_JsonCityBean city : (ArrayList<_JsonCityBean>) cities) {
                    mapped.add(AccuCityMapper.toCityInfo(city));
                }
                return mapped;
            }
        }
        return null;
    }

    public static ArrayList getTopCities() {
        ArrayList city2;
        synchronized (cache) {
            // A cached list is returned as is, so all callers share one instance.
            ArrayList materialList = (ArrayList) cache.get("TopCityList");
            if (materialList != null) {
                return materialList;
            }
        }

        Resources resources = WeatherContext.appContext.getResources();
        InputStream stream = resources.openRawResource(CityListIds.top_city_list);
        ArrayList cities = (ArrayList) new DispatchHolder(new TopCityListTypeToken()).readJsonStream(stream);
        if (cities == null) {
            city2 = null;
        } else {
            city2 = new ArrayList();
            for (_JsonLocalTopCityBean city : (ArrayList<_JsonLocalTopCityBean>) cities) {
                city2.add(BundledCityConverter.toCityInfo(city));
            }
        }
        // Only a parsed list is sorted and cached. After a parse failure an empty list is
        // returned, and the next call reads the resource again.
        if (city2 != null) {
            Collections.sort(city2, new CountryFirstComparator());
            synchronized (cache) {
                cache.put("TopCityList", city2);
            }
        }
        return city2 != null ? city2 : new ArrayList(0);
    }

    public static CityInfo findCityByLocation(double lat, double lng) {
        WeatherAppBase context = WeatherContext.appContext;

        // Exactly 0,0 counts as no location and yields null.
        if (lat == 0.0 && lng == 0.0) {
            return null;
        } else {
            // providerType is 0 when no "ProxyUpdateHost" is stored and 1 otherwise. The keyword
            // lookup tries the other type first (providerType ^ 1), then this one, and each later
            // fallback runs only if nothing was found.
            int providerType = (android.text.TextUtils.isEmpty(WeatherContext.getPrefs().getString("ProxyUpdateHost", null)) ? 0 : 1);
            CityInfo city = findCityByKeyword(providerType ^ 1, lat, lng);
            if (city == null) {
                city = findCityByKeyword(providerType, lat, lng);
            }

            if (city == null) {
                city = findCityByLatLon(lat, lng, false);
            }

            if (city == null) {
                city = findCityByLatLon(lat, lng, true);
            }

            // Nothing found: build a placeholder city for the raw coordinates
            if (city == null) {
                city = new CityInfo();
                // The key embeds the coordinates with seven decimals in US format: 48.1, 11.5
                // gives "FAKE-48.1000000,11.5000000". The name fields are empty and the device
                // time zone is used.
                city.key = "FAKE-" + String.format(Locale.US, "%.7f,%.7f", lat, lng);
                city.countryName = "";
                city.countryCode = "";
                city.adminArea = "";
                city.localName = "";
                city.locality = "";
                city.timeZoneId = TimeZone.getDefault().getID();
                city.latitude = lat;
                city.longitude = lng;
            }

            return city;
        }
    }

    public static CityInfo findCityByLatLon(double lat, double lng, boolean useGradleKey) {
        CityInfo city = null;
        // The value from ApiKeyProvider(3) goes in the lang parameter. Locale.US makes the decimal
        // separator always a dot. Only the first parsed location is kept; otherwise the result is
        // null.
        String key = new ApiKeyProvider(3).getKey();
        String coords = String.format(Locale.US, "%.7f,%.7f", lat, lng);
        String host = WeatherUrlBuilder.baseHost(useGradleKey);
        QueryBuilder builder = new QueryBuilder(4);
        QueryBuilder.add(builder, "lang", key);
        QueryBuilder.add(builder, "latlon", coords);
        HttpResponse response = HttpFetcher.fetch(host, "/worldweatheronline/latlon?", QueryBuilder.build(builder));
        if (response != null) {
            _ApiResult_LocationSearch result = (_ApiResult_LocationSearch) new DispatchHolder(new LocationSearchTypeToken2()).readJsonStream(response);
            WeatherContext.checkNetwork(result != null);
            ArrayList cities = WeatherMapper.parseLocations(result);
            if (cities != null && !cities.isEmpty()) {
                city = (CityInfo) cities.get(0);
            }
        }
        return city;
    }

    public static CityInfo findCityByKeyword(int providerType, double lat, double lng) {
        CityInfo city = null;
        // Uses the same coordinate format and first-match rule as findCityByLatLon, but through
        // the keyword endpoint chosen by providerType; a null stream gives null.
        InputStream stream = Api.getWorldWeatherOnlineKeywordCity(String.format(Locale.US, "%.7f,%.7f", lat, lng), providerType);
        if (stream != null) {
            _ApiResult_LocationSearch result = (_ApiResult_LocationSearch) new DispatchHolder(new LocationSearchTypeToken3()).readJsonStream(stream);
            WeatherContext.logState();
            ArrayList cities = WeatherMapper.parseLocations(result);
            if (cities != null && !cities.isEmpty()) {
                city = (CityInfo) cities.get(0);
            }
        }
        return city;
    }
}
