package adsviews

import adcallback.AdLoadCallback
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import app.layoutids.ViewIds
import fenvaro.app.weather.weather_01.cos_view.NativeAdsLayoutW1
import fenvaro.app.weather.weather_01.cos_view.NativeAdsLayoutWelcomePage

/**
 * Load listener of a native ads layout with a "remove ads" offer. Once the ad is in the layout,
 * the offer's button follows showVipBtn, its countdown and discount texts are found, and the
 * layout starts following the VIP offers. Kind 21 serves a NativeAdsLayoutW1, kind 26 a
 * NativeAdsLayoutWelcomePage.
 */
class NativeAdsCallback(
    @JvmField val layout: Any,
    @JvmField val kind: Int
) : AdLoadCallback {

    override fun onLoaded(ad: Any?) {
        if (kind == 21) {
            val view = layout as NativeAdsLayoutW1
            view.findViewById<View>(ViewIds.ad_btn_remove_ad_local)?.isVisible = view.showVipBtn
            view.countdownTextView = view.findViewById<View>(adlayout.R.id.ads_tv_remove_ad_countdown) as TextView?
            view.discountTextView = view.findViewById<View>(adlayout.R.id.ads_tv_remove_ad_discount) as TextView?
            // observeForever ties the observer to no lifecycle; destroyAds removes it.
            view.vipLiveData.observeForever(view.vipObserver)
        } else {
            val view = layout as NativeAdsLayoutWelcomePage
            view.findViewById<View>(ViewIds.ad_btn_remove_ad_local)?.isVisible = view.showVipBtn
            view.countdownTextView = view.findViewById<View>(adlayout.R.id.ads_tv_remove_ad_countdown) as TextView?
            view.discountTextView = view.findViewById<View>(adlayout.R.id.ads_tv_remove_ad_discount) as TextView?
            view.vipLiveData.observeForever(view.vipObserver)
        }
    }

    /** A closed ad leaves the layout as it is; destroyAds empties it. */
    override fun onClosed() {
    }

    /** A failed load leaves the layout empty. */
    override fun onFailed(errCode: String) {
    }

    /** The layout wants the result for as long as its ads exist. */
    override fun isActive(): Boolean {
        return true
    }
}
