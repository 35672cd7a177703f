package app.weather.forecast;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;

import app.city.WeatherContext;
import app.dispatch.DispatchHolder;
import app.earthquake.CachePathHelper;
import app.earthquake.WeatherMapper;
import apikey.ApiKeyProvider;
import fenvaro.lib.weather.weather_data_api.bean.world_weather_online._ApiResult_WeatherUpdate;
import info.AppInfo;
import model.CityUpdateRequest;
import storage.CacheFileUtils;
import storage.DownloadUtils;
import weather.url.HttpResponse;
import weather.url.WeatherUrlBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Forecast source on the WorldWeatherOnline all-in-one answer (hourly and daily in one file),
 * cached as aio.json with the same old/new file rotation as ForecastSource. Its data is an
 * AppInfo of the hourly list first and the daily list second.
 */
public final class NetworkFallback extends SearchFetcher {
    /**
     * Whether fetchForecast may try the OpenWeather and WeatherBit sources when this one has no
     * usable data. ForecastSource turns it off when it uses this source as its own fallback.
     */
    public boolean allowFallback = true;
    /**
     * Language codes of the place lookup family, which this endpoint shares.
     */
    public final ApiKeyProvider keyProvider = new ApiKeyProvider(3);

    public NetworkFallback() {
    }

    @Override
    public Object fetchForecast(CityUpdateRequest request) {
        // The proxy host is asked first and the fixed resource host second.
        boolean updated = refresh(false, request);
        updated = updated ? true : refresh(true, request);
        if (!updated)
            WeatherContext.checkNetwork(false);

        AppInfo list = load(request);

        // Same rule as ForecastSource: the first candidate whose own isValid accepts its data
        // replaces the whole result; lists are never merged.
        if (allowFallback && !isValid(request, list)) {
            ArrayList<FallbackSource> sources = new ArrayList<>();
            ForecastSource openWeatherSource = new ForecastSource(0);
            openWeatherSource.allowFallback = false;
            sources.add(openWeatherSource);
            ForecastSource weatherBitSource = new ForecastSource(1);
            weatherBitSource.allowFallback = false;
            sources.add(weatherBitSource);
            for (FallbackSource source : sources) {
                AppInfo candidate = (AppInfo) source.fetchForecast(request);
                if (source.isValid(request, candidate)) {
                    list = candidate;
                    break;
                }
            }
        }
        return list;
    }

    @Override
    public Object fetchBoth(CityUpdateRequest request) {
        return load(request);
    }

    /**
     * Both lists must be non-empty and the newest hourly item fetched less than three hours ago.
     */
    @Override
    public boolean isValid(CityUpdateRequest request, Object data) {
        AppInfo result = (AppInfo) data;
        if (result != null && result.first != null && result.second != null) {
            ArrayList hourly = (ArrayList) result.first;
            ArrayList daily = (ArrayList) result.second;
            if (!hourly.isEmpty() && !daily.isEmpty()) {
                long updateTime = ((model.HourlyItem) hourly.get(hourly.size() - 1)).updateTime;
                return ForecastSource.isWithinThreeHours(updateTime);
            }
        }
        return false;
    }

    /**
     * Directory of this source's cache files for the request's city.
     */
    public String getCacheDirectory(CityUpdateRequest request) {
        return CachePathHelper.buildPath(request.cityId, "WorldWeatherOnline");
    }

    /**
     * Downloads aio.new.json unless aio.json is less than three hours old, and promotes it to
     * aio.json when it holds at least one day. local picks the fixed resource host instead of the
     * proxy host. Returns whether aio.json is up to date afterwards.
     */
    public boolean refresh(boolean local, CityUpdateRequest request) {
        boolean updated = false;
        final File file = new File(getCacheDirectory(request) + "/aio.json");

        CacheFileUtils.lockFile(file);
        try {
            updated = file.exists() && ForecastSource.isWithinThreeHours(file.lastModified());
            if (!updated) {
                final File oldFile = new File(getCacheDirectory(request) + "/aio.old.json");
                final File newFile = new File(getCacheDirectory(request) + "/aio.new.json");

                final long now = System.currentTimeMillis();
                final String language = request.language;
                final HttpResponse response = TextUtils.isEmpty(language)
                        ? WeatherUrlBuilder.worldWeatherAioNcUrl(local, request.lat, request.lon, keyProvider.getKey())
                        : WeatherUrlBuilder.worldWeatherAioUrl(local, language, request.lat, request.lon, keyProvider.getKey());
                if (DownloadUtils.saveStream(response, newFile)) {
                    WeatherContext.checkRequestTime(now);

                    _ApiResult_WeatherUpdate parsedData = (_ApiResult_WeatherUpdate) newReader().readJsonFile(newFile);
                    if (parsedData != null && parsedData.data != null) {
                        List<_ApiResult_WeatherUpdate._Weather> days = parsedData.data.weather;
                        // A null day anywhere rejects the download, like an empty list; the
                        // current file is then kept.
                        if (days != null && !days.isEmpty() && !days.contains(null)) {
                            // Drop the old copy, move the current file onto the old name, then
                            // give the new file the current name.
                            boolean a = !oldFile.exists() || oldFile.delete();
                            boolean b = !file.exists() || file.renameTo(oldFile);
                            boolean c = newFile.renameTo(file);
                            updated = a && b && c;

                            if (updated)
                                WeatherContext.logState();
                        }
                    }
                }
            }
        } finally {
            CacheFileUtils.unlockFile(file);
        }
        return updated;
    }

    /**
     * Reads aio.json; each list that comes out null or empty is taken from aio.old.json instead.
     * Each file's items carry that file's modification time as their update time.
     */
    public AppInfo load(CityUpdateRequest request) {
        final File file = new File(getCacheDirectory(request) + "/aio.json");
        final File oldFile = new File(getCacheDirectory(request) + "/aio.old.json");

        CacheFileUtils.lockFile(file);
        try {
            DispatchHolder loader = newReader();

            _ApiResult_WeatherUpdate json = (_ApiResult_WeatherUpdate) loader.readJsonFile(file);
            AppInfo result = WeatherMapper.parseWeather(json, request.count, file.lastModified(), request.timeZone);
            ArrayList hourly = (ArrayList) result.first;
            ArrayList daily = (ArrayList) result.second;
            if (hourly != null && !hourly.isEmpty() && daily != null && !daily.isEmpty())
                return result;

            json = (_ApiResult_WeatherUpdate) loader.readJsonFile(oldFile);
            AppInfo old = WeatherMapper.parseWeather(json, request.count, oldFile.lastModified(), request.timeZone);
            return new AppInfo(
                    hourly != null && !hourly.isEmpty() ? hourly : old.first,
                    daily != null && !daily.isEmpty() ? daily : old.second);
        } finally {
            CacheFileUtils.unlockFile(file);
        }
    }

    /**
     * A reader of the all-in-one answer.
     */
    private static DispatchHolder newReader() {
        return new DispatchHolder(new TypeToken<_ApiResult_WeatherUpdate>() {
        });
    }
}
