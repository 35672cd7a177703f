package app.download;

import android.os.Handler;
import android.os.Looper;

import androidx.core.util.Consumer;

import app.weather.ids.DownloadJob;
import app.widget2.WidgetUpdater;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The download queue of the widget style files. DispatchTask kind 6 drains jobs on a background
 * thread while holding lock; progress and events reach the listeners on the main thread through
 * MessageTask.
 */
public abstract class DownloadManager {
    /** Jobs waiting or running, in order; guarded by its own monitor. */
    public static final ArrayList<DownloadJob> jobs = new ArrayList<>();
    /** Held by the one thread that drains the queue. */
    public static final ReentrantLock lock = new ReentrantLock();
    public static final Handler handler = new Handler(Looper.getMainLooper());
    /** Receivers of every MessageTask; guarded by its own monitor. */
    public static final HashSet<Consumer<MessageTask>> listeners = new HashSet<>();

    /**
     * A job ended with its file in place (or had nothing to download): the listeners get event 2
     * and the widgets are redrawn with the new files.
     */
    public static void finish(String jobId) {
        handler.post(new MessageTask(jobId, 2, (byte) 0));
        WidgetUpdater.update();
    }

    /**
     * True when the job's file exists and, if the job knows its size, has exactly that size.
     */
    public static boolean verifyJob(DownloadJob job) {
        File file = new File(DownloadPaths.resolve(job.path));
        if (!file.isFile()) {
            return false;
        }
        long expected = job.state != null ? job.state.totalSize : 0L;
        return expected <= 0L || file.length() == expected;
    }

    /**
     * A job failed; kind 1 is a network or file error, 2 too little storage, 3 a failed
     * verification. The listeners get event 4 and read the job's status for the kind.
     */
    public static void reportError(String jobId, int kind, Throwable error) {
        handler.post(new MessageTask(jobId, 4, (byte) 0));
    }
}
