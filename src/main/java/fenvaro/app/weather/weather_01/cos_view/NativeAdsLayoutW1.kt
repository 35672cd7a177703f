/*
 * Loads a native ad into this view and tears it down again. createAds passes the shared
 * AdsHelper's provider iterator, id 313 and one per-view callback to loadNativeAd, and destroyAds
 * releases that same id. Alongside the ad, the view keeps a countdown timer started by setTimer,
 * two text views and an observer for KuxunVipApi's live data. These are @JvmField fields, so other
 * classes can read and write them directly. destroyAds cancels the timer, clears both text views
 * and removes the observer from the live data.
 */
package fenvaro.app.weather.weather_01.cos_view

import adcallback.AdLoadCallback as AdsCallback
import adsviews.NativeAdsCallback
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

class NativeAdsLayoutW1 : _BaseAdsView {

    @JvmField
    var timer: CountDownTimer? = null
    @JvmField
    var countdownTextView: TextView? = null
    @JvmField
    var discountTextView: TextView? = null

    /**
     * Turns the absolute end time into the time left, e.g. an end 90000 ms from now gives a 90000
     * ms countdown. Any earlier timer is cancelled first, so only one runs.
     */
    fun setTimer(endTimeInMillis: Long) {
        timer?.cancel()
        timer = CountdownAdsTimer(this, endTimeInMillis - System.currentTimeMillis(), 0).also {
            it.start()
        }
    }

    var showVipBtn: Boolean = true
        set(value) {
            field = value
            // If the remove-ad button is not found in the hierarchy yet, only the stored value
            // changes.
            findViewById<View>(ViewIds.ad_btn_remove_ad_local)?.isVisible = value
        }

    private val callback: AdsCallback = NativeAdsCallback(this, 21)

    override fun createAds() {
        val adsHelper = AdsHelper.getInstance(WeatherAppBase.instance)
        val adSources = adsHelper.adProviders
        // With no providers, the method returns without starting a load.
        if (adSources.isEmpty()) {
            return
        }
        adsHelper.loadNativeAd(context, adSources.listIterator(), this, 313, "", 1, 0, callback)
    }

    override fun destroyAds() {
        // 313 must match the id passed to loadNativeAd in createAds, or this view stays
        // registered.
        AdsHelper.getInstance(WeatherAppBase.instance).releaseNative(313, this)
        countdownTextView = null
        discountTextView = null
        vipLiveData.removeObserver(vipObserver)
        timer?.cancel()
    }

    @JvmField
    val vipLiveData: LiveData<Any?> = KuxunVipApi.instance.asLiveData()
    @JvmField
    val vipObserver: Observer<Any?> = VipObserver(this, 3)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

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
