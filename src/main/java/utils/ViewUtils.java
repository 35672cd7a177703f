package utils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.util.ClickGuard;

/**
 * The click throttle and the inflate helper of ClickGuard under the names the splash, privacy and
 * city pages use.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * True when this tap follows the last accepted one too closely; shares ClickGuard's last tap
     * time.
     */
    public static boolean isFastClick() {
        return ClickGuard.isFastClick();
    }

    /**
     * Inflates the layout with the parent's layout parameters, without attaching it.
     */
    public static View inflate(ViewGroup parent, LayoutInflater inflater, int layoutId) {
        return ClickGuard.inflateTab(parent, inflater, layoutId);
    }
}
