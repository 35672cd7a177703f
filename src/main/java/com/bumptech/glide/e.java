package com.bumptech.glide;

import android.app.Activity;

/**
 * Small helpers of the app: range clamps and the exit
 * step of the main activity's back press.
 */
public final class e {

    private e() {
    }

    /**
     * value limited to min..max.
     */
    public static float e(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * value limited to min..max.
     */
    public static int f(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * The exit step of the app: the promotion SDK may show its exit page for packageName here.
     * The SDK here has no exit page, so the exit goes ahead at once and onExit runs.
     */
    public static void z(Activity activity, String packageName, Runnable onExit) {
        onExit.run();
    }
}
