/*
 * Loads a city's hourly and daily forecasts from a per-provider file cache, and downloads fresh
 * data when the cached files are older than a fixed age; mode picks OpenWeather or WeatherBit.
 * Each cached dataset has a current file and an .old.json backup. Refresh methods download into a
 * .new.json file, parse it, and rotate new to current to old only when the parsed lists pass their
 * checks; load methods read the current file and fall back to the backup. fetchForecast refreshes
 * and loads one dataset on the calling thread while tasks run on WeatherContext.executor, waits
 * for them, wraps the lists in an AppInfo and, for a primary source, tries other sources when
 * hasEnoughData rejects the result. fetchBoth reads without refreshing here and tries no fallback.
 * Every file access sits between CacheFileUtils.lockFile and unlockFile on the current file's
 * path.
 */
package app.weather.forecast;

import android.text.TextUtils;

import app.city.CityDbUtils;
import app.city.WeatherContext;
import app.dispatch.DispatchHolder;
import app.earthquake.CachePathHelper;
import app.earthquake.OpenWeatherMapper;
import app.earthquake.WeatherBitParser;
import fenvaro.lib.weather.weather_data_api.Api;
import fenvaro.lib.weather.weather_data_api.bean.open_weather._JsonDaily;
import fenvaro.lib.weather.weather_data_api.bean.open_weather._JsonHourly;
import fenvaro.lib.weather.weather_data_api.bean.open_weather._JsonOneCall;
import apikey.ApiKeyProvider;
import tasks.TaskExecutor;
import model.AlertInfo;
import model.CityUpdateRequest;
import model.HourlyItem;
import info.AppInfo;
import storage.CacheFileUtils;
import storage.DownloadUtils;
import weather.url.HttpResponse;
import weather.url.WeatherUrlBuilder;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Fuente principal para previsión meteorológica diaria/horaria.
 *
 * Flujo general:
 * 1) Aplica TTL local al cache.
 * 2) Si el cache expiró, lanza refresh por red.
 * 3) Construye resultado desde cache validado.
 * 4) Si falta data y este source tiene fallback, delega a cadena de fallbacks.
 *
 * Este source soporta dos proveedores internos via "mode":
 * - mode = 0: OpenWeather (usa OneCall + OpenWeather Daily/Hourly)
 * - mode = 1: WeatherBit (usa WeatherBit Daily/Hourly)
 */
public final class ForecastSource extends SearchFetcher {

    /**
     * Indica si esta instancia puede delegar a su cadena interna de fallbacks.
     *
     * - true: fuente principal
     * - false: instancia usada como fallback (NO delegar)
     */
    public boolean allowFallback;
    /** Modo interno de proveedor: 0 = OpenWeather, 1 = WeatherBit. */
    public int mode;

    /** Proveedor de API keys. */
    public final CityDbUtils keyProvider;

    /**
     * Constructor para instancia de fuente de forecast.
     *
     * @param allowFallback no se usa; la delegación a fallbacks se habilita con {@link #ForecastSource(int)}.
     * @param mode selector de proveedor interno: 0 para OpenWeather, 1 para WeatherBit.
     */
    public ForecastSource(boolean allowFallback, int mode) {
        // allowFallback is never assigned here, so it keeps the field default of false and an
        // instance built only through this constructor skips the fallback chain; keyProvider is
        // final, so each switch branch must assign it exactly once.
        this.mode = mode;
        // Only 1 selects ApiKeyProvider(2); 0, 2 or any other value reaches default and gets
        // ApiKeyProvider(1).
        switch (mode) {
            case 1:
                this.keyProvider = new ApiKeyProvider(2); // WeatherBit Key
                break;
            default:
                this.keyProvider = new ApiKeyProvider(1); // OpenWeather Key
                break;
        }
    }

    /**
     * Constructor de fuente principal: habilita la delegación a fallbacks.
     *
     * @param mode 1 para WeatherBit, cualquier otro valor para OpenWeather.
     */
    public ForecastSource(int mode) {
        // Any value other than 1 becomes 0 (mode 5 gives 0), so the key chosen by the delegated
        // constructor and the mode switches in this class pick the same provider. allowFallback is
        // set after delegation because the delegated constructor leaves it false.
        this(false, mode == 1 ? 1 : 0);
        allowFallback = true;
    }

    /**
     * Lee lista hourly desde cache local (Hourly96.json); si falta o queda vacía, usa Hourly96.old.json.
     */
    public static ArrayList loadHourlyCache(ForecastSource source, CityUpdateRequest cityUpdateRequest) {
        // The current path comes from getCacheDirectory, which depends on source.mode, while the
        // backup path is fixed to the OpenWeather directory; for a mode 0 source both files are in
        // the same folder.
        File file = new File(source.getCacheDirectory(cityUpdateRequest) + "/Hourly96.json");
        final File oldFile = new File(CachePathHelper.buildPath(cityUpdateRequest.cityId, "OpenWeather") + "/Hourly96.old.json");

        // Only the current file's path is locked, and that lock also covers the backup read; the
        // finally block releases it even if reading or mapping throws.
        CacheFileUtils.lockFile(file);
        try {

            final OpenWeatherHourlyFileReader reader = new OpenWeatherHourlyFileReader();
            DispatchHolder loader = new DispatchHolder(reader);

            _JsonHourly json;
            ArrayList result;

            json = (_JsonHourly) loader.readJsonFile(file);
            // The mapper gets the file's lastModified (0 for a missing file, per java.io.File),
            // the requested count and the request's time zone.
            result = OpenWeatherMapper.hourlyForecastList(json, cityUpdateRequest.count, file.lastModified(), cityUpdateRequest.timeZone);
            // Anything other than a non-empty list from Hourly96.json leads to the backup read; a
            // non-empty list is returned without opening the backup.
            if (result != null && !result.isEmpty())
                return result;


            json = (_JsonHourly) loader.readJsonFile(oldFile);
            result = OpenWeatherMapper.hourlyForecastList(json, cityUpdateRequest.count, oldFile.lastModified(), cityUpdateRequest.timeZone);

            // The backup result is returned unchecked, so a caller can receive null or an empty
            // list when neither file yields items.
            return result;
        } finally {
            CacheFileUtils.unlockFile(file);
        }
    }

