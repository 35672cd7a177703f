package adcallback;

/**
 * Listener of one ad placement: told when its ad has loaded, closed or failed. A listener that is
 * no longer active is not told of the result.
 */
public interface AdLoadCallback {

    /** The ad has loaded; ad is the loaded ad's holder, or null when ads are switched off. */
    void onLoaded(Object ad);

    /** The ad was closed by the user. */
    void onClosed();

    /** The ad could not be loaded; errCode says why. */
    void onFailed(String errCode);

    /** Whether the listener still wants the result. */
    boolean isActive();
}
