package net.fenvaro.android.xmlparser.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the promotion SDK's full-screen promotion of another app. The SDK's artwork and
 * layout are not available, so the activity closes at once and tells the close listener, as a
 * closed promotion would.
 */
public final class PromotionInterstitialActivity extends Activity {
    /**
     * Told when the promotion closes; set by the caller before starting the activity.
     */
    public static OnCloseListener onCloseListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
        OnCloseListener listener = onCloseListener;
        onCloseListener = null;
        if (listener != null) {
            listener.onClose();
        }
    }

    /**
     * Told when the promotion closes.
     */
    public interface OnCloseListener {
        void onClose();
    }
}
