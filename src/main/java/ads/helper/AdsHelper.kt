/*
 * Coordinates the app's ads: one instance per process builds a registry of banner, interstitial,
 * native and rewarded ad sources keyed by integer ids, then loads, shows and releases them behind
 * a consent check. Each load method takes a ListIterator over adProviders, advances it once, looks
 * up a group and a source, and hands the iterator, the provider's index and its own arguments to a
 * chain callback. When a source has no unit id it asks for ids and loads from config; otherwise it
 * loads the id with a retry loader. Process lifecycle events restore the app-open count and start
 * an app-open load on each foreground. showPromotion uses AdFrequency counters and stored
 * promotion data to choose between an interstitial and a cross-promotion screen, and resetAppOpen
 * clears that state.
 */
package ads.helper

import ad.AdLoadCallback
import adfrequency.AdFrequency
import adgroup.AdGroup
import admob.AdmobRegistry
import adcallback.AdLoadCallback as AppOpenShowListener
import adcallback.FullScreenCallback as FullScreenCallbackListener
import adformat.FullScreenAd
import adcallback.AdLoadCallback as BannerAdListener
import features.AppFeatures as IAdsConfig
import features.AppFeatures as IAdsHelperConfig
import adcallback.AdLoadCallback as NativeAdListener
import appopen.AdmobAppOpenAd as AppOpenAdSource
import banner.BaseBannerAd as BannerAdSource
import adsource.BannerRetryLoader
import app.ads.InterstitialAdProvider as InterstitialAdSource
import adsource.NativeAdSource
import adsource.RetryLoader
import app.fullscreen.FullScreenAdProvider as RewardedAdSource
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.work.impl.model.c_2
import appopen.AdmobAppOpenAd
import appopen.AppOpenAdGroup
import banner.AdaptiveBannerAd
import banner.BannerAdGroup
import banner.BaseBannerAd
import banner.CollapsibleBannerAd
import banner.InlineBannerAd
import banner.LargeBannerAd
import banner.StandardBannerAd
import bean.PromotionApp
import bridge.PromotionCloseCallback
import callback.InterstitialShowCallback
import com.fenvaro.promotion.ads.helper.AppOpenAdsActivity
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.AdView
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import consent.ConsentUtils
import fenvaro.lib.weather.base.WeatherAppBase
import fenvaro.lib.weather.base.base_view.ads._BaseAdsView
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import holder.AdViewHolder
import app.ads.InterstitialAdProvider as BaseInterstitialAd
import app.ads.AdUnitIdProviderA as DefaultInterstitialAd
import app.ads.FullScreenCallback
import interstitial.InterstitialAdGroup
import app.ads.AdUnitIdProviderB as SecondaryInterstitialAd
import app.ads.AdUnitIdProviderC as TertiaryInterstitialAd
import java.io.File
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.Random
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import nativead.BasicNativeAd
import nativead.GuidingNativeAd
import nativead.InAppNativeAd
import nativead.MediaNativeAd
import nativead.NativeAdGroup
import nativead.TemplateNativeAd
import promotion.AdsConsentCallback
import net.fenvaro.android.xmlparser.activity.PromotionInterstitialActivity
import net.fenvaro.android.xmlparser.application.AbstractApplication
import app.earthquake.NetworkUtils
import adcallback.AdLoadCallback as RewardedLoadListener
import app.fullscreen.FullScreenAdProvider as BaseRewardedAd
import rewarded.DefaultRewardedAd
import rewarded.RewardedAdGroup
import settings.OnCloseListener as AdCloseListener
import adcallback.AdLoadCallback as SplashAdListener
import startup.MobileAdsInitTask
import adcallback.AdLoadCallback as BannerLoadListener
import app.codes.WeatherCodes
import viewtypes.ViewTypeRegistry

/**
 * Observes the process lifecycle through onStateChanged; instances come from getInstance, whose
 * holder passes the Application to this constructor.
 */
