package fenvaro.lib.weather.base.utils;

import adcallback.FullScreenCallback;

import fenvaro.lib.weather.base.base_settings.JumpMainTarget;

import settings.OnCloseListener;

/**
 * Close listener of the ad that PromotionFunctionManager.showAdOrJump shows after a data source
 * choice: once the ad closes, the row goes to the main screen (nothing with a null target).
 */
public final class InterstitialCallback implements OnCloseListener, FullScreenCallback {
    public final JumpMainTarget target;

    public InterstitialCallback(JumpMainTarget target) {
        this.target = target;
    }

    @Override
    public void onClose() {
        if (target != null) {
            target.selectTarget.this$0.jumpMainFragment();
        }
    }

    @Override
    public void onClosed() {
        onClose();
    }

    @Override
    public void onShown() {
    }
}
