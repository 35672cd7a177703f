/*
 * A banner view that loads a banner under placement 202 through AdsHelper, with a
 * BannerAdsListener that points back to this view. It tracks whether a banner exists and applies
 * the configured top and bottom padding only while one does. onBannerCreated marks the banner
 * present and applies the padding. destroyAds releases the banner, removes the padding and
 * detaches the listener from this view.
 */
package fenvaro.lib.weather.base.base_view.ads

import android.content.Context
import android.util.AttributeSet
import ads.helper.AdsHelper
import app.city.RadarLogo
import fenvaro.lib.weather.base.WeatherAppBase
import app.weather.ads.BannerAdsListener
import listener.OnBannerCreatedListener

open class LargeBannerAdsView : _BaseAdsView {
    /**
     * onAdsCreatedListener
     */
    private var onBannerCreatedListener: OnBannerCreatedListener? = null

    fun setOnBannerCreatedListener(l: OnBannerCreatedListener?) {
    }

    // init code block
    private fun init() {}


    /**
     * A new listener is created on each createAds; its bannerView refers to this view until
     * destroyAds clears it.
     */
    private var currentCallback: BannerAdsListener? = null
    /**
     * True from onBannerCreated until destroyAds; it decides whether the stored paddings are
     * applied.
     */
    private var adsCreated = false

    fun isAdsCreated(): Boolean {
        return adsCreated
    }

    /**
     * The stored paddings, which take effect only while a banner exists.
     */
    private var paddingTop = 0
    private var paddingBottom = 0

    private fun invalidateTopBottomPadding() {
        // Left and right padding are always set to 0. Example: stored paddings 8 and 12 give (0,
        // 8, 0, 12) with a banner and all zeros without one.
        setPadding(0, if (adsCreated) paddingTop else 0, 0, if (adsCreated) paddingBottom else 0)
    }

    fun onBannerCreated() {
        adsCreated = true
        invalidateTopBottomPadding()
    }

    private fun onBannerDestroyed() {
        adsCreated = false
        invalidateTopBottomPadding()
    }

    fun setTopBottomPaddings(paddingTop: Int, paddingBottom: Int) {
        this.paddingTop = paddingTop
        this.paddingBottom = paddingBottom
        // Without a banner the values are only stored, and the next onBannerCreated applies them.
        if (adsCreated) {
            invalidateTopBottomPadding()
        }
    }

    override fun createAds() {
        // The listener is created before the provider check, so destroyAds detaches it even when
        // nothing was loaded.
        currentCallback = BannerAdsListener()
        currentCallback!!.bannerView = this

        val adsHelper = AdsHelper.getInstance(WeatherAppBase.instance)
        val scenario = scenario()
        val adCreators = adsHelper.adProviders
        if (adCreators.isEmpty()) {
            return
        }
        // Placement id 202 must match the id passed to releaseBanner in destroyAds.
        adsHelper.loadBannerFrom(
            context,
            adCreators.listIterator(),
            this@LargeBannerAdsView,
            202,
            scenario,
            -1,
            0,
            context.resources.getDimensionPixelOffset(RadarLogo.promotion_ads_banner_close_padding),
            currentCallback
        )
    }

    override fun destroyAds() {
        // Any Throwable is swallowed; if releaseBanner throws, the padding reset and listener
        // detach that follow it are skipped.
        try {
            AdsHelper.getInstance(WeatherAppBase.instance).releaseBanner(
                this@LargeBannerAdsView,
                202
            )
            if (adsCreated) {
                onBannerDestroyed()
            }
            if (currentCallback != null) {
                currentCallback!!.bannerView = null
                currentCallback = null
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * Subclasses override this to tag the banner load with a scenario; the default is empty.
     */
    open fun scenario(): String {
        return ""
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
        const val TAG = "LargeBannerAdsView"
    }
}
