package app.weather.ids;

/**
 * Progress of one download. status: 0 idle, 1 downloading, 2 done, 3 cancel requested, -1 the
 * file failed verification, -2 not enough storage, -3 a network or file error.
 */
public final class DownloadState {
    public int status;
    /** Percent written, 0 to 100. */
    public int progress;
    /** Expected size in bytes. */
    public final long totalSize;
    public final String url;

    public DownloadState(String url, long totalSize) {
        this.url = url;
        this.totalSize = totalSize;
    }
}
