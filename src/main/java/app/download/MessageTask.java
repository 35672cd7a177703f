package app.download;

import androidx.core.util.Consumer;

/**
 * A download message posted to the main thread: either the progress of a job (0 to 100) or, with
 * the byte marker, an event of the job (0 started, 2 finished, 3 cancelled, 4 failed, 5 file
 * removed). Running it hands the message to every DownloadManager listener.
 */
public final class MessageTask implements Runnable {
    public final String jobId;
    public final int value;
    /** True for an event, false for a progress value. */
    public final boolean event;

    public MessageTask(String jobId, int progress) {
        this.jobId = jobId;
        this.value = progress;
        this.event = false;
    }

    public MessageTask(String jobId, int event, byte marker) {
        this.jobId = jobId;
        this.value = event;
        this.event = true;
    }

    @Override
    public void run() {
        Object[] listeners;
        synchronized (DownloadManager.listeners) {
            listeners = DownloadManager.listeners.toArray();
        }
        for (Object listener : listeners) {
            ((Consumer<MessageTask>) listener).accept(this);
        }
    }
}
