package app.weather.ids;

/**
 * A widget style whose resources are downloaded as a file: its id, name and layout, the file it is
 * stored in (relative to the app's files directory, see DownloadPaths) and the download state.
 */
public final class DownloadJob {
    public final String id;
    public final String name;
    public final int layoutId;
    public final String path;
    /** Null when the style has nothing to download. */
    public final DownloadState state;

    public DownloadJob(String id, String name, int layoutId, String path, DownloadState state) {
        this.id = id;
        this.name = name;
        this.layoutId = layoutId;
        this.path = path;
        this.state = state;
    }
}
