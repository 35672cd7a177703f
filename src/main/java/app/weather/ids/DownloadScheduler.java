package app.weather.ids;

import app.download.DownloadManager;
import app.task.DispatchTask;

import v7.AppContext;

/**
 * Starts the download queue at app start (DispatchTask kind 5 on the widget thread).
 */
public abstract class DownloadScheduler {

    /**
     * Drains any queued job on a background thread (DispatchTask kind 6); nothing happens while
     * the queue is empty.
     */
    public static void schedule() {
        synchronized (DownloadManager.jobs) {
            if (DownloadManager.jobs.isEmpty()) {
                return;
            }
        }
        AppContext.executor.execute(new DispatchTask(6));
    }
}
