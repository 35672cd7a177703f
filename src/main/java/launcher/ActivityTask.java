package launcher;

import android.app.Activity;

import fenvaro.lib.weather.base.utils.PromotionFunctionManager;

/**
 * A task on an activity, posted by the once-per-session promotion setup right after the update
 * check; kind picks what it does.
 * <ul>
 * <li>0: the automatic rate prompt, which PromotionFunctionManager.showRateDialog throttles
 * (not once APP_RATE is set, once per session, 20 hours apart).</li>
 * </ul>
 */
public final class ActivityTask implements Runnable {
    public final Activity activity;
    public final int kind;

    public ActivityTask(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                PromotionFunctionManager.showRateDialog(false, activity);
                break;
            default:
                break;
        }
    }
}
