package app.download;

/**
 * Thrown inside the download loop when the job's status was set to 3 (cancel requested).
 */
public final class CancelledException extends Exception {
    public CancelledException() {
        super("download cancelled");
    }
}
