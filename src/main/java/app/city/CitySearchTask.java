/*
 * Runs one of three city lookups as a Callable, chosen by mode. Mode 0 searches by free text. It
 * returns a cached list when present; otherwise it queries CityRepository in the key provider's
 * language, retries with the flag set, and for Latin-only queries falls back to English and then a
 * keyword API call. It caches any non-null result and waits five seconds before returning an empty
 * or null one. Mode 1 filters the top cities by a space-insensitive, lowercase substring. Any
 * other mode builds a CityDataManager from a CityUpdateRequest.
 */
package app.city;

import app.dispatch.DispatchHolder;
import app.earthquake.WeatherMapper;
import apikey.ApiKeyProvider;
import model.CityInfo;
import model.CityUpdateRequest;

import fenvaro.lib.weather.weather_data_api.Api;
import fenvaro.lib.weather.weather_data_api.bean.world_weather_online._ApiResult_LocationSearch;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Callable;

public final class CitySearchTask implements Callable {
    public final int mode; // 0 = 직접 검색 / 1 = 인기도시 검색
    public final Object argument;

    public CitySearchTask(Object argument, int mode) {
        this.mode = mode;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        switch (mode) {
            case 0: {
                // 1. 캐시 확인 및 키 생성
                String query = (String) argument;
                // The key is built from the query before whitespace is replaced, so "new york" is
                // stored under "search:new york", not "search:new+york".
                String cacheKey = "search:" + query;
                HashMap cache = CityRepository.cache;
                // The static cache is locked only around each read and write, not during the
                // network searches, so other tasks can use it meanwhile.
                synchronized (cache) {
                    ArrayList cached = (ArrayList) cache.get(cacheKey);
                    if (cached != null) return cached;
                }

                // 2. 쿼리 전처리
                query = query.replaceAll("\\s", "+");
                // The value the key provider returns for argument 0 is used as the language code
                // for every search call below.
                String langCode = new ApiKeyProvider(0).getKey();

                // 3. 현지 언어 검색 시도
                ArrayList resultList = CityRepository.searchCities(query, langCode, false);

                // A null result means the first attempt failed, so the same query is retried with
                // the flag set to true; an empty list is not retried here.
                if (resultList == null) {
                    resultList = CityRepository.searchCities(query, langCode, true);
                }

                // 4. 영문 대체 검색
                if ((resultList == null || resultList.isEmpty()) && !"en".equals(langCode) &&
                        query.matches("[a-zA-Z+]+")) {

                    // English fallback runs only when nothing was found, the language is not
                    // already "en", and the processed query is ASCII letters and plus signs; "new
                    // york" becomes "new+york" and qualifies, "東京" does not.
                    resultList = CityRepository.searchCities(query, "en", false);

                    if (resultList == null) {
                        resultList = CityRepository.searchCities(query, "en", true);
                    }

                    if (resultList == null || resultList.isEmpty()) {
                        // The second argument is 1 when the ProxyUpdateHost preference is unset or
                        // empty, else 0.
                        InputStream rawJson = Api.getWorldWeatherOnlineKeywordCity(
                                query, android.text.TextUtils.isEmpty(WeatherContext.getPrefs().getString("ProxyUpdateHost", null)) ? 1 : 0
                        );

                        if (rawJson != null) {
                            // The raw stream is parsed into a _ApiResult_LocationSearch through
                            // the type token, then WeatherMapper turns it into the result list.
                            DispatchHolder parser = new DispatchHolder(new LocationSearchTypeToken());

                            _ApiResult_LocationSearch bean
                                    = (_ApiResult_LocationSearch) parser.readJsonStream(rawJson);

                            WeatherContext.logState();
                            resultList = WeatherMapper.parseLocations(bean);
                        } else {
                            // No stream leaves the result null, so nothing is cached and the
                            // caller gets null after the wait.
                            resultList = null;
                        }
                    }
                }

                // 5. 결과 캐싱
                if (resultList != null) {
                    synchronized (cache) {
                        // Empty lists are cached too, so repeating a query with no matches returns
                        // the cached empty list at once, skipping the five-second wait.
                        cache.put(cacheKey, resultList);
                    }
                }

                // 6. 결과가 없으면 5초 대기
                if (resultList == null || resultList.isEmpty()) {
                    try {
                        // An interrupt ends the wait early and is ignored; the result is returned
                        // either way.
                        Thread.sleep(5000L);
                    } catch (InterruptedException ignored) {
                    }
                }

                return resultList;
            }

            case 1: {
                ArrayList<CityInfo> startCity = new ArrayList<>();

                String searchKey = (String) argument;

                // Length is checked before whitespace is removed, so " a" passes with cleaned key
                // "a", while a single-character key returns an empty list.
                if (searchKey.length() > 1) {
                    ArrayList<CityInfo> topCities = CityRepository.getTopCities();
                    String cleanedKey = searchKey.replaceAll("\\s", "").toLowerCase();

                    for (CityInfo city : topCities) {
                        // Spaces are stripped from the city name too: "New York" becomes
                        // "newyork", which the key "New Y" (cleaned to "newy") matches.
                        String cityName = city.name.replaceAll("\\s", "").toLowerCase();

                        if (cityName.contains(cleanedKey)) {
                            startCity.add(city);
                        }
                    }
                }

                return startCity;
            }

            default: {
                // Here the argument must be a CityUpdateRequest; a different type throws
                // ClassCastException.
                final CityUpdateRequest updateRequest = (CityUpdateRequest) argument;
                String key = updateRequest.key;
                System.nanoTime();

                // The manager is built from the request plus CityListManager's shared data and
                // weather sources, with the last flag false.
                CityDataManager data = new CityDataManager(
                        updateRequest, CityListManager.dataSource,
                        CityListManager.weatherSource, false
                );

                System.nanoTime();
                // The caller receives the constructed manager itself rather than a list.
                return data;
            }
        }
    }
}
