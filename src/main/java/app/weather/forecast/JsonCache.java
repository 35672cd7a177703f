package app.weather.forecast;

import com.google.gson.reflect.TypeToken;

import app.city.WeatherContext;
import app.dispatch.DispatchHolder;
import app.earthquake.CachePathHelper;
import model.CityUpdateRequest;
import storage.CacheFileUtils;
import storage.DownloadUtils;

import java.io.File;
import java.io.InputStream;
import java.util.function.Function;

/**
 * The cache of one downloaded answer of a city's data kind: name.json in the city's folder of the
 * source, with the rotation of ForecastSource. A download goes to name.new.json and replaces
 * name.json only when it parses; the file it replaces is kept as name.old.json, which is read
 * when name.json can't be.
 */
public final class JsonCache {
    public final String source;
    public final String name;
    /**
     * How long a download stays fresh, in ms.
     */
    public final long maxAge;
    public final TypeToken type;

    public JsonCache(String source, String name, long maxAge, TypeToken type) {
        this.source = source;
        this.name = name;
        this.maxAge = maxAge;
        this.type = type;
    }

    public File file(CityUpdateRequest request) {
        return new File(CachePathHelper.buildPath(request.cityId, source) + "/" + name + ".json");
    }

    /**
     * Whether time lies less than maxAge before now. A time after now counts as stale, as in
     * ForecastSource.isWithinTwoHours.
     */
    public boolean isRecent(long time) {
        long now = System.currentTimeMillis();
        return now > time && now < time + maxAge;
    }

    /**
     * Whether name.json exists and was written less than maxAge ago.
     */
    public boolean isFresh(CityUpdateRequest request) {
        File file = file(request);
        return file.exists() && isRecent(file.lastModified());
    }

    /**
     * Brings name.json up to date unless it is fresh: download (given the local flag) asks the
     * proxy host first and the fixed resource host second. Returns whether name.json is up to
     * date; when neither host gave a usable answer the stored files stay as they were.
     */
    public boolean refresh(CityUpdateRequest request, Function<Boolean, InputStream> download) {
        boolean updated = refresh(request, download, false) || refresh(request, download, true);
        if (!updated)
            WeatherContext.checkNetwork(false);
        return updated;
    }

    private boolean refresh(CityUpdateRequest request, Function<Boolean, InputStream> download, boolean local) {
        final File file = file(request);
        CacheFileUtils.lockFile(file);
        try {
            if (isFresh(request))
                return true;
            final File oldFile = new File(file.getParent(), name + ".old.json");
            final File newFile = new File(file.getParent(), name + ".new.json");
            final long now = System.currentTimeMillis();
            if (!DownloadUtils.saveStream(download.apply(local), newFile))
                return false;
            WeatherContext.checkRequestTime(now);
            if (new DispatchHolder(type).readJsonFile(newFile) == null)
                return false;

            // Drop the old copy, move the current file onto the old name, then give the new file
            // the current name.
            boolean a = !oldFile.exists() || oldFile.delete();
            boolean b = !file.exists() || file.renameTo(oldFile);
            boolean c = newFile.renameTo(file);
            if (a && b && c)
                WeatherContext.logState();
            return a && b && c;
        } finally {
            CacheFileUtils.unlockFile(file);
        }
    }

    /**
     * The parsed name.json, or name.old.json when name.json is missing or unreadable; null when
     * neither can be read.
     */
    public Object read(CityUpdateRequest request) {
        final File file = file(request);
        CacheFileUtils.lockFile(file);
        try {
            DispatchHolder loader = new DispatchHolder(type);
            Object json = loader.readJsonFile(file);
            return json != null ? json : loader.readJsonFile(new File(file.getParent(), name + ".old.json"));
        } finally {
            CacheFileUtils.unlockFile(file);
        }
    }
}
