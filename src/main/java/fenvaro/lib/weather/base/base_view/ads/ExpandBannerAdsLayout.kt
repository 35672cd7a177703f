/*
 * A banner view that either loads a collapsible banner under placement 206 or calls
 * AdsHelper.loadBanner, choosing by a counter that all instances share. Each createAds picks the
 * kind, increments the counter and records the choice, and destroyAds releases placement 206 or
 * 200 according to that record. onMeasure caps the height at 120 dp.
 */
package fenvaro.lib.weather.base.base_view.ads

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import ads.helper.AdsHelper
import fenvaro.lib.weather.base.WeatherAppBase

open class ExpandBannerAdsLayout : _BaseAdsView {
    // init code block
    private fun init() {
    }

    /**
     * 120 dp converted to pixels for this screen's density; onMeasure uses it as the AT_MOST
     * height bound.
     */
    private val maxH =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120f, resources.displayMetrics)
            .toInt()

    /**
     * Records what the last createAds chose. destroyAds relies on it, and before any createAds it
     * is false, so destroyAds releases 200.
     */
    private var loadCollapsible = false

    override fun createAds() {
        // With showCollapsible true, every third call is collapsible: showTime 0, 3, 6 load
        // collapsible and 1, 2, 4 load regular. With it false, only the very first call in the
        // process is collapsible.
        loadCollapsible = if (showCollapsible) {
            showTime % 3 == 0
        } else {
            showTime == 0
        }
        // The counter increments on every call, including when the collapsible path returns early
        // because no providers exist.
        showTime++

        if (loadCollapsible) {
            val adsHelper = AdsHelper.getInstance(WeatherAppBase.instance)
            val adCreators = adsHelper.adProviders
            if (adCreators.isEmpty()) {
                // loadCollapsible stays true on this early return, so destroyAds still releases
                // placement 206.
                return
            }
            adsHelper.loadBannerFrom(
                context,
                adCreators.listIterator(),
                this@ExpandBannerAdsLayout,
                206,
                "",
                -1, 0, 0, null
            )
        } else {
            AdsHelper.getInstance(WeatherAppBase.instance).loadBanner(
                context,
                this@ExpandBannerAdsLayout
            )
        }
    }

    override fun destroyAds() {
        if (loadCollapsible) {
            AdsHelper.getInstance(WeatherAppBase.instance).releaseBanner(
                this@ExpandBannerAdsLayout,
                206
            )
        } else {
            AdsHelper.getInstance(WeatherAppBase.instance).releaseBanner(
                this@ExpandBannerAdsLayout,
                200
            )
        }
        removeAllViews()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The incoming height spec is replaced, so the banner is at most maxH tall whatever height
        // the parent offers.
        super.onMeasure(
            widthMeasureSpec,
            View.MeasureSpec.makeMeasureSpec(maxH, View.MeasureSpec.AT_MOST)
        )
    }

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
        @JvmField
        var showCollapsible = true

        @JvmField
        var showTime = 0
    }
}
