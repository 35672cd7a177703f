package rate;

import android.app.Activity;

/**
 * Runs when the exit step of the back press is done (com.bumptech.glide.e.z). Kind 0 comes from a
 * user who has already rated, kind 1 from one who has not; either way the activity closes.
 */
public final class RateListener implements Runnable {
    public final Activity activity;
    public final int kind;

    public RateListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
