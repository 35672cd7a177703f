package popup;

import android.widget.PopupWindow;

/**
 * A popup window with the listener of its menu. CallbackDispatcher kind 4 closes it when its
 * close control is used while a listener is set.
 */
public final class PopupHelper {
    public final PopupWindow window;
    /**
     * The menu's listener (a CityMenuListener); null when none is set.
     */
    public Object listener;

    public PopupHelper(PopupWindow window) {
        this.window = window;
    }

    /**
     * Closes the popup window.
     */
    public void dismiss() {
        window.dismiss();
    }
}
