/*
 * Handles a tap on a datasource settings item, and the mode fixed at construction picks one of two
 * paths. Mode 0 checks the network, shows a loading presenter that hides itself after a delay, and
 * asks the ad helper's providers for a rewarded ad. Any other mode opens the radio-choice dialog.
 * Both paths first consult ClickGuard, and a blocked tap does nothing.
 */
package app.settings.click

import android.view.View
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView

import ads.helper.AdsHelper

import fenvaro.lib.weather.base.WeatherAppBase
import fenvaro.lib.weather.base.base_activity.WeatherActivityBase
import fenvaro.lib.weather.base.base_settings.DatasourceSettingsItem

import app.util.ClickGuard

import app.callback.LayerCallback

import app.city.StringIds

import app.startup.RadarLayerPresenter

class SettingsClickListener(
    val item: DatasourceSettingsItem,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val settingsItem = item
        // Only 0 selects the ad path; every other value, including negatives, falls through to the
        // dialog path.
        when (mode) {
            0 -> {
                if (ClickGuard.isBlocked()) return
                // When offline, a toast is shown and the dialog check item is refreshed before
                // returning, so no presenter is created and no ad load starts.
                if (settingsItem.mActivity.isNetworkUnavailable()) {
                    Toast.makeText(settingsItem.mActivity, StringIds.w_common_network_error, Toast.LENGTH_SHORT).show()
                    settingsItem.notifyDialogCheckItem()
                    return
                }
                val rewardAdHelper = settingsItem.mShowRewardAdHelper
                val activity: WeatherActivityBase = settingsItem.mActivity
                val callback = settingsItem.mShowRewardedAdCallback
                // The presenter is built from the item's activity, the reward helper's cache and
                // the rewarded-ad callback, so it reports through the callback the settings item
                // owns.
                val presenter = RadarLayerPresenter(activity, rewardAdHelper.cache, callback)
                val loading = StringIds.w_common_loading
                (presenter.messageView as AppCompatTextView).setText(loading)
                presenter.show()
                // The timeout of 3500 ms is set after show().
                presenter.hideDelayed(3500L)
                val app = WeatherAppBase.instance
                val creatorHolder = AdsHelper.creatorHolder
                val adsHelper = AdsHelper.getInstance(app)
                val app1 = WeatherAppBase.instance
                val callbackR = LayerCallback(presenter.clickListener, 8)
                val adProviders = adsHelper.adProviders
                // With an empty provider list no load is requested, and the presenter still closes
                // through the delayed hide set above.
                if (adProviders.isNotEmpty()) {
                    adsHelper.loadRewardedAd(app1, adProviders.listIterator(), callbackR)
                }
            }
            else -> {
                if (ClickGuard.isBlocked()) return
                // The dialog is shown before the check item is refreshed.
                settingsItem.showDialogRadioScene()
                settingsItem.notifyDialogCheckItem()
            }
        }
    }
}
