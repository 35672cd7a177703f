/*
 * Mirrors the "isVipNow" preference into the purchase state by calling setPurchased with its
 * stored value. A missing value counts as false. It also runs on a null key, which Android passes
 * when the preferences are cleared.
 */
package fenvaro.iab.lib.vip

import android.content.SharedPreferences
import fenvaro.app.weather.weather_01.MainActivity
import app.startup.AdsPurchaseManager.setPurchased
import app.widget.WidgetHelper as VipHost

class VipStatusListener(private val target: VipHost) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        if (key == "isVipNow" || key == null) {
            val isVip = sharedPreferences.getBoolean("isVipNow", false)
            val isFirstLaunch = MainActivity.isFirstLaunch
            setPurchased(isVip)
        }
    }

}