    /**
     * Lee lista daily desde cache local (Daily16.json); si falta o queda vacía, usa Daily16.old.json.
     */
    public static ArrayList loadDailyCache(ForecastSource source, CityUpdateRequest cityUpdateRequest) {
        // Same current/backup layout as loadHourlyCache, with the backup fixed to the OpenWeather
        // directory.
        File file = new File(source.getCacheDirectory(cityUpdateRequest) + "/Daily16.json");
        final File oldFile = new File(CachePathHelper.buildPath(cityUpdateRequest.cityId, "OpenWeather") + "/Daily16.old.json");

        CacheFileUtils.lockFile(file);
        try {

            final OpenWeatherDailyFileReader reader = new OpenWeatherDailyFileReader();
            DispatchHolder loader = new DispatchHolder(reader);

            _JsonDaily json;
            ArrayList result;

            json = (_JsonDaily) loader.readJsonFile(file);
            result = OpenWeatherMapper.dailyForecastList(json, cityUpdateRequest.count, file.lastModified(), cityUpdateRequest.timeZone);
            // The backup Daily16.old.json is read only when the current file's mapped list is null
            // or empty.
            if (result != null && !result.isEmpty())
                return result;


            json = (_JsonDaily) loader.readJsonFile(oldFile);
            result = OpenWeatherMapper.dailyForecastList(json, cityUpdateRequest.count, oldFile.lastModified(), cityUpdateRequest.timeZone);

            // Returned unchecked; null or empty when neither file yields daily items.
            return result;
        } finally {
            CacheFileUtils.unlockFile(file);
        }
    }

    /**
     * TTL de 2 horas para OneCall de OpenWeather.
     */
    public static boolean isWithinTwoHours(final long timestamp) {
        final long now = System.currentTimeMillis();
        // Strict window: now must be later than the timestamp and less than 7,200,000 ms after it.
        // A file written 90 minutes ago passes; one written 150 minutes ago fails; a timestamp of
        // 0 or one in the future also fails.
        return now > timestamp && now < timestamp + 2 * 60 * 60 * 1000;
    }

    /**
     * TTL de 3 horas para hourly de WeatherBit.
     */
    public static boolean isWithinThreeHours(final long timestamp) {
        final long now = System.currentTimeMillis();
        // Window of 10,800,000 ms: written 2 h 59 min ago passes; exactly 3 hours ago fails
        // because the upper bound is strict.
        return now > timestamp && now < timestamp + 3 * 60 * 60 * 1000;
    }

    /**
     * TTL de 7 horas para daily de WeatherBit.
     */
    public static boolean isWithinSevenHours(final long timestamp) {
        final long now = System.currentTimeMillis();
        // Window of 25,200,000 ms: written 6 hours ago passes, 8 hours ago fails, and a future
        // timestamp fails on the first comparison.
        return now > timestamp && now < timestamp + 7 * 60 * 60 * 1000;
    }

    /**
     * Both branches call hasEnoughData, which switches on mode itself, so value must be an AppInfo
     * or null for either provider; any other type throws ClassCastException at the cast.
     */
    @Override
    public final boolean isValid(CityUpdateRequest request, Object value) {
        switch (mode) {
            case 0:
                return hasEnoughData(request, (AppInfo) value);
            default:
                return hasEnoughData(request, (AppInfo) value);
        }
    }

