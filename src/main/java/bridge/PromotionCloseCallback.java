package bridge;

import net.fenvaro.android.xmlparser.activity.PromotionInterstitialActivity;

import settings.OnCloseListener;

/**
 * Hands the close of a full-screen promotion on to the listener of the screen that showed it.
 * Kind 25 is the promotion started by AdsHelper.showPromotion.
 */
public final class PromotionCloseCallback implements PromotionInterstitialActivity.OnCloseListener {
    public final OnCloseListener listener;
    public final int kind;

    public PromotionCloseCallback(OnCloseListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onClose() {
        if (listener != null) {
            listener.onClose();
        }
    }
}