class AdsHelper(
    @JvmField val application: Application
) : LifecycleEventObserver {

    /* ================= Provider ================= */
    @JvmField
    val adProviders = ArrayList<ViewTypeRegistry>()
    /**
     * Filled in init with AppOpenAdsActivity, then AdActivity once per provider, then the classes
     * from configurationActivities; it stays empty when the application is not an IAdsConfig.
     */
    @JvmField
    val adActivities = ArrayList<Class<*>>()

    /* ================= Config ================= */
    @JvmField
    val prefs: SharedPreferences =
        application.getSharedPreferences("ads_helper_config", Activity.MODE_PRIVATE)
    /**
     * Set to 2 when the application implements IAdsConfig and to 4 otherwise; passed to
     * AdFrequency whenever the application is not an IAdsHelperConfig.
     */
    @JvmField
    val configMode: Int
    /**
     * UMP consent state for the application; initialize refreshes it and canShowAds reads it.
     */
    @JvmField
    val consentInfo: ConsentInformation =
        UserMessagingPlatform.getConsentInformation(application)

    /* ================= State ================= */
    @JvmField
    val adsLoading = AtomicBoolean(false)
    /**
     * Read only by loadAppOpenIfAllowed, which returns early when this is false.
     */
    @JvmField
    val enabled = true

    /**
     * Weak, so a held Activity can still be garbage collected after it is destroyed.
     */
    @JvmField
    var activityRef: WeakReference<Activity>? = null
    /**
     * Counters that showPromotion reads and changes on every call; resetAppOpen replaces this with
     * a fresh AdFrequency, which restarts the counting.
     */
    @JvmField
    var frequency: AdFrequency

    /* ================= Container / Holder ================= */
    @JvmField
    var container: FrameLayout? = null

    /**
     * resetAppOpen destroys this holder and sets the field to null.
     */
    @JvmField
    var openAdHolder: AdViewHolder? = null
    /**
     * Set by warmUpWebView only after its body runs without an exception, and cleared by
     * resetAppOpen.
     */
    @JvmField
    var webViewReady = false

    /**
     * Has no replay and no buffer, so an emit suspends until a collector takes the value.
     */
    @JvmField
    val eventChannel = MutableSharedFlow<Any?>(0, 0, BufferOverflow.SUSPEND)

    /**
     * Starts with the value 1.
     */
    @JvmField
    val lifecycleObserver = MutableLiveData<Any?>(1)

    /**
     * resetAppOpen clears this.
     */
    @JvmField
    var appOpenLoading = false
    /**
     * Read from the "app_open_time" preference on process ON_CREATE, then incremented and written
     * back by resetAppOpen.
     */
    @JvmField
    var appOpenTimes = 0

    @JvmField
    var pendingAdDestroyed = false
    /**
     * Set by loadAppOpenIfAllowed before it loads, and cleared by resetAppOpen.
     */
    @JvmField
    var appOpenPending = false

    /* ================= Creator ================= */
    companion object {

        const val CONFIG_VERSION = 1

        /**
         * The holder keeps the constructor reference as its creator, so getInstance needs only the
         * Application to build the instance on first use.
         */
        @JvmField
        val creatorHolder =
            SingletonHolder<Application, AdsHelper>()
                .apply {
                    creator = ::AdsHelper
                }

        /** The process's one AdsHelper, made for application on the first call. */
        @JvmStatic
        fun getInstance(application: Application): AdsHelper =
            creatorHolder.getInstance(application)

        /**
         * Starts the interstitial chain at the first registered provider. With no providers
         * registered it does nothing.
         */
        @JvmStatic
        fun preloadInterstitial(
            adsHelper: AdsHelper,
            context: Context
        ) {
            val providers = adsHelper.adProviders
            if (providers.isEmpty()) return

            adsHelper.loadInterstitial(
                context,
                providers.listIterator()
            )
        }

        /**
         * Loads an app-open ad only when consent allows it and enabled is true. It marks the load
         * pending and passes the application context and no listener.
         */
        @JvmStatic
        fun loadAppOpenIfAllowed(adsHelper: AdsHelper) {
            if (!adsHelper.canShowAds() || !adsHelper.enabled)
                return

            adsHelper.appOpenPending = true

            adsHelper.loadAppOpen(
                adsHelper.application,
                adsHelper.adProviders.listIterator(),
                null
            )
        }
    }

    /* ================= Init ================= */
    init {
        // Only an IAdsConfig application gets the registry; any other application keeps
        // adProviders empty, so every load method returns at once because the iterator has no next
        // element.
        if (application is IAdsConfig) {

            adProviders.clear()   // ✅ 防重复

            // Feeds the frequency choice below and any later resetAppOpen.
            configMode = 2

            /* ---------- 地区判断 ---------- */
            val country = Locale.getDefault().country.uppercase(Locale.getDefault())
            val isRU = !TextUtils.isEmpty(country) && TextUtils.equals("RU", country)

            val providers = ArrayList<ViewTypeRegistry>()

            // A single AdmobRegistry. Its groups use id 0 for banner, 1 for interstitial, 2 for
            // native and 3 for rewarded, the same ids the load, show and release methods pass to
            // getGroup.
            val registry: ViewTypeRegistry = AdmobRegistry()
            val groups = registry.groups

            /* ---------- Banner ---------- */
            val bannerProvider = BannerAdGroup()
            val bannerAds = bannerProvider.ads

            // Banner keys 200 to 209 are the valid strategy values for loadBannerFrom and
            // releaseBanner; loadBannerAt always asks for 200.
            bannerAds.put(200, StandardBannerAd(0))
            bannerAds.put(201, StandardBannerAd(4))
            bannerAds.put(202, StandardBannerAd(3))
            bannerAds.put(203, StandardBannerAd(1))
            bannerAds.put(204, StandardBannerAd(2))
            bannerAds.put(205, AdaptiveBannerAd())
            bannerAds.put(206, CollapsibleBannerAd())
            bannerAds.put(207, LargeBannerAd(0))
            bannerAds.put(208, LargeBannerAd(1))
            bannerAds.put(209, InlineBannerAd())

            groups.put(0, bannerProvider)

            /* ---------- Interstitial ---------- */
            val interstitialProvider = InterstitialAdGroup()
            val defaultInterstitial = DefaultInterstitialAd()
            val interstitialAds = interstitialProvider.ads

            // Key 100 is the only interstitial key that loadInterstitial, hasInterstitialLoaded,
            // isInterstitialReady and showInterstitial read.
            interstitialAds.put(100, defaultInterstitial)
            interstitialAds.put(102, SecondaryInterstitialAd())
            interstitialAds.put(103, TertiaryInterstitialAd())

            groups.put(1, interstitialProvider)

            /* ---------- Native ---------- */
            val nativeProvider = NativeAdGroup()
            val firstNative = TemplateNativeAd(5)
            val nativeAds = nativeProvider.ads

            // Native keys run from 300 to 313 with no 307, so loadNativeAd with strategy 307
            // reaches onAdFailedToLoad with "NativeAd 307 not exit", and releaseNative skips that
            // strategy.
            nativeAds.put(301, firstNative)
            nativeAds.put(302, TemplateNativeAd(6))
            nativeAds.put(309, TemplateNativeAd(4))
            nativeAds.put(313, GuidingNativeAd(1))
            nativeAds.put(312, GuidingNativeAd(0))
            nativeAds.put(310, InAppNativeAd(0))
            nativeAds.put(311, InAppNativeAd(1))
            nativeAds.put(303, TemplateNativeAd(1))
            nativeAds.put(300, BasicNativeAd())
            nativeAds.put(304, TemplateNativeAd(0))
            nativeAds.put(308, TemplateNativeAd(2))
            nativeAds.put(305, MediaNativeAd())
            nativeAds.put(306, TemplateNativeAd(3))

            groups.put(2, nativeProvider)

            /* ---------- Rewarded ---------- */
            val rewardedProvider = RewardedAdGroup()
            val firstRewarded = DefaultRewardedAd(1)
            val rewardedAds = rewardedProvider.ads

            // loadRewardedAd reads only key 400.
            rewardedAds.put(400, firstRewarded)
            rewardedAds.put(401, DefaultRewardedAd(0))

            groups.put(3, rewardedProvider)

            /* ---------- 最终注册 ---------- */
            providers.add(registry)

            /* ---------- Activity 注册 ---------- */
            adActivities.clear()

            // Added once, before the loop below, however many providers there are.
            adActivities.add(AppOpenAdsActivity::class.java)

            // Adds each built registry to adProviders and adds AdActivity once per registry; with
            // the single registry here, adActivities gets AdActivity once.
            providers.forEach { provider ->

                adProviders.add(provider)

                adActivities.addAll(
                    listOf(
                        AdActivity::class.java
                    )
                )
            }

            /* ---------- 业务扩展 ---------- */
            adActivities.addAll(
                application.configurationActivities.filterIsInstance<Class<*>>()
            )

        } else {

            // Leaves adProviders and adActivities untouched, so both stay empty.
            configMode = 4
        }

        // IAdsHelperConfig and IAdsConfig both alias features.AppFeatures, so an app implementing
        // it gets AdFrequency(2) and any other app gets AdFrequency(4), which is configMode for
        // that case.
        frequency =
            if (application is IAdsHelperConfig)
                AdFrequency(
                    2
                )
            else
                AdFrequency(
                    configMode
                )

        // Registers activity callbacks for every Activity in the app, with this instance passed to
        // them.
        application.registerActivityLifecycleCallbacks(
            AdsActivityLifecycleCallbacks(this)
        )

        // Subscribes to the whole-process lifecycle, so onStateChanged hears ON_CREATE once and
        // ON_START each time the app returns to the foreground.
        ProcessLifecycleOwner
            .get()
            .lifecycle
            .addObserver(this)
    }

    /* ================= Permission ================= */
    fun canShowAds(): Boolean {

        // Skipping consent wins; otherwise the UMP state decides. Each load method checks this
        // first, except loadAppOpen, which relies on its callers for the check.
        return if (ConsentUtils.canSkipConsent(application))
            true
        else
            consentInfo.canRequestAds()
    }

    /* ================= Banner ================= */
    fun loadBanner(
        context: Context,
        viewGroup: ViewGroup
    ) = loadBannerAt(
        context,
        viewGroup,
        "",
        null
    )

    /**
     * Starts the banner chain at the first provider with strategy 200, padding -1, radius 0 and
     * index 0; with no providers it does nothing.
     */
    fun loadBannerAt(
        context: Context,
        viewGroup: ViewGroup,
        scenario: String,
        listener: BannerLoadListener?
    ) {

        if (adProviders.isEmpty()) return

        loadBannerFrom(
            context,
            adProviders.listIterator(),
            viewGroup,
            200,
            scenario,
            -1,
            0,
            0,
            listener
        )
    }

    /**
     * Tries the provider at the iterator's current position only. The callback built below carries
     * the iterator and all the arguments, so the same chain can later be resumed from that
     * iterator.
     */
    fun loadBannerFrom(
        context: Context,
        iterator: ListIterator<ViewTypeRegistry>,
        container: ViewGroup,
        strategy: Int,
        scenario: String,
        padding: Int,
        radius: Int,
        index: Int,
        listener: BannerAdListener?
    ) {

        // Without consent or another provider the call ends and the listener hears nothing.
        if (!canShowAds()) return
        if (!iterator.hasNext()) return

        // nextIndex is read before next, so i is the position of the provider used here; on the
        // first call it is 0.
        val i = iterator.nextIndex()
        val provider = iterator.next()

        val bannerProvider =
            provider.getGroup(0)
                    // A provider with no banner group ends the call without notifying the
                    // callback.
                    as? BannerAdGroup ?: return

        val callback =
            BannerChainCallback(
                listener,
                i,
                this,
                context,
                iterator,
                container,
                strategy,
                scenario,
                padding,
                radius,
                index
            )

        val bannerSource =
            bannerProvider.ads
                .get(strategy) as BannerAdSource?

        if (bannerSource == null) {

            // A missing strategy goes to the chain callback as a load failure rather than ending
            // silently.
            callback.onAdFailedToLoad(
                "Banner $strategy not exit"
            )

            return
        }

        val bannerConfig = bannerSource as BaseBannerAd

        val ctx =
            context.applicationContext

        // When the app's feature switch is off, the banner reports onAdLoaded(null) instead of a
        // failure; the interstitial path returns silently in the same case.
        if (ctx is Application &&
            ctx is IAdsConfig &&
            !(ctx as AbstractApplication).isFeatureEnabled()) {

            callback.onAdLoaded(null)
            return
        }

        // The AdView takes its size from the chosen source, so a strategy key decides the banner
        // size.
        val adView =
            AdView(context).apply {

                setAdSize(
                    bannerConfig.getAdSize(
                        context
                    )
                )

                zza()
                    .mute(true)
            }

        // Registering the container here is what releaseBanner later looks for and removes.
        bannerConfig.containers
            .add(container)

        // prepareAdView returns a pair: the unit id first and the view to load into second.
        val pair =
            bannerConfig.prepareAdView(
                context,
                adView
            )

        val unitId = pair.first as String?
        val adView2 = pair.second as View?

        if (TextUtils.isEmpty(unitId)) {

            // With no unit id, the source asks for ids and loads from its config, and the retry
            // loader is not built.
            bannerConfig.requestUnitIds(context)

            bannerConfig.loadFromConfig(
                context,
                container,
                adView2,
                padding,
                radius,
                index,
                callback
            )

            return
        }

        // The retry loader gets the same view, padding, radius, index and callback, and starts
        // from 0.
        val unitCallback =
            BannerRetryLoader(
                bannerConfig,
                context,
                container,
                adView2,
                padding,
                radius,
                index,
                callback,
                0
            )

        bannerConfig.loadAd(
            container,
            adView2,
            padding,
            radius,
            index,
            callback,
            unitCallback
        )
    }

    /* ================= Interstitial ================= */
    fun loadInterstitial(
        context: Context,
        iterator: ListIterator<ViewTypeRegistry>
    ) {

        // Same entry checks as the banner chain; the provider's index is captured before next for
        // the callback.
        if (!canShowAds()) return
        if (!iterator.hasNext()) return

        val i = iterator.nextIndex()
        val provider = iterator.next()

        val interstitialProvider =
            provider.getGroup(
                1
            ) as? InterstitialAdGroup
                ?: return

        // The callback keeps the iterator so the chain can later continue with the next provider.
        val callback =
            InterstitialChainCallback(
                i,
                this,
                context,
                iterator
            )

        val interstitialSource =
            interstitialProvider.ads.get(
                100
            ) as InterstitialAdSource?

        if (interstitialSource == null) {

            // A registry with no key 100 reports a failure through the chain callback.
            callback.onAdFailedToLoad(
                "InterstitialAd 100 not exit"
            )

            return
        }

        val interstitialConfig = interstitialSource as BaseInterstitialAd

        val ctx =
            context.applicationContext

        // When the app's feature switch is off, the call returns before isLoading is set, and no
        // callback runs.
        if (ctx is Application &&
            ctx is IAdsConfig &&
            !(ctx as AbstractApplication).isFeatureEnabled()
        ) {
            return
        }

        // isLoading is set before the unit id lookup, so it stays true on both the config path and
        // the direct path; isInterstitialReady reads this flag.
        interstitialConfig.isLoading = true

        val unitId =
            interstitialConfig.getUnitId(
                context
            )

        if (TextUtils.isEmpty(unitId)) {

            interstitialConfig.requestUnitIds(
                context
            )

            interstitialConfig.loadFromConfig(
                context,
                callback
            )

            return
        }

        // The same callback goes to loadAd and to the retry loader; the final argument is 1 here,
        // 2 for rewarded and 0 for app-open.
        val unitCallback =
            RetryLoader(
                interstitialConfig,
                context,
                callback,
                1
            )

        interstitialConfig.loadAd(
            context,
            unitId,
            callback,
            unitCallback
        )
    }

    /* ================= Native ================= */
    fun loadNativeAd(
        context: Context,
        iterator: ListIterator<ViewTypeRegistry>,
        container: _BaseAdsView,
        strategy: Int,
        scenario: String,
        padding: Int,
        radius: Int,
        listener: NativeAdListener?
    ) {

        // Unlike the banner and interstitial paths, there is no feature switch check or unit id
        // lookup here; the source's load handles both.
        if (!canShowAds()) return
        if (!iterator.hasNext()) return

        val i = iterator.nextIndex()
        val provider = iterator.next()

        val nativeProvider =
            provider.getGroup(
                2
            ) as? NativeAdGroup
                ?: return

        // Passes the container and the layout values along, so the chain can call this method
        // again with the same arguments.
        val callback =
            NativeChainCallback(
                listener,
                i,
                this,
                context,
                iterator,
                container,
                strategy,
                scenario,
                padding,
                radius
            )

        val nativeConfig =
            nativeProvider.ads.get(
                strategy
            ) as NativeAdSource?

        if (nativeConfig == null) {

            callback.onAdFailedToLoad(
                "NativeAd $strategy not exit"
            )

            return
        }

        // load takes radius before padding, the reverse of this method's parameter order, so keep
        // that order when editing the call.
        nativeConfig.load(
            context,
            container,
            scenario,
            radius,
            padding,
            callback
        )
    }

    /* ================= RewardedAds ================= */
    fun loadRewardedAd(
        base: WeatherAppBase,
        iterator: ListIterator<ViewTypeRegistry>,
        listener: RewardedLoadListener?
    ) {

        // Same entry checks as the other chains; the base is both the context and the callback's
        // owner.
        if (!canShowAds()) return
        if (!iterator.hasNext()) return

        val i = iterator.nextIndex()

        val provider =
            iterator.next()

        val rewardedProvider =
            provider.getGroup(
                3
            ) as? RewardedAdGroup
                ?: return

        // The final argument is 1 here and 2 in loadAppOpen.
        val callback =
            AdLoadCallback(
                listener,
                i,
                this,
                base,
                iterator,
                1
            )

        val rewardedSource =
            rewardedProvider.ads.get(
                400
            ) as RewardedAdSource?

        if (rewardedSource == null) {

            // A registry with no key 400 reports a failure through the callback.
            callback.onAdFailedToLoad(
                "RewardedAd 400 not exit"
            )

            return
        }

        val rewardedConfig = rewardedSource as BaseRewardedAd

        val ctx =
            base.applicationContext

        // The allowance check runs only when the application context is an Application; a denied
        // source returns with no callback.
        if (ctx is Application &&
            !rewardedConfig.isAllowed(ctx)
        ) {
            return
        }

        // A load already in flight makes this call return without touching the callback or
        // isLoading.
        if (rewardedConfig.isLoading) return

        rewardedConfig.isLoading = true

        val unitId =
            rewardedConfig.getUnitId(base)

        // With no unit id, the source asks for ids and loads from config; otherwise it loads
        // directly with a retry loader whose final argument is 2.
        if (TextUtils.isEmpty(unitId)) {

            rewardedConfig.requestUnitIds(
                base
            )

            rewardedConfig.loadFromConfig(
                base,
                callback
            )

            return
        }

        val unitCallback =
            RetryLoader(
                rewardedConfig,
                base,
                callback,
                2
            )

        rewardedConfig.loadAd(
            base,
            unitId,
            callback,
            unitCallback
        )
    }

    /* ================= 重置 ================= */
    fun resetAppOpen() {

        // Counts app-open resets and persists the count right away, so onStateChanged can restore
        // it at the next process ON_CREATE.
        appOpenTimes++

        appOpenPending = false

        prefs.edit()
            .putInt(
                "app_open_time",
                appOpenTimes
            )
            .apply()

        // Rebuilds the frequency the same way init does, which sets every showPromotion counter
        // back to its starting value.
        frequency =
            if (application is IAdsHelperConfig)
                AdFrequency(
                    2
                )
            else
                AdFrequency(
                    configMode
                )

        // Clearing this lets the next initialize call start warmUpWebView again.
        adsLoading.set(false)

        webViewReady = false

        appOpenLoading = false

        // Destroying before nulling frees the held ad view; the container loses its child views
        // before it is dropped.
        openAdHolder?.destroy()
        openAdHolder = null

        container?.removeAllViews()
        container = null

        // Calls release on every group of every provider; groups is walked by position with size
        // and valueAt.
        for (p in adProviders) {

            val arr = p.groups

            for (j in 0 until arr.size()) {

                (arr.valueAt(j) as AdGroup).release()
            }
        }
    }

    /* ================= 释放 ================= */
    fun releaseBanner(
        container: ViewGroup,
        strategy: Int
    ) {

        // Releases the banner that each provider's strategy source holds for this container;
        // providers without that group or strategy are skipped.
        for (p in adProviders) {

            val c =
                p.getGroup(
                    0
                ) as? BannerAdGroup
                ?: continue

            val source =
                c.ads.get(
                    strategy
                ) as BannerAdSource?
                    ?: continue

            val e = source as BaseBannerAd

            // Removing the container here means later bookkeeping for that source no longer
            // includes it.
            if (e.containers.contains(container)) {

                e.containers.remove(container)
            }

            // The holder map is keyed by container; the container is cleared only when a holder
            // existed for it.
            val old =
                e.holders[container] as AdViewHolder?

            if (old != null) {

                old.destroy()

                container.removeAllViews()

                e.holders.remove(container)
            }
        }
    }

    fun releaseNative(
        strategy: Int,
        container: _BaseAdsView
    ) {
        // Lets each provider's native source for this strategy destroy what it shows in container;
        // providers without that strategy are skipped.
        for (p in adProviders) {
            val n = p.getGroup(2) as? NativeAdGroup ?: continue
            val nativeAd = n.ads.get(strategy) as NativeAdSource? ?: continue
            nativeAd.destroy(container)
        }
    }

    /**
     * Runs its body at most once until resetAppOpen clears webViewReady. One MobileAdsInitTask is
     * launched on the IO dispatcher per provider.
     */
    fun warmUpWebView() {
        val context = application
        if (webViewReady) return
        try {
            // Creating a WebView up front loads the WebView provider before the ads SDK needs it.
            WebView(context)
            for (provider in adProviders) {
                provider as AdmobRegistry
                GlobalScope.launch(
                    Dispatchers.IO,
                    CoroutineStart.DEFAULT,
                    MobileAdsInitTask(context, null)
                )
            }
            // Reached only when nothing above threw, so an exception leaves webViewReady false and
            // the next call tries again.
            webViewReady = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * True when the app-open source at key 500 reports an available ad. appOpenGroup is read from
     * AdmobRegistry itself, not from the provider, so every pass of the loop checks the same
     * group.
     */
    fun canShowRewarded(context: Context): Boolean {
        for (p in adProviders) {
            p as AdmobRegistry
            val appOpenGroup = AdmobRegistry.appOpenGroup as? AppOpenAdGroup ?: continue
            val n = appOpenGroup.ads.get(500) as AppOpenAdSource?
            if (n != null && n.isAdAvailable(context)) {
                return true
            }
        }
        return false
    }

    /**
     * True once any provider's interstitial at key 100 holds a loaded interstitialAd;
     * showPromotion and showInterstitial both gate on this.
     */
    fun hasInterstitialLoaded(): Boolean {
        for (p in adProviders) {
            val i = p.getGroup(1)
            if (i !is InterstitialAdGroup) continue
            val interstitial = i.ads.get(100) as InterstitialAdSource?
            if (interstitial != null && (interstitial as BaseInterstitialAd).interstitialAd != null) {
                return true
            }
        }
        return false
    }

    /**
     * Returns the isLoading flag of the first provider's key 100 interstitial that has it set; it
     * does not check for a loaded ad.
     */
    fun isInterstitialReady(): Boolean {
        for (p in adProviders) {
            val i = p.getGroup(1)
            if (i !is InterstitialAdGroup) continue
            val interstitial = i.ads.get(100) as InterstitialAdSource? ?: continue
            if (interstitial.isLoading) {
                return true
            }
        }
        return false
    }

    /* ================= Lifecycle ================= */
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        // ON_CREATE restores the app-open count that resetAppOpen saved.
        if (event == Lifecycle.Event.ON_CREATE) {
            appOpenTimes =
                prefs.getInt(
                    "app_open_time",
                    0
                )
        } else if (event == Lifecycle.Event.ON_START) {
            // On each foreground start, the app-open load is posted to the main looper 100 ms
            // later rather than run inline.
            Handler(Looper.getMainLooper()).postDelayed({
                loadAppOpenIfAllowed(this)
            }, 100L)
        }
    }

    /**
     * Has no consent check of its own; loadAppOpenIfAllowed makes that check before calling. The
     * final callback argument 2 matches the rewarded chain's use of 1.
     */
    fun loadAppOpen(
        context: Context,
        iterator: ListIterator<ViewTypeRegistry>,
        listener: AdLoadCallback?
    ) {
        if (!iterator.hasNext()) return
        val i = iterator.nextIndex()
        iterator.next() as AdmobRegistry
        val appOpenGroup = AdmobRegistry.appOpenGroup as? AppOpenAdGroup ?: return
        val callback = AdLoadCallback(
            listener,
            i,
            this,
            context,
            iterator,
            2
        )
        val source = appOpenGroup.ads.get(500) as AppOpenAdSource?
        if (source == null) {
            callback.onAdFailedToLoad(
                "AppOpenAd 500 not exit"
            )
            return
        }
        val c = source as AdmobAppOpenAd
        // An ad that is already available makes a new request unnecessary, so the call returns
        // without a callback.
        if (c.isAdAvailable(context)) {
            return
        }
        // If the previous one has not been completed, return directly.
        //如果上一个调用还没有完成，不进行下一次请求，直接返回。
        if (c.isLoading) {
            return
        }
        // Set before the unit id lookup, so both the config path and the direct path count as in
        // flight.
        c.isLoading = true
        val unitId = AdmobAppOpenAd.getUnitId(context, 8320)
        if (TextUtils.isEmpty(unitId)) {
            c.requestUnitIds(context)
            c.loadFromConfig(context, callback)
            return
        }
        // The retry loader shares the callback and gets 0 as its final argument.
        val unitCallback = RetryLoader(
            c,
            context,
            callback,
            0
        )
        c.loadAd(context, unitId, callback, unitCallback)
    }

    fun showAppOpen(
        activity: Activity,
        listener: SplashAdListener?
    ) {
        // Without consent nothing is shown and the listener hears nothing.
        if (!canShowAds()) return
        for (p in adProviders) {
            p as AdmobRegistry
            val appOpenGroup = AdmobRegistry.appOpenGroup as? AppOpenAdGroup ?: continue
            val ads = appOpenGroup.ads
            val n = ads.get(500) as AppOpenAdSource?
            if (n == null || !n.isAdAvailable(activity)) continue
            if ((ads.get(500) as AppOpenAdSource?) != null) {
                FrameLayout(activity)
                showAppOpenAd(activity, listener)
                continue
            }
            activity.startActivityForResult(
                Intent(
                    activity,
                    AppOpenAdsActivity::class.java
                ),
                4369
            )
        }
    }

    /**
     * Shows each available app-open ad that is not already showing. The full-screen callback is
     * attached after show and wraps the source and a callback object built from this instance and
     * listener.
     */
    fun showAppOpenAd(
        activity: Activity,
        listener: AppOpenShowListener?
    ) {
        for (p in adProviders) {
            p as AdmobRegistry
            val appOpenGroup = AdmobRegistry.appOpenGroup as? AppOpenAdGroup ?: continue
            val callback = c_2(7, this, listener)
            val n = appOpenGroup.ads.get(500) as AppOpenAdSource? ?: continue
            val c = n as AdmobAppOpenAd
            if (c.showing) {
                continue
            }
            if (!c.isAdAvailable(activity)) {
                continue
            }
            val ad = c.ad ?: continue
            // Marking showing before show makes a second call, or a second pass of the loop, skip
            // the same ad.
            c.showing = true
            ad.show(activity)
            ad.setFullScreenContentCallback(
                FullScreenCallback(
                    2,
                    c,
                    callback
                )
            )
        }
    }

    /**
     * Returns true when an interstitial or a promotion screen was started. Each call that does not
     * show an interstitial moves the counters, so call it once per opportunity.
     */
    fun showPromotion(
        activity: Activity,
        isApp: Boolean,
        listener: AdCloseListener?
    ): Boolean {
        val hasInterstitial = hasInterstitialLoaded()     // 广告是否加载
        val a = application
        val isPromotionApp = a is IAdsHelperConfig
        // 推广数据是否加载
        val hasPromotionData = if (isPromotionApp) {
            // The promotion counts as ready only when the item at currentIndex, or the first item
            // if that index is out of range, has its banner icon file in iconDir.
            val apps = NetworkUtils.promotionApps
            if (apps != null && !apps.isEmpty()) {
                val index = NetworkUtils.currentIndex
                val smallestPromotion =
                    (if (apps.size <= index) apps[0] else apps[index]) as PromotionApp?
                if (smallestPromotion != null) {
                    File(
                        "${NetworkUtils.iconDir}${smallestPromotion.packageName}.icon_bannerPath"
                    ).exists()
                } else {
                    false
                }
            } else {
                false
            }
        } else {
            false
        }
        // <==================插页广告配置==================>
        // 首次展示或累计次数达到间隔时展示插页
        val isFirstShow = frequency.isFirstShow
        // The interstitial runs on the first show, or once showCount reaches interval, and only
        // while skipCount is 0 or less. A first show clears isFirstShow; a later one widens
        // interval by 1.
        val needShowStart = isFirstShow || frequency.showCount >= frequency.interval
        if (hasInterstitial &&
            frequency.skipCount <= 0 &&
            needShowStart
        ) {
            frequency.showCount = 0
            if (isFirstShow) {
                frequency.isFirstShow = false
            } else {
                frequency.interval++
            }
            return showInterstitial(
                activity,
                isApp,
                listener
            )
        }

        // <=================推广服务配置===================>
        if (frequency.skipCount > 0) {
            frequency.skipCount--
        }
        // Each call that reaches this point uses up one skip and adds one to showCount before any
        // promotion check.
        val showCount = ++frequency.showCount
        if (frequency.promotionDisabled || !hasPromotionData) {
            return false
        }
        val interval = frequency.interval
        // Example: with interval 4 and showCount now 3, 3 > 2, so interval becomes 5 and showCount
        // 5/2 = 2. The next such call gives showCount 3 > 2, so interval becomes 6 and showCount
        // 3.
        if (showCount <= interval / 2) {
            return false
        }
        frequency.interval = interval + 1
        frequency.showCount = frequency.interval / 2
        if (!isPromotionApp) {
            return false
        }
        val dispatchHolder = PromotionCloseCallback(listener, 25)
        // Purchased users never see the promotion.
        if (NetworkUtils.isPurchased(activity)) {
            return false
        }
        val apps = NetworkUtils.promotionApps
        // Needs a promotion list and the Play Store app installed.
        if (apps == null || apps.isEmpty() ||
            !WeatherCodes.isPackageInstalled(activity, "com.android.vending")
        ) {
            return false
        }
        val index = NetworkUtils.currentIndex
        // An index past the end of the list falls back to the first item.
        val promotionBean =
            (if (NetworkUtils.promotionApps.size <= index)
                NetworkUtils.promotionApps[0]
            else
                NetworkUtils.promotionApps[index]) as PromotionApp?
        if (promotionBean == null ||
            TextUtils.equals(promotionBean.packageName, activity.packageName) ||
            TextUtils.isEmpty(promotionBean.packageName)
        ) {
            return false
        }
        // The shared preferences are created once and then reused through NetworkUtils.
        if (NetworkUtils.preferences == null) {
            NetworkUtils.preferences =
                PreferenceManager.getDefaultSharedPreferences(activity)
        }
        // A different promoted package restarts the display counter at 0 and records that package.
        if (promotionBean.packageName !=
            NetworkUtils.preferences!!.getString(
                "start_dialog_packagename",
                ""
            )
        ) {
            NetworkUtils.startDialogTimes = 0
            val editor = NetworkUtils.preferences!!.edit()
            editor.putInt("start_dialog_times", NetworkUtils.startDialogTimes)
            editor.putString(
                "start_dialog_packagename",
                promotionBean.packageName
            )
            editor.apply()
        }

        // 如果已经展示了，就不需要再自增了
        if (NetworkUtils.preferences!!.getInt(
                "start_dialog_times",
                0
            ) - NetworkUtils.startDialogTimes != 1
        ) {
            // Writes startDialogTimes + 1 to the preference; startDialogTimes itself is not
            // changed here.
            NetworkUtils.preferences!!.edit()
                .putInt(
                    "start_dialog_times",
                    NetworkUtils.startDialogTimes + 1
                )
                .apply()
        }

        val times = NetworkUtils.startDialogTimes
        // Only even counts below 10 reach the screen: 0, 2, 4, 6 and 8 pass, while 1, 3 or 10
        // return false.
        if (times >= 10 || times % 2 != 0) {
            return false
        }
        var pick: Int
        val isBannerDisplayed: Boolean
        // With no banner URL, pick 0 is used with isBannerDisplayed true. With both URLs, pick is
        // 0, 1 or 2 (2 only when iconBannerUrl is set), and only 2 sets the flag. With one URL,
        // only pick 1 with an iconBannerUrl sets it.
        if (TextUtils.isEmpty(promotionBean.bannerUrl) &&
            TextUtils.isEmpty(promotionBean.bannerUrl2)
        ) {
            pick = 0
            isBannerDisplayed = true
        } else if (!TextUtils.isEmpty(promotionBean.bannerUrl) &&
            !TextUtils.isEmpty(promotionBean.bannerUrl2)
        ) {
            val hasBanner = booleanArrayOf(
                false,
                false,
                !TextUtils.isEmpty(promotionBean.iconBannerUrl)
            )
            // Seeded from the current time, so two calls in the same millisecond get the same
            // pick.
            pick = Random(System.currentTimeMillis()).nextInt(
                if (TextUtils.isEmpty(promotionBean.iconBannerUrl)) 2 else 3
            )
            isBannerDisplayed = hasBanner[pick]
        } else {
            val hasBanner = booleanArrayOf(
                false,
                !TextUtils.isEmpty(promotionBean.iconBannerUrl)
            )
            pick = Random(System.currentTimeMillis()).nextInt(2)
            isBannerDisplayed = hasBanner[pick]
        }
        var appImagePath = "${promotionBean.packageName}.icon_bannerPath"
        var appIconPath = promotionBean.bannerUrl
        // Picks a banner image. If the chosen URL is empty it takes the other one; for example,
        // with only bannerUrl2 set and pick 0, it switches to bannerUrl2 and the icon_bannerPath2
        // file.
        if (!isBannerDisplayed) {
            val appIcons = arrayOf(
                appIconPath,
                promotionBean.bannerUrl2
            )
            val appImages = arrayOf(
                "${promotionBean.packageName}.icon_bannerPath",
                "${promotionBean.packageName}.icon_bannerPath2"
            )
            // 所选 banner 为空时改用另一张
            if (TextUtils.isEmpty(appIcons[pick])) {
                if (pick == 0) {
                    pick++
                } else {
                    pick--
                }
            }
            appIconPath = appIcons[pick]
            appImagePath = appImages[pick]
        }

        // The chosen image must already exist under iconDir; otherwise the counter goes back to 0
        // and nothing is shown.
        if (!File(
                "${NetworkUtils.iconDir}$appImagePath"
            ).exists()
        ) {
            NetworkUtils.startDialogTimes = 0
            return false
        }
        // The close listener is held statically on the activity class, so it must be set before
        // the activity starts.
        PromotionInterstitialActivity.onCloseListener = dispatchHolder
        val intent = Intent(
            activity,
            PromotionInterstitialActivity::class.java
        )
        intent.putExtra(
            "path",
            appImagePath
        )
        intent.putExtra(
            "icon",
            promotionBean.icon
        )
        intent.putExtra(
            "title",
            promotionBean.title
        ) // 应用名
        intent.putExtra(
            "desc_key",
            promotionBean.descKey
        ) // desc key
        intent.putExtra(
            "desc",
            promotionBean.desc
        ) // desc
        intent.putExtra(
            "package_name",
            promotionBean.packageName
        ) // packageName
        intent.putExtra(
            "banner",
            appIconPath
        )
        intent.putExtra(
            "banner_path",
            promotionBean.bannerUrl
        )
        // The "without_banner" extra carries isBannerDisplayed as computed above.
        intent.putExtra(
            "without_banner",
            isBannerDisplayed
        )
        activity.startActivity(intent)
        return true
    }

    /**
     * Shows the first provider's key 100 interstitial that is loaded while the app's feature
     * switch is on. The full-screen callback wraps the show callback and the source, with 0 as its
     * first argument.
     */
    fun showInterstitial(
        activity: Activity,
        isApp: Boolean,
        listener: AdCloseListener?
    ): Boolean {
        if (!hasInterstitialLoaded()) {
            return false
        }
        val callback = InterstitialShowCallback(listener, isApp, this, activity)
        for (p in adProviders) {
            val a = p.getGroup(1)
            if (a !is InterstitialAdGroup) {
                continue
            }
            val source =
                a.ads.get(100) as InterstitialAdSource?
                    ?: continue
            val n = source as BaseInterstitialAd
            val app = activity.application
            if (app is IAdsConfig &&
                !(app as AbstractApplication).isFeatureEnabled()
            ) {
                continue
            }
            val ad = n.interstitialAd ?: continue
            // The content callback is attached right after show, the same order showAppOpenAd
            // uses.
            ad.show(activity)

            ad.setFullScreenContentCallback(
                FullScreenCallback(
                    0,
                    callback,
                    n
                )
            )
            return true
        }
        return false
    }

    /**
     * Updates the consent state for activity; then, where ads may be requested, starts the ads
     * SDK once per process. callback hears whether ads may be requested.
     */
    fun initialize(activity: Activity, callback: AdsConsentCallback) {
        // Both the success and the failure listener run finish, so the callback hears either
        // outcome. getAndSet lets only the first allowed call warm up; a call without consent
        // leaves the flag false for a later call.
        val finish = {
            val allowed = canShowAds()
            if (allowed && !adsLoading.getAndSet(true)) {
                warmUpWebView()
            }
            callback.onConsentFinished(allowed)
        }
        consentInfo.requestConsentInfoUpdate(
            activity,
            ConsentRequestParameters.Builder().build(),
            { finish() },
            { finish() }
        )
    }

    /**
     * Shows the first loaded rewarded ad of the providers over activity; callback hears the show
     * and the close. False when none is loaded or the app has ads switched off.
     */
    fun showRewardedAd(
        activity: Activity,
        scenario: String,
        isApp: Boolean,
        callback: FullScreenCallbackListener?
    ): Boolean {
        val app = activity.application
        // An AppFeatures app with its feature switched off gets false before any provider is
        // checked.
        if (app is IAdsConfig && !app.isFeatureEnabled()) {
            return false
        }
        for (p in adProviders) {
            // The rewarded group is used as a FullScreenAd. The first provider whose group is
            // loaded and whose show returns true ends the search with true.
            val group = p.getGroup(3) as? FullScreenAd ?: continue
            if (group.isLoaded && group.show(activity, callback)) {
                return true
            }
        }
        return false
    }
}
