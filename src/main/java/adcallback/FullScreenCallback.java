package adcallback;

/**
 * Told when a full-screen ad has been shown and when it has been closed.
 */
public interface FullScreenCallback {

    void onClosed();

    void onShown();
}
