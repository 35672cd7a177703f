package app.download;

import app.weather.ids.DownloadJob;

/**
 * Thrown when a downloaded file fails verification.
 */
public final class FailedException extends Exception {
    public final DownloadJob job;

    public FailedException(DownloadJob job) {
        super("downloaded file failed verification: " + job.path);
        this.job = job;
    }
}
