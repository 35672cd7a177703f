package app.weather.scene2;

import app.city.ObjectLiveData;

import java.util.ArrayList;

import callbacks.PressListCallback;

/**
 * Single shared refresher for the JMA earthquake list, the counterpart of PressListRefresher.
 * listData holds the latest list of ReportItem rows; the earthquake card and the volcano and
 * earthquake page observe it. fetching is set when a download starts and cleared by the
 * download's callback.
 */
public final class EarthquakeListRefresher {
    public static final EarthquakeListRefresher instance = new EarthquakeListRefresher();
    /**
     * The JMA list of recent earthquakes, newest first.
     */
    public static final String LIST_URL = "https://www.jma.go.jp/bosai/quake/data/list.json";

    public final androidx.work.impl.model.e pendingRequests;
    public final ObjectLiveData listData;
    public final PressListCallback fetchCallback;
    public long lastFetchTime;
    public boolean fetching;

    public EarthquakeListRefresher() {
        this.pendingRequests = new androidx.work.impl.model.e(9);
        this.listData = new ObjectLiveData(new ArrayList());
        this.lastFetchTime = 0L;
        this.fetching = false;
        this.fetchCallback = new PressListCallback(this, 3);
    }

    /**
     * Downloads the list unless a download is running or the last one is less than two hours old
     * (a last fetch time in the future counts as old), the same rule as the press list.
     */
    public final void fetchEarthquakeListIfStale() {
        if (fetching) return;
        long now = System.currentTimeMillis();
        boolean stale = now < lastFetchTime || now - lastFetchTime > 7200000L;
        if (!stale) return;
        fetching = true;
        pendingRequests.u0(LIST_URL, fetchCallback);
    }
}
