package app.screen;

/**
 * Owner of a full-screen ad's show: told when the ad has been dismissed.
 */
public interface ScreenOwner {
    void onDismissed();
}
