package ads.helper;

/**
 * Optional receiver of a click that ClickDispatcher (kind 4) hands on; a null callback is allowed.
 */
public interface ClickCallback {

    /** The view was clicked. */
    void onClicked();
}
