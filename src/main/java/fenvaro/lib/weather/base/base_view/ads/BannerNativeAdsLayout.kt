/*
 * An ad view that loads a native ad into itself through AdsHelper under placement id 304, and
 * releases it under the same id. createAds hands AdsHelper the providers, the scenario from the
 * overridable scenario function and a DefaultDrawableFactory. destroyAds releases the native ad
 * tied to this view.
 */
package fenvaro.lib.weather.base.base_view.ads

import android.content.Context
import android.util.AttributeSet
import ads.helper.AdsHelper
import fenvaro.lib.weather.base.WeatherAppBase
import app.graphics.DefaultDrawableFactory

open class BannerNativeAdsLayout : _BaseAdsView {
    // init code block
    private fun init() {
    }

    /**
     * Subclasses override this to tag loads with a scenario; the default is empty.
     */
    open fun scenario(): String = ""

    override fun createAds() {
        // The helper is obtained from the application-wide WeatherAppBase instance rather than
        // from this view's context.
        val weatherAppBase = WeatherAppBase.instance
        val adsHelper: AdsHelper = AdsHelper.getInstance(weatherAppBase)
        val scenario = scenario()
        val factory = DefaultDrawableFactory(3)

        val adCreators = adsHelper.adProviders
        // With no ad creators nothing is loaded. destroyAds still calls releaseNative with
        // the same id.
        if (adCreators.isEmpty()) {
            return
        }
        // Placement id 304 must match the id passed to releaseNative below, or the banner is
        // not released.
        adsHelper.loadNativeAd(
            context,
            adCreators.listIterator(),
            this@BannerNativeAdsLayout,
            304,
            scenario,
            0,
            0,
            factory
        )
    }

    override fun destroyAds() {
        val weatherAppBase = WeatherAppBase.instance
        AdsHelper.getInstance(weatherAppBase).releaseNative(304, this)
    }

    /**
     * init has no body, so the constructors add nothing beyond the superclass setup.
     */
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs
    ) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        init()
    }

    companion object {
        const val TAG = "BannerNativeAdsLayout"
    }
}