    /**
     * Workflow completo de este source:
     * 1) Validar / refrescar cache en background.
     * 2) Leer resultados desde cache local.
     * 3) Si faltan datos y allowFallback=true, ejecutar cadena interna de fallbacks.
     */
    @Override
    public final Object fetchForecast(final CityUpdateRequest request) {
        switch (mode) {
            case 0: {
                // Both tasks are submitted before the OneCall refresh so they run while this
                // thread downloads; their results are collected only after loadOneCall.
                final TaskExecutor executor = WeatherContext.executor;
                Future hourlyTs = executor.service.submit(new ForecastTask(this, request, 0));
                Future dailyTs = executor.service.submit(new ForecastTask(this, request, 1));
        
                // ---------------------------------------------------
                // 1) Refresh de One Call
                // ---------------------------------------------------
                {
                    boolean updated = false;
        
                    // Same freshness check and old/new rotation as refreshOneCall, but the
                    // download goes through Api.getOpenWeatherOneCall and is parsed with
                    // OneCallFileReader instead of a WeatherUrlBuilder request and
                    // OneCallJsonReader.
                    final String path = getCacheDirectory(request) + "/one_call.json";
                    final File file = new File(path);
        
                    // The lock spans the freshness check, the download, the parse and all three
                    // renames; the finally block releases it even when the network call or the
                    // parse throws.
                    CacheFileUtils.lockFile(file);
                    try {
        
                        // A missing file gives false at once; an existing one counts as fresh only
                        // inside the 2-hour window.
                        updated = file.exists() && isWithinTwoHours(file.lastModified()); // Updated recently
        
                        if (!updated) {
        
                            final String oldPath = CachePathHelper.buildPath(request.cityId, "OpenWeather") + "/one_call.old.json";   /* El viejo archivo de One Call */
                            final File oldFile = new File(oldPath);
        
                            final String newPath = CachePathHelper.buildPath(request.cityId, "OpenWeather") + "/one_call.new.json";  /* El nuevo archivo de One Call */
                            final File newFile = new File(newPath);
        
                            final ApiKeyProvider provider = (ApiKeyProvider) keyProvider;
                            final InputStream response = Api.getOpenWeatherOneCall(request.lat, request.lon, provider.getKey());
                            // Nothing below runs unless saveStream reports success; on failure
                            // updated stays false and the retries further down take over.
                            if (DownloadUtils.saveStream(response, newFile)) {
        
                                OneCallFileReader reader = new OneCallFileReader();
                                DispatchHolder loader = new DispatchHolder(reader);
        
                                _JsonOneCall parsedData = (_JsonOneCall) loader.readJsonFile(newFile);
        
                                // The new file replaces the cache only when both its hourly and
                                // daily lists are non-null and non-empty; otherwise it stays at
                                // one_call.new.json and one_call.json is left as it was.
                                if (parsedData != null) {
                                    List<_JsonOneCall._hourly> hourly = parsedData.hourly;
                                    if (hourly != null && !hourly.isEmpty()) {
                                        List<_JsonOneCall._daily> daily = parsedData.daily;
                                        if (daily != null && !daily.isEmpty()) {
        
                                            // First remove the old file (Delete)
                                            boolean a = !oldFile.exists() || oldFile.delete();
        
                                            // Then rename the current file into old file
                                            boolean b = !file.exists() || file.renameTo(oldFile);
        
                                            // Lastly rename the new file into current file
                                            boolean c = newFile.renameTo(file);
        
                                            // Was that well done?
                                            updated = a && b && c;
        
                                        }
                                    }
                                }
        
                                // logState is called after any successful save, whether or not the
                                // renames succeeded; refreshOneCall calls it only when updated is
                                // true.
                                WeatherContext.logState();
                            }
        
                        }
                    } finally {
                        CacheFileUtils.unlockFile(file);
                    }
        
                    // Si no se actualizó, reintenta con refreshOneCall(false) y luego refreshOneCall(true).
                    updated = updated ? true : refreshOneCall(false, request);
                    // A retry runs only while updated is false. If the inline attempt fails and
                    // refreshOneCall(false) succeeds, the true call is skipped. The refresh method
                    // checks freshness again first, and because nothing was rotated the file is
                    // still stale, so it downloads again.
                    updated = (!updated) ? refreshOneCall(true, request) : true;
        
                    // This runs only after all three attempts have failed; the method then goes on
                    // to read whatever the cache still holds.
                    if (!updated)
                        WeatherContext.checkNetwork(false);
                }
        
                // ---------------------------------------------------
                // 2) Read from local cache
                // ---------------------------------------------------
                AppInfo dataOneCall = loadOneCall(request);
        
                // ---------------------------------------------------
                // Wait background tasks
                // ---------------------------------------------------
                ArrayList dataHourlyTs = null;
                // If the wait is interrupted, the list stays null and the interrupt flag is
                // restored for the caller. A failure inside the task is
                // unwrapped and rethrown as IllegalStateException, so it reaches the caller.
                try {
                    // get blocks until the hourly task finishes, so the OneCall work above
                    // overlaps with it.
                    dataHourlyTs = (ArrayList) hourlyTs.get();
                } catch (InterruptedException interrupted) {
                    Thread.currentThread().interrupt();
                } catch (ExecutionException err) {
                    Throwable cause = err.getCause();
                    throw new IllegalStateException(cause);
                }
        
                ArrayList dataDailyTs = null;
                try {
                    // Same handling as the hourly wait: an interrupt leaves this list null and
                    // sets the flag again, and a task failure is rethrown wrapped in
                    // IllegalStateException.
                    dataDailyTs = (ArrayList) dailyTs.get();
                } catch (InterruptedException interrupted) {
                    Thread.currentThread().interrupt();
                } catch (ExecutionException err) {
                    Throwable cause = err.getCause();
                    throw new IllegalStateException(cause);
                }
        
                // ---------------------------------------------------
                // Merge task results into OneCall lists
                // ---------------------------------------------------
                ArrayList dataHourly$ = (ArrayList) dataOneCall.first;
                ArrayList dataDaily$ = (ArrayList) dataOneCall.second;
        
                // The cached OneCall lists and the task results are passed to
                // CachePathHelper.merge; either task result can be null here, for example after an
                // interrupted wait.
                dataHourly$ = CachePathHelper.merge(dataHourly$, dataHourlyTs);
                dataDaily$ = CachePathHelper.merge(dataDaily$, dataDailyTs);
        
                if (dataHourly$ != null)
                    dataHourly$.size();
        
                if (dataDaily$ != null)
                    dataDaily$.size();
        
                // Hourly goes first and daily second, the order in which hasEnoughData reads them.
                AppInfo list = new AppInfo(dataHourly$, dataDaily$);
        
                // ---------------------------------------------------
                // Source-scoped fallback: if THIS source did not produce usable data,
                // try the fallback candidates in order and return the first usable result (do NOT merge).
                // ---------------------------------------------------
                if (allowFallback) {
                    // Fallback runs only for a primary source whose combined result fails
                    // hasEnoughData, for example 40 hourly items, or 49 hourly items whose newest
                    // updateTime is 3 hours old.
                    if (!hasEnoughData(request, list)) {
                        Object lock = CacheFileUtils.lock;
        
                        // Candidates are tried in list order: NetworkFallback first, then a
                        // WeatherBit source.
                        final ArrayList<FallbackSource> sources = new ArrayList<>();
                        NetworkFallback networkFallback = new NetworkFallback();
                        networkFallback.allowFallback = false;
                        sources.add(networkFallback);
        
                        ForecastSource weatherBitSource = new ForecastSource(1);
                        // new ForecastSource(1) sets allowFallback to true in its constructor, so
                        // it has to be cleared right away; otherwise this candidate would start
                        // its own fallback chain inside this one.
                        weatherBitSource.allowFallback = false;
                        sources.add(weatherBitSource);
        
                        AppInfo another = null;
        
                        for (FallbackSource source : sources) {
                            // Each call runs that source's full fetch, including its own cache
                            // refresh, and the result is judged by that source's own isValid
                            // rules, not by this source's.
                            AppInfo candidate = (AppInfo) source.fetchForecast(request);
                            if (source.isValid(request, candidate)) {
                                another = candidate;
                                break;
                            }
        
                        }
        
                        // When no candidate passes, the original list is returned even though it
                        // failed the check, never null.
                        if (another != null)
                            list = another;
        
                    }
        
                }
        
                // Do NOT overwrite data here.
                return list;
            }
            // Only hourly runs in the background here; the daily refresh and load run on the
            // calling thread.
            default: {
                final TaskExecutor executor = WeatherContext.executor;
                Future hourlyTs = executor.service.submit(new WeatherBitTask(this, request, 0));

                // ---------------------------------------------------
                // Refresh WeatherBit (daily)
                // ---------------------------------------------------
                boolean updated;

                // Lowercase daily16.json in the WeatherBit directory with a 7-hour window; the
                // logic matches refreshWeatherBitDaily except that the request goes through
                // Api.getWeatherBitDaily and is parsed by WeatherBitDailyCacheReader.
                final String path = getCacheDirectory(request) + "/daily16.json";
                final File file = new File(path);

                CacheFileUtils.lockFile(file);
                try {
                    updated = file.exists() && isWithinSevenHours(file.lastModified()); // Updated recently

                    if (!updated) {

                        final String oldPath = CachePathHelper.buildPath(request.cityId, "WeatherBit") + "/daily16.old.json";   /* The old file */
                        final File oldFile = new File(oldPath);

                        final String newPath = CachePathHelper.buildPath(request.cityId, "WeatherBit") + "/daily16.new.json";  /* The new file */
                        final File newFile = new File(newPath);

                        final ApiKeyProvider provider = (ApiKeyProvider) keyProvider;
                        final InputStream response = Api.getWeatherBitDaily(request.lat, request.lon, provider.getKey());
                        if (DownloadUtils.saveStream(response, newFile)) {

                            final WeatherBitDailyCacheReader reader = new WeatherBitDailyCacheReader();
                            DispatchHolder loader = new DispatchHolder(reader);

                            fenvaro.lib.weather.weather_data_api.bean.weather_bit._JsonDaily parsedData = (fenvaro.lib.weather.weather_data_api.bean.weather_bit._JsonDaily) loader.readJsonFile(newFile);

                            if (parsedData != null) {
                                List<fenvaro.lib.weather.weather_data_api.bean.weather_bit._JsonDaily._OData> data = parsedData.data;
                                // Besides being non-empty, the data list must contain no null
                                // entry; a single null item, as in [a, null, c], keeps the current
                                // cache and leaves the new file unused.
                                if (data != null && !data.isEmpty() && !data.contains(null)) {

                                    // First remove the old file (Delete)
                                    boolean a = !oldFile.exists() || oldFile.delete();

                                    // Then rename the current file into old file
                                    boolean b = !file.exists() || file.renameTo(oldFile);

                                    // Lastly rename the new file into current file
                                    boolean c = newFile.renameTo(file);

                                    // Was that well done?
                                    updated = a && b && c;

                                }
                            }

                            // As in the OpenWeather branch, logState follows any successful save,
                            // even when a rename fails.
                            WeatherContext.logState();
                        }

                    }
                } finally {
                    CacheFileUtils.unlockFile(file);
                }

                // Si no se actualizó, reintenta con refreshWeatherBitDaily(false) y luego refreshWeatherBitDaily(true).
                updated = updated ? true : refreshWeatherBitDaily(false, request);
                // Each retry runs only while updated is false; checkNetwork(false) below fires
                // only after all three attempts fail.
                updated = (!updated) ? refreshWeatherBitDaily(true, request) : true;

                if (!updated)
                    WeatherContext.checkNetwork(false);

                // ---------------------------------------------------
                // Read and validate the data.
                // ---------------------------------------------------
                ArrayList dataDaily = loadWeatherBitDaily(request);

                // ---------------------------------------------------
                // Wait the background task.
                // ---------------------------------------------------
                ArrayList dataHourly = null;
                try {
                    // Collected after the daily refresh and load, so the daily network work
                    // overlaps with the background hourly task.
                    dataHourly = (ArrayList) hourlyTs.get();
                } catch (InterruptedException interrupted) {
                    Thread.currentThread().interrupt();
                } catch (ExecutionException err) {
                    Throwable cause = err.getCause();
                    throw new IllegalStateException(cause);
                }

                AppInfo list = new AppInfo(dataHourly, dataDaily);  /* Hourly first, daily second */

                // ---------------------------------------------------
                // Source-scoped fallback: if THIS source did not produce usable data,
                // try the fallback candidates in order and return the first usable result (do NOT merge).
                // ---------------------------------------------------
                if (allowFallback) {
                    // Same candidate loop as the OpenWeather branch, with an OpenWeather source
                    // second; that candidate is judged by the mode 0 rules: at least 49 hourly and
                    // 9 daily items, with the newest hourly item inside 2 hours.
                    if (!hasEnoughData(request, list)) {
                        Object lock = CacheFileUtils.lock;

                        final ArrayList<FallbackSource> sources = new ArrayList<>();
                        NetworkFallback networkFallback = new NetworkFallback();
                        networkFallback.allowFallback = false;
                        sources.add(networkFallback);

                        ForecastSource openWeatherSource = new ForecastSource(0);
                        // Cleared because the int constructor sets allowFallback to true, which
                        // would let this candidate start its own chain.
                        openWeatherSource.allowFallback = false;
                        sources.add(openWeatherSource);

                        AppInfo another = null;

                        for (FallbackSource source : sources) {
                            AppInfo candidate = (AppInfo) source.fetchForecast(request);
                            if (source.isValid(request, candidate)) {
                                another = candidate;
                                break;
                            }

                        }

                        // Without a passing candidate the WeatherBit result is returned as built,
                        // even if it failed the check.
                        if (another != null)
                            list = another;

                    }

                }

                // Do NOT overwrite data here.
                return list;
            }
        }
    }

