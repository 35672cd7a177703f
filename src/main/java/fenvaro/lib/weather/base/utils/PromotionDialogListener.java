package fenvaro.lib.weather.base.utils;

/**
 * Dismiss listener of a PromotionDialog: a dialog closed without a result is handled as a choice
 * without data, through its DialogActionCallback.
 */
public final class PromotionDialogListener {
    public final PromotionFunctionManager.ShowHelper.PromotionDialog dialog;

    public PromotionDialogListener(PromotionFunctionManager.ShowHelper.PromotionDialog dialog) {
        this.dialog = dialog;
    }

    public void onDismiss() {
        if (!dialog.finished) {
            dialog.adCallback.onResult(null);
        }
    }
}
