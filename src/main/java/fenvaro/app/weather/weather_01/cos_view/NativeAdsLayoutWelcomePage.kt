/*
 * Loads a native ad under id 311 through the shared AdsHelper, passing its provider iterator and a
 * callback built once from this view and 26. destroyAds releases that same id. The view also owns
 * a countdown timer, two text views and an observer for KuxunVipApi's live data, all exposed as
 * @JvmField fields. destroyAds cancels the timer, sets both text views to null and detaches the
 * observer.
 */
package fenvaro.app.weather.weather_01.cos_view

import adcallback.AdLoadCallback as AdsCallback
import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import ads.helper.AdsHelper
import fenvaro.iab.lib.vip.KuxunVipApi
import fenvaro.lib.weather.base.WeatherAppBase
import fenvaro.lib.weather.base.base_view.ads._BaseAdsView
import app.runner.CountdownAdsTimer
import app.layoutids.ViewIds
import vip.VipObserver
import adsviews.NativeAdsCallback as WelcomeAdsCallback

class NativeAdsLayoutWelcomePage : _BaseAdsView {

    @JvmField
    var timer: CountDownTimer? = null
    @JvmField
    var countdownTextView: TextView? = null
    @JvmField
    var discountTextView: TextView? = null

    fun setTimer(endTimeInMillis: Long) {
        timer?.cancel()
        // Cancels any running timer, then starts one for the time left until endTimeInMillis, e.g.
        // 5000 ms when the end is five seconds ahead. Here the last argument is 1, where
        // NativeAdsLayoutW1 passes 0.
        timer = CountdownAdsTimer(this, endTimeInMillis - System.currentTimeMillis(), 1).also {
            it.start()
        }
    }

    var showVipBtn: Boolean = true
        set(value) {
            field = value
            // findViewById gives null when the button is not present yet; in that case only the
            // field is updated.
            findViewById<View>(ViewIds.ad_btn_remove_ad_local)?.isVisible = value
        }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun createAds() {
        val adsHelper = AdsHelper.getInstance(WeatherAppBase.instance)
        val adSources = adsHelper.adProviders
        if (adSources.isEmpty()) {
            return
        }
        // With no ad sources this returns before 311 is registered. The releaseNative in destroyAds
        // must use the same id.
        adsHelper.loadNativeAd(context, adSources.listIterator(), this, 311, "", 1, 0, callback)
    }

    override fun destroyAds() {
        AdsHelper.getInstance(WeatherAppBase.instance).releaseNative(311, this)
        countdownTextView = null
        discountTextView = null
        vipLiveData.removeObserver(vipObserver)
        timer?.cancel()
    }

    /**
     * Created once per view and reused by every createAds call.
     */
    private val callback: AdsCallback = WelcomeAdsCallback(this, 26)

    @JvmField
    val vipLiveData: LiveData<Any?> = KuxunVipApi.instance.asLiveData()
    @JvmField
    val vipObserver: Observer<Any?> = VipObserver(this, 4)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

}
