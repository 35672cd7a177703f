package web;

import android.os.SystemClock;

/**
 * Throttle of the web page reload buttons. It keeps its own last tap time, apart from ClickGuard,
 * so a reload is not swallowed by a tap elsewhere on the screen.
 */
public abstract class WebClickGuard {

    /**
     * Taps closer together than this many milliseconds count as one.
     */
    private static final long CLICK_INTERVAL = 500L;

    /**
     * elapsedRealtime of the last accepted tap; starts one interval below zero so the first tap
     * passes.
     */
    private static long lastClickTime = -CLICK_INTERVAL;

    /**
     * True when this tap follows the last accepted one within the interval, so the caller should
     * ignore it. An accepted tap (false) restarts the interval.
     */
    public static boolean isDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
