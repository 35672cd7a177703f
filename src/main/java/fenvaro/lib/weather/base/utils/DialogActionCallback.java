/*
 * Handles the result delivered to a promotion dialog. Calls are ignored once the dialog is marked
 * finished; otherwise the dialog is dismissed, and nothing more happens if its activity is
 * finishing. A non-null result tries to show a loaded full-screen ad, using the dialog's
 * ResultCallback. A null result sends the dialog's settings target through
 * PromotionFunctionManager.showAdOrJump as a rewarded request and then applies the settings.
 */
package fenvaro.lib.weather.base.utils;

import adformat.FullScreenAd;

import app.common.Releasable;

import viewtypes.ViewTypeRegistry;

import android.app.Activity;

import ads.helper.AdsHelper;

import fenvaro.lib.weather.base.WeatherAppBase;
import fenvaro.lib.weather.base.base_settings.DatasourceSettingsItem;
import fenvaro.lib.weather.base.base_settings.JumpMainTarget;

import model.PromotionResult;

public final class DialogActionCallback implements PromotionFunctionManager.ShowHelper.ActionCallback {
  public final PromotionFunctionManager.ShowHelper.PromotionDialog owner;

  public DialogActionCallback(PromotionFunctionManager.ShowHelper.PromotionDialog owner) {
    this.owner = owner;
  }

  public final void onResult(PromotionResult data) {
    PromotionFunctionManager.ShowHelper.PromotionDialog promotionDialog = this.owner;
    // This method never sets finished, so a late result is dropped only after the owner has marked
    // the dialog.
    if (promotionDialog.finished)
      return;

    promotionDialog.dismiss();
    if (promotionDialog.activity.isFinishing())
      return;

    if (data != null) {
      AdsHelper ads = AdsHelper.Companion.getInstance(WeatherAppBase.instance);
      Activity activity = promotionDialog.activity;
      PromotionFunctionManager.ShowHelper.PromotionDialog.ResultCallback callback = promotionDialog.callback;
      // type 3 entries of the ad sources are the full-screen ads
      boolean hasLoadedAd = false;
      // This pass only checks readiness, so nothing is shown unless at least one provider holds a
      // loaded full-screen ad.
      for (Object source : ads.adProviders) {
        Releasable ad = ((ViewTypeRegistry) source).getGroup(3);
        if (ad instanceof FullScreenAd && ((FullScreenAd) ad).isLoaded()) {
          hasLoadedAd = true;
          break;
        }
      }
      if (!hasLoadedAd)
        return;

      // Shows the first provider whose show call returns true and stops there, so later providers
      // are not tried.
      for (Object source : ads.adProviders) {
        Releasable ad = ((ViewTypeRegistry) source).getGroup(3);
        if (ad instanceof FullScreenAd && ((FullScreenAd) ad).show(activity, callback))
          return;
      }
      return;
    }
    // The cast requires the target to be a DatasourceSettingsItem.SelectTarget; any other
    // SettingsTarget throws ClassCastException.
    DatasourceSettingsItem.SelectTarget target = (DatasourceSettingsItem.SelectTarget) promotionDialog.target;
    PromotionFunctionManager.showAdOrJump(target.this$0.mActivity,
        new JumpMainTarget(target), true);
    target.this$0.applySettings();
  }
}