    /**
     * Reads from the cache only: unlike fetchForecast, this thread does no refresh and tries no
     * fallback, so the AppInfo returned may fail hasEnoughData.
     */
    @Override
    public final Object fetchBoth(final CityUpdateRequest request) {
        switch (mode) {
            case 0: {
                final TaskExecutor executor = WeatherContext.executor;
                // Task codes 2 and 3 differ from the 0 and 1 that fetchForecast submits.
                Future hourlyTs = executor.service.submit(new ForecastTask(this, request, 2));
                Future dailyTs = executor.service.submit(new ForecastTask(this, request, 3));

                // Read on the calling thread while both tasks run.
                AppInfo dataOneCall = loadOneCall(request);

                // ---------------------------------------------------
                // Wait background tasks
                // ---------------------------------------------------
                ArrayList dataHourlyTs = null;
                try {
                    dataHourlyTs = (ArrayList) hourlyTs.get();
                } catch (InterruptedException interrupted) {
                    Thread.currentThread().interrupt();
                } catch (ExecutionException err) {
                    Throwable cause = err.getCause();
                    throw new IllegalStateException(cause);
                }

                ArrayList dataDailyTs = null;
                try {
                    dataDailyTs = (ArrayList) dailyTs.get();
                } catch (InterruptedException interrupted) {
                    Thread.currentThread().interrupt();
                } catch (ExecutionException err) {
                    Throwable cause = err.getCause();
                    throw new IllegalStateException(cause);
                }

                // ---------------------------------------------------
                // Merge task results into OneCall lists
                // ---------------------------------------------------
                ArrayList dataHourly$ = (ArrayList) dataOneCall.first;
                ArrayList dataDaily$ = (ArrayList) dataOneCall.second;

                // Same merge as fetchForecast; a task result can be null after an interrupted
                // wait.
                dataHourly$ = CachePathHelper.merge(dataHourly$, dataHourlyTs);
                dataDaily$ = CachePathHelper.merge(dataDaily$, dataDailyTs);

                if (dataHourly$ != null)
                    dataHourly$.size();

                if (dataDaily$ != null)
                    dataDaily$.size();

                // Hourly first, daily second, the same layout fetchForecast returns.
                return new AppInfo(dataHourly$, dataDaily$);
            }
            default: {
                final TaskExecutor executor = WeatherContext.executor;
                // WeatherBitTask code 1, where fetchForecast uses 0.
                Future hourlyTs = executor.service.submit(new WeatherBitTask(this, request, 1));

                // Lectura inmediata del cache daily mientras termina la tarea en background.
                ArrayList dataDaily = loadWeatherBitDaily(request);

                ArrayList dataHourly = null;
                try {
                    dataHourly = (ArrayList) hourlyTs.get();
                } catch (InterruptedException interrupted) {
                    Thread.currentThread().interrupt();
                } catch (ExecutionException err) {
                    Throwable cause = err.getCause();
                    throw new IllegalStateException(cause);
                }

                // dataHourly stays null when the wait was interrupted; dataDaily is whatever
                // loadWeatherBitDaily returned.
                return new AppInfo(dataHourly, dataDaily);
            }
        }
    }

