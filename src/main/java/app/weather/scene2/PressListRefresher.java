/*
 * Keeps one shared refresher that decides whether the press list should be requested again.
 * fetchPressListIfStale skips the request while a fetch is marked in progress or while the last
 * fetch time is at most two hours old. Otherwise it marks fetching and hands the request off
 * together with fetchCallback. pressListData starts out as an empty ArrayList.
 */
package app.weather.scene2;

import android.os.Handler;
import android.os.Looper;

import app.city.ObjectLiveData;

import app.runner.TaskRunner;
import callbacks.PressListCallback;

import java.util.ArrayList;
import java.util.Date;

public final class PressListRefresher {

    public static final PressListRefresher instance = new PressListRefresher();
    public final androidx.work.impl.model.e pendingRequests;
    public final ObjectLiveData pressListData;
    public final PressListCallback fetchCallback;
    public final Handler handler;
    public final TaskRunner timeoutRunnable;
    /**
     * Starts at 0, so on the first call the gap from the current time is far above two hours and a
     * fetch starts.
     */
    public long lastFetchTime;
    public boolean fetching;

    public PressListRefresher() {
        this.pendingRequests = new androidx.work.impl.model.e(9);
        this.pressListData = new ObjectLiveData(new ArrayList());
        this.lastFetchTime = 0L;
        this.fetching = false;

        this.fetchCallback = new PressListCallback(this, 2);
        this.handler = new Handler(Looper.getMainLooper());
        this.timeoutRunnable = new TaskRunner(this, 24);
    }

    public final void fetchPressListIfStale() {
        // fetching is set to true before the request goes out, so a repeat call returns here until
        // the flag is cleared.
        if (fetching) return;

        // Any pending timeoutRunnable is removed from the main handler before the staleness test,
        // even when the test then returns without fetching.
        handler.removeCallbacks(timeoutRunnable);

        Date lastDate = new Date(this.lastFetchTime);
        lastDate.toString();

        // Refetch when the last fetch lies in the future or is older than two hours.
        long nowMillis = System.currentTimeMillis();
        long days = nowMillis - this.lastFetchTime;
        // With the last fetch at T, a call at T + 7,199,000 ms returns, while a call at T +
        // 7,200,001 ms fetches. Exactly T + 7,200,000 ms still counts as fresh, because the
        // comparison is strict.
        boolean stale = nowMillis < this.lastFetchTime || days > 7200000L;
        if (!stale) return;

        fetching = true;
        pendingRequests.u0("https://www.jma.go.jp/jma/press_list.js", fetchCallback);
    }
}
