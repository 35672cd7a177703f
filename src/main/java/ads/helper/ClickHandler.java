package ads.helper;

/**
 * Receiver of a click that ClickDispatcher (kind 0) hands on.
 */
public interface ClickHandler {

    /** The view was clicked. */
    void handleClick();
}