    /**
     * Actualiza OneCall (hourly + daily) con TTL de 2h y estrategia old/new file.
     */
    public boolean refreshOneCall(boolean noNecesary, final CityUpdateRequest request) {
        // Returns true when the cache is already fresh, or when a download was saved, parsed with
        // non-empty hourly and daily lists, and all three renames succeeded; any other path
        // returns false.
        boolean updated = false;

        final String path = getCacheDirectory(request) + "/one_call.json";
        final File file = new File(path);

        CacheFileUtils.lockFile(file);
        try {

            // A fresh file returns true with no network request.
            updated = file.exists() && isWithinTwoHours(file.lastModified()); // Updated recently

            if (!updated) {

                final String oldPath = CachePathHelper.buildPath(request.cityId, "OpenWeather") + "/one_call.old.json";   /* The old file */
                final File oldFile = new File(oldPath);

                final String newPath = CachePathHelper.buildPath(request.cityId, "OpenWeather") + "/one_call.new.json";  /* The new file */
                final File newFile = new File(newPath);

                // The time is taken before the request, so checkRequestTime receives the moment
                // the request started, not the moment saving ended.
                final long now = System.currentTimeMillis();
                final String language = request.language;
                final ApiKeyProvider provider = (ApiKeyProvider) keyProvider;
                // A null or empty language picks the builder variant that takes no language
                // argument; noNecesary is passed unchanged to whichever builder is called.
                final HttpResponse response = (TextUtils.isEmpty(language)) ? WeatherUrlBuilder.openWeatherAioNcUrl(noNecesary, request.lat, request.lon, provider.getKey()) : WeatherUrlBuilder.openWeatherAioUrl(noNecesary, language, request.lat, request.lon, provider.getKey());
                // The download goes to one_call.new.json; the current file is not passed to
                // saveStream and stays in place until the checks below pass.
                if (DownloadUtils.saveStream(response, newFile)) {

                    // Called only after a successful save, with the start time recorded above.
                    WeatherContext.checkRequestTime(now);

                    OneCallJsonReader reader = new OneCallJsonReader();
                    DispatchHolder loader = new DispatchHolder(reader);

                    _JsonOneCall parsedData = (_JsonOneCall) loader.readJsonFile(newFile);

                    if (parsedData != null) {
                        List<_JsonOneCall._hourly> dataHourly = parsedData.hourly;
                        if (dataHourly != null && !dataHourly.isEmpty()) {
                            List<_JsonOneCall._daily> dataDaily = parsedData.daily;
                            // The order matters: the backup is deleted first so that its path is
                            // free, then the current file moves there, then the new file takes the
                            // current name. All three steps run even if one fails, because each
                            // result is stored before they are combined.
                            if (dataDaily != null && !dataDaily.isEmpty()) {

                                // First remove the old file (Delete)
                                boolean a = !oldFile.exists() || oldFile.delete();

                                // Then rename the current file into old file
                                boolean b = !file.exists() || file.renameTo(oldFile);

                                // Lastly rename the new file into current file
                                boolean c = newFile.renameTo(file);

                                // Was that well done?
                                updated = a && b && c;

                                // Logging happens only when every rename step returned true.
                                if (updated)
                                    WeatherContext.logState();

                            }
                        }
                    }

                }

            }
        } finally {
            CacheFileUtils.unlockFile(file);
        }

        // False covers a failed download, a null parse, a missing or empty list and any failed
        // rename.
        return updated;
    }

    /**
     * Actualiza hourly OpenWeather (TTL 12h) con validación old/new.
     */
    public boolean refreshOpenWeatherHourly(boolean noNecesary, final CityUpdateRequest request) {
        // Same flow as refreshOneCall for Hourly96.json, with a 12-hour window written inline.
        boolean updated = false;

        final String path = getCacheDirectory(request) + "/Hourly96.json";
        final File file = new File(path);

        CacheFileUtils.lockFile(file);
        try {

            // 12 * 60 * 60 * 1000 = 43,200,000 ms: a file written 11 hours ago skips the download,
            // one written 13 hours ago triggers it, and a missing file leaves updated false.
            if (file.exists()) {
                final long lastModified = file.lastModified();
                final long current = System.currentTimeMillis();
                updated = current > lastModified && current < lastModified + 12 * 60 * 60 * 1000; // Updated recently
            }

            if (!updated) {

                final String oldPath = CachePathHelper.buildPath(request.cityId, "OpenWeather") + "/Hourly96.old.json";   /* The old file */
                final File oldFile = new File(oldPath);

                final String newPath = CachePathHelper.buildPath(request.cityId, "OpenWeather") + "/Hourly96.new.json";  /* The new file */
                final File newFile = new File(newPath);

                final long now = System.currentTimeMillis();
                final String language = request.language;
                final ApiKeyProvider provider = (ApiKeyProvider) keyProvider;
                // Hourly builder variants, chosen by language exactly as in refreshOneCall.
                final HttpResponse response = (TextUtils.isEmpty(language)) ? WeatherUrlBuilder.openWeatherHourlyNcUrl(noNecesary, request.lat, request.lon, provider.getKey()) : WeatherUrlBuilder.openWeatherHourlyUrl(noNecesary, language, request.lat, request.lon, provider.getKey());
                if (DownloadUtils.saveStream(response, newFile)) {

                    WeatherContext.checkRequestTime(now);

                    OpenWeatherHourlyJsonReader reader = new OpenWeatherHourlyJsonReader();
                    DispatchHolder loader = new DispatchHolder(reader);

                    _JsonHourly parsedData = (_JsonHourly) loader.readJsonFile(newFile);

                    if (parsedData != null) {
                        // Only the list field is checked for null and emptiness; unlike the
                        // WeatherBit refreshes, null entries inside it are not rejected.
                        List<_JsonHourly._hourly> data = parsedData.list;
                        if (data != null && !data.isEmpty()) {

                            // First remove the old file (Delete)
                            boolean a = !oldFile.exists() || oldFile.delete();

                            // Then rename the current file into old file
                            boolean b = !file.exists() || file.renameTo(oldFile);

                            // Lastly rename the new file into current file
                            boolean c = newFile.renameTo(file);

                            // Was that well done?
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

        // True for a fresh cache or a fully completed rotation, false otherwise.
        return updated;
    }

    /**
     * Actualiza daily OpenWeather (TTL 24h) con validación old/new.
     */
    public boolean refreshOpenWeatherDaily(boolean noNecesary, final CityUpdateRequest request) {
        // Same flow for Daily16.json with a 24-hour window.
        boolean updated = false;

        final String path = getCacheDirectory(request) + "/Daily16.json";
        final File file = new File(path);

        CacheFileUtils.lockFile(file);
        try {

            // 24 * 60 * 60 * 1000 = 86,400,000 ms, which still fits in an int: written 23 hours
            // ago skips the download, 25 hours ago triggers it.
            if (file.exists()) {
                final long lastModified = file.lastModified();
                final long current = System.currentTimeMillis();
                updated = current > lastModified && current < lastModified + 24 * 60 * 60 * 1000; // Updated recently
            }

            if (!updated) {

                final String oldPath = CachePathHelper.buildPath(request.cityId, "OpenWeather") + "/Daily16.old.json";   /* The old file */
                final File oldFile = new File(oldPath);

                final String newPath = CachePathHelper.buildPath(request.cityId, "OpenWeather") + "/Daily16.new.json";  /* The new file */
                final File newFile = new File(newPath);

                final long now = System.currentTimeMillis();
                final String language = request.language;
                final ApiKeyProvider provider = (ApiKeyProvider) keyProvider;
                final HttpResponse response = (TextUtils.isEmpty(language)) ? WeatherUrlBuilder.openWeatherDailyNcUrl(noNecesary, request.lat, request.lon, provider.getKey()) : WeatherUrlBuilder.openWeatherDailyUrl(noNecesary, language, request.lat, request.lon, provider.getKey());
                if (DownloadUtils.saveStream(response, newFile)) {

                    WeatherContext.checkRequestTime(now);

                    OpenWeatherDailyJsonReader reader = new OpenWeatherDailyJsonReader();
                    DispatchHolder loader = new DispatchHolder(reader);

                    _JsonDaily parsedData = (_JsonDaily) loader.readJsonFile(newFile);

                    if (parsedData != null) {
                        List<_JsonDaily._daily> data = parsedData.list;
                        // As with hourly, a non-null, non-empty list is enough; its items are not
                        // checked.
                        if (data != null && !data.isEmpty()) {

                            // First remove the old file (Delete)
                            boolean a = !oldFile.exists() || oldFile.delete();

                            // Then rename the current file into old file
                            boolean b = !file.exists() || file.renameTo(oldFile);

                            // Lastly rename the new file into current file
                            boolean c = newFile.renameTo(file);

                            // Was that well done?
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

        // True for a fresh cache or a fully completed rotation, false otherwise.
        return updated;
    }

    /**
     * Actualiza daily WeatherBit (TTL 7h) con validación old/new.
     */
    public boolean refreshWeatherBitDaily(boolean noNecesary, final CityUpdateRequest request) {
        // Refreshes the lowercase daily16.json in the WeatherBit directory through
        // WeatherUrlBuilder, with the same rotation as the other refresh methods.
        boolean updated = false;

        final String path = getCacheDirectory(request) + "/daily16.json";
        final File file = new File(path);

        CacheFileUtils.lockFile(file);
        try {
            // A missing file or one older than 7 hours leads to a download.
            updated = file.exists() && isWithinSevenHours(file.lastModified()); // Updated recently

            if (!updated) {

                final String oldPath = CachePathHelper.buildPath(request.cityId, "WeatherBit") + "/daily16.old.json";   /* The old file */
                final File oldFile = new File(oldPath);

                final String newPath = CachePathHelper.buildPath(request.cityId, "WeatherBit") + "/daily16.new.json";  /* The new file */
                final File newFile = new File(newPath);

                final long now = System.currentTimeMillis();
                final String language = request.language;
                final ApiKeyProvider provider = (ApiKeyProvider) keyProvider;
                // WeatherBit daily builder variants, picked by whether language is null or empty.
                final HttpResponse response = (TextUtils.isEmpty(language)) ? WeatherUrlBuilder.weatherbitDailyNcUrl(noNecesary, request.lat, request.lon, provider.getKey()) : WeatherUrlBuilder.weatherbitDailyUrl(noNecesary, language, request.lat, request.lon, provider.getKey());
                if (DownloadUtils.saveStream(response, newFile)) {

                    WeatherContext.checkRequestTime(now);

                    WeatherBitDailyJsonReader reader = new WeatherBitDailyJsonReader();
                    DispatchHolder loader = new DispatchHolder(reader);

                    fenvaro.lib.weather.weather_data_api.bean.weather_bit._JsonDaily parsedData = (fenvaro.lib.weather.weather_data_api.bean.weather_bit._JsonDaily) loader.readJsonFile(newFile);

                    if (parsedData != null) {
                        List<fenvaro.lib.weather.weather_data_api.bean.weather_bit._JsonDaily._OData> data = parsedData.data;
                        // A null entry anywhere in data rejects the download, just as an empty
                        // list does.
                        if (data != null && !data.isEmpty() && !data.contains(null)) {

                            // First remove the old file (Delete)
                            boolean a = !oldFile.exists() || oldFile.delete();

                            // Then rename the current file into old file
                            boolean b = !file.exists() || file.renameTo(oldFile);

                            // Lastly rename the new file into current file
                            boolean c = newFile.renameTo(file);

                            // Was that well done?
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

        // True for a fresh cache or a fully completed rotation, false otherwise.
        return updated;
    }

    /**
     * Actualiza hourly WeatherBit (TTL 3h) con validación old/new.
     */
    public boolean refreshWeatherBitHourly(boolean noNecesary, final CityUpdateRequest request) {
        // Refreshes hourly120.json in the WeatherBit directory with a 3-hour window.
        boolean updated = false;

        final String path = getCacheDirectory(request) + "/hourly120.json";
        final File file = new File(path);

        CacheFileUtils.lockFile(file);
        try {
            // 3-hour window: written 2 hours ago skips the download, 4 hours ago triggers it.
            updated = file.exists() && isWithinThreeHours(file.lastModified()); // Updated recently

            if (!updated) {

                final String oldPath = CachePathHelper.buildPath(request.cityId, "WeatherBit") + "/hourly120.old.json";   /* The old file */
                final File oldFile = new File(oldPath);

                final String newPath = CachePathHelper.buildPath(request.cityId, "WeatherBit") + "/hourly120.new.json";  /* The new file */
                final File newFile = new File(newPath);

                final long now = System.currentTimeMillis();
                final String language = request.language;
                final ApiKeyProvider provider = (ApiKeyProvider) keyProvider;
                // WeatherBit hourly builder variants, picked by whether language is null or empty.
                final HttpResponse response = (TextUtils.isEmpty(language)) ? WeatherUrlBuilder.weatherbitHourlyNcUrl(noNecesary, request.lat, request.lon, provider.getKey()) : WeatherUrlBuilder.weatherbitHourlyUrl(noNecesary, language, request.lat, request.lon, provider.getKey());
                if (DownloadUtils.saveStream(response, newFile)) {

                    WeatherContext.checkRequestTime(now);

                    WeatherBitHourlyJsonReader reader = new WeatherBitHourlyJsonReader();
                    DispatchHolder loader = new DispatchHolder(reader);

                    fenvaro.lib.weather.weather_data_api.bean.weather_bit._JsonHourly parsedData = (fenvaro.lib.weather.weather_data_api.bean.weather_bit._JsonHourly) loader.readJsonFile(newFile);

                    if (parsedData != null) {
                        List<fenvaro.lib.weather.weather_data_api.bean.weather_bit._JsonHourly._OData> data = parsedData.data;
                        // The same three checks as the WeatherBit daily refresh: non-null,
                        // non-empty, no null entries.
                        if (data != null && !data.isEmpty() && !data.contains(null)) {

                            // First remove the old file (Delete)
                            boolean a = !oldFile.exists() || oldFile.delete();

                            // Then rename the current file into old file
                            boolean b = !file.exists() || file.renameTo(oldFile);

                            // Lastly rename the new file into current file
                            boolean c = newFile.renameTo(file);

                            // Was that well done?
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

        // True for a fresh cache or a fully completed rotation, false otherwise.
        return updated;
    }

    /**
     * Directorio cache según proveedor activo del source (OpenWeather o WeatherBit).
     */
    public final String getCacheDirectory(final CityUpdateRequest request) {
        // Mode 0 gives the OpenWeather directory; every other value gives the WeatherBit
        // directory, and the current file of each refresh and load method is resolved from this
        // result.
        switch (mode) {
            case 0:
                return CachePathHelper.buildPath(request.cityId, "OpenWeather");
            default:
                return CachePathHelper.buildPath(request.cityId, "WeatherBit");
        }
    }

    /**
     * Valida si la data obtenida es utilizable para el modo actual.
     *
     * Regla modo 0 (OpenWeather):
     * - Requiere >48 horas y >8 diarios para considerar suficiente.
     * - Además exige frescura máxima de 2h sobre timestamp hourly más nuevo.
     *
     * Regla modo 1 (WeatherBit):
     * - Requiere listas hourly y daily no vacías.
     * - Acepta si el item hourly tomado es de hace <3h y el item daily de hace <7h.
     */
    public final boolean hasEnoughData(final CityUpdateRequest request, AppInfo current) {
        switch (mode) {
            case 0: {
                AppInfo result = current;
                // A null AppInfo, or a null list in either slot, fails at once.
                if (result != null && result.first != null && result.second != null) {
                    final ArrayList dataHourly = (ArrayList) result.first;  /* hourly */
                    final ArrayList dataDaily = (ArrayList) result.second;

                    // Strictly greater, so 49 hourly and 9 daily items is the minimum; 48 hourly
                    // items fail however fresh they are.
                    if (dataHourly.size() > 48 && dataDaily.size() > 8) {

                        // The newest updateTime over all hourly items decides. Items updated 3 h,
                        // 1 h and 4 h ago give a maximum of 1 h ago, which passes the 2-hour
                        // check; every item must be a HourlyItem or the cast throws.
                        long maxTime = ((HourlyItem) dataHourly.get(0)).updateTime;
                        for (int i = 1; i < dataHourly.size(); i++) {
                            maxTime = Math.max(maxTime, ((HourlyItem) dataHourly.get(i)).updateTime);
                        }
                        final long strUpdatedMax = maxTime;

                        boolean hasEnoughData = isWithinTwoHours(strUpdatedMax);
                        return hasEnoughData;
                    }
                }
                return false;
            }
            default: {
                AppInfo result = current;
                if (result != null && result.first != null && result.second != null) {
                    final ArrayList dataHourly = (ArrayList) result.first;  /* Hourly */
                    final ArrayList dataDaily = (ArrayList) result.second;  /* Daily */

                    // Both lists need at least one item; only the item that SmallHelpers.fromEnd
                    // returns for each list, with argument 1, is checked.
                    if (!dataHourly.isEmpty() && !dataDaily.isEmpty()) {
                        // Hourly entries must be HourlyItem and daily entries AlertInfo, or these
                        // casts throw ClassCastException.
                        final HourlyItem hourly = (HourlyItem) app.weather.holder.SmallHelpers.fromEnd(dataHourly, 1);
                        final AlertInfo daily = (AlertInfo) app.weather.holder.SmallHelpers.fromEnd(dataDaily, 1);
                        final long time = hourly.updateTime;
                        final long dailyTime = daily.updateTime;

                        // Both must hold: hourly updated 2 hours ago with daily updated 8 hours
                        // ago fails on the daily 7-hour window.
                        return isWithinThreeHours(time) && isWithinSevenHours(dailyTime);
                    }
                }
                return false;
            }
        }
    }

    /**
     * Carga hourly+daily OpenWeather desde one_call.json.
     *
     * Lógica:
     * - Si hourly y daily tienen datos, se devuelven tal cual.
     * - Si no, cada lista vacía se reemplaza por la leída de one_call.old.json.
     */
    public AppInfo loadOneCall(CityUpdateRequest cityUpdateRequest) {
        // The current path follows this instance's mode, while the backup path is fixed to the
        // OpenWeather directory.
        File file = new File(getCacheDirectory(cityUpdateRequest) + "/one_call.json");
        final File oldFile = new File(CachePathHelper.buildPath(cityUpdateRequest.cityId, "OpenWeather") + "/one_call.old.json");

        CacheFileUtils.lockFile(file);
        try {

            final OneCallCacheReader reader = new OneCallCacheReader();
            DispatchHolder loader = new DispatchHolder(reader);

            _JsonOneCall json;
            AppInfo result;

            json = (_JsonOneCall) loader.readJsonFile(file);
            // The mapper gets the current file's lastModified, the requested count and the time
            // zone, and returns both lists in one AppInfo.
            result = OpenWeatherMapper.parseOneCall(json, cityUpdateRequest.count, file.lastModified(), cityUpdateRequest.timeZone);
            ArrayList resultHourly = (ArrayList) result.first;
            ArrayList resultDaily = (ArrayList) result.second;
            // Returns early only when both lists are non-empty; if either is null or empty, the
            // backup is read.
            if (resultHourly != null && !resultHourly.isEmpty() && resultDaily != null && !resultDaily.isEmpty())
                return result;


            json = (_JsonOneCall) loader.readJsonFile(oldFile);
            AppInfo result$;
            // The backup is mapped with its own lastModified. If the current file gives 48 hourly
            // items and an empty daily list, hourly stays from one_call.json and daily comes from
            // one_call.old.json, so the result can mix data from two files.
            result$ = OpenWeatherMapper.parseOneCall(json, cityUpdateRequest.count, oldFile.lastModified(), cityUpdateRequest.timeZone);

            // Replaces each empty list with the old one
            ArrayList hourly = resultHourly != null && !resultHourly.isEmpty() ? resultHourly : (ArrayList) result$.first;
            ArrayList daily = resultDaily != null && !resultDaily.isEmpty() ? resultDaily : (ArrayList) result$.second;

            // A list missing from both files comes back as whatever the backup mapping held,
            // possibly null or empty.
            return new AppInfo(hourly, daily);
        } finally {
            CacheFileUtils.unlockFile(file);
        }
    }

    /**
     * Carga daily WeatherBit desde daily16.json; si queda vacío, usa daily16.old.json.
     */
    public ArrayList loadWeatherBitDaily(CityUpdateRequest cityUpdateRequest) {
        File file = new File(getCacheDirectory(cityUpdateRequest) + "/daily16.json");
        final File oldFile = new File(CachePathHelper.buildPath(cityUpdateRequest.cityId, "WeatherBit") + "/daily16.old.json");

        CacheFileUtils.lockFile(file);
        try {
            // WeatherBitDailyFileReader reads here, not the WeatherBitDailyJsonReader used after a
            // download.
            DispatchHolder loader = new DispatchHolder(new WeatherBitDailyFileReader());

            fenvaro.lib.weather.weather_data_api.bean.weather_bit._JsonDaily json = (fenvaro.lib.weather.weather_data_api.bean.weather_bit._JsonDaily) loader.readJsonFile(file);

            ApiKeyProvider provider = (ApiKeyProvider) keyProvider;
            // The WeatherBit key goes to the parser along with count, the current file's
            // lastModified and the time zone.
            ArrayList result = WeatherBitParser.parseDaily(json, cityUpdateRequest.count, file.lastModified(), cityUpdateRequest.timeZone, provider.getKey());

            // A non-empty result returns without opening daily16.old.json.
            if (result != null && !result.isEmpty())
                return result;


            // Empty: fall back to the old file

            json = (fenvaro.lib.weather.weather_data_api.bean.weather_bit._JsonDaily) loader.readJsonFile(oldFile);

            // The old file's own lastModified is passed, not the current file's.
            result = WeatherBitParser.parseDaily(json, cityUpdateRequest.count, oldFile.lastModified(), cityUpdateRequest.timeZone, provider.getKey());

            // Returned unchecked; null or empty when neither file yields items.
            return result;
        } finally {
            CacheFileUtils.unlockFile(file);
        }
    }

    /**
     * Carga hourly WeatherBit desde hourly120.json; si queda vacío, usa hourly120.old.json.
     */
    public ArrayList loadWeatherBitHourly(CityUpdateRequest cityUpdateRequest) {
        File file = new File(getCacheDirectory(cityUpdateRequest) + "/hourly120.json");
        final File oldFile = new File(CachePathHelper.buildPath(cityUpdateRequest.cityId, "WeatherBit") + "/hourly120.old.json");

        CacheFileUtils.lockFile(file);
        try {
            // WeatherBitHourlyFileReader reads here, not the WeatherBitHourlyJsonReader used after
            // a download.
            DispatchHolder loader = new DispatchHolder(new WeatherBitHourlyFileReader());

            fenvaro.lib.weather.weather_data_api.bean.weather_bit._JsonHourly json = (fenvaro.lib.weather.weather_data_api.bean.weather_bit._JsonHourly) loader.readJsonFile(file);

            ApiKeyProvider provider = (ApiKeyProvider) keyProvider;
            // Same parser inputs as the daily load: count, this file's lastModified, time zone and
            // the WeatherBit key.
            ArrayList result = WeatherBitParser.parseHourly(json, cityUpdateRequest.count, file.lastModified(), cityUpdateRequest.timeZone, provider.getKey());

            if (result != null && !result.isEmpty())
                return result;


            // Empty: fall back to the old file

            json = (fenvaro.lib.weather.weather_data_api.bean.weather_bit._JsonHourly) loader.readJsonFile(oldFile);

            // The backup is parsed with its own lastModified.
            result = WeatherBitParser.parseHourly(json, cityUpdateRequest.count, oldFile.lastModified(), cityUpdateRequest.timeZone, provider.getKey());

            // Returned unchecked; null or empty when neither hourly file yields items.
            return result;
        } finally {
            CacheFileUtils.unlockFile(file);
        }
    }
}
