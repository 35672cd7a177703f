/*
 * Runs one of many small UI, ads, startup and cleanup jobs as a Runnable: the constructor fixes an
 * untyped target and an integer kind, and run() casts target to the type that kind expects before
 * calling into it. Each kind must be paired with its matching target type, because a mismatch
 * throws ClassCastException when the job runs. Most branches hand straight off to the target. Kind
 * 11 is the long one: it does one-time preference and path setup, an update check, tool-app
 * loading, ad consent and analytics enabling, with flags on NetworkUtils and the observer letting
 * repeated runs skip work already done.
 */
package app.runner

import android.app.Activity
import android.content.Context
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.text.TextUtils

import androidx.appcompat.app.AppCompatActivity
import androidx.startup.AppInitializer

import app.codes.WeatherCodes

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.fenvaro.promotion.statistics.initializer.StatisticsInitializer
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

import fenvaro.app.weather.weather_01.cos_view.FitsNavigationBarView
import fenvaro.app.weather.weather_01.cos_view.FitsStatusBarView
import fenvaro.lib.weather.base.WeatherAppBase
import fenvaro.lib.weather.base.base_view.RadarMapButtonView
import fenvaro.lib.weather.base.base_view.ads.ExpandBannerAdsLayout
import fenvaro.lib.weather.base.base_view.ads.ToolbarAdsView
import fenvaro.lib.weather.base.base_view.ads._BaseAdsView
import fenvaro.lib.weather.base.cos_view.SplashAnimView
import fenvaro.lib.weather.ui_helper.activity.MapSearchActivityBase
import fenvaro.lib.weather.ui_helper.google_map._GmsMapView

import app.weather.ui.AdsStateListener

import launcher.ActivityTask

import app.city.StringIds
import fenvaro.weather.ui.AppState

import listener.SearchHelper

import java.io.File
import java.util.Locale

import app.startup.ActivityLifecycleObserver
import app.startup.NewCountUpdater

import kotlin.jvm.internal.Ref.BooleanRef

import app.weather.holder.MainFragment
import app.weather.holder.WizardSettingsDialog

import net.fenvaro.android.xmlparser.update.UpdateManager
import net.fenvaro.android.xmlparser.widget.view.GiftSwitchView

import app.city.CityListManager

import app.earthquake.NetworkUtils

import app.ui.dialog.SharedLock

import ads.helper.AdsHelper
import ads.helper.ConsentUpdateFailureListener
import ads.helper.ConsentUpdateListener

import adsconfig.AdsApplication

import consent.ConsentParamsFactory

import callbacks.ConsentCallback

import app.weather.ads.AdsViewHolder

import app.weather.scene2.RadarMapCardHolder
import app.weather.scene2.EarthquakeReportCardHolder
import app.weather.scene2.PressListRefresher
import app.weather.scene2.JmaReportPageHolder

import background.settings.PicBackgroundHelper

import app.weather.scene.ScenePresenter
import app.weather.scene.ScenePresenterMapReadyCallback

import airquality.AirQualityMapCard
import airquality.AirQualityMapReadyCallback

import app.download.DownloadManager

import app.weather.ids.DownloadJob

import holder.HolderReference

import maps.VolcanoEarthquakePageHolder

import presenters.CallbackInterface

import promotion.R

/**
 * Runs one of several small jobs on [target], chosen by [kind].
 */
class TaskRunner(val target: Any, val kind: Int) : Runnable {

    override fun run() {
        // Any kind not listed falls through to else, which treats target as a
        // RadarMapCardHolder.
        when (kind) {
            // Queues a fresh layout pass for the view.
            0 -> (target as FitsNavigationBarView).requestLayout()
            1 -> (target as FitsStatusBarView).requestLayout()
            2 -> {
                val v = target as RadarMapButtonView
                // The Lottie view is created only while the field is null, so later runs leave the
                // existing looping animation alone instead of adding a second child view.
                if (v.lottieAnimationView == null) {
                    v.lottieAnimationView = LottieAnimationView(v.context)
                    v.addView(v.lottieAnimationView)
                    v.lottieAnimationView!!.setAnimation("radar/ic_nav_radar.json")
                    // Loops without end until something stops it.
                    v.lottieAnimationView!!.repeatCount = LottieDrawable.INFINITE
                    // Plays at about two thirds of normal speed, so one loop takes roughly 1.5
                    // times its authored length.
                    v.lottieAnimationView!!.speed = 0.667f
                    v.lottieAnimationView!!.playAnimation()
                }
            }
            3 -> {
                val lock = SharedLock.lock
                // tryLock does not wait: if another holder has the shared lock, this run skips the
                // shortcut update entirely instead of blocking.
                if (lock.tryLock()) try {
                    // getSystemService may give null here, which the null check below handles by
                    // doing nothing.
                    val dynamicShortcut: ShortcutManager? = WeatherAppBase.instance
                        .getSystemService(Context.SHORTCUT_SERVICE) as ShortcutManager?
                    if (dynamicShortcut != null && CityListManager.getCityCount() > 0) {
                        val listData = target as ArrayList<*>
                        // The target list must hold only ShortcutInfo elements, since the cast is
                        // unchecked and a wrong element fails inside the system call.
                        dynamicShortcut.setDynamicShortcuts(listData as List<ShortcutInfo>)
                    }
                } finally {
                    // This unlock is reached only through the try, after tryLock succeeded, so the
                    // lock is released only by the run that took it.
                    SharedLock.lock.unlock()
                }
            }
            4 -> {
                val adsView: ToolbarAdsView = target as ToolbarAdsView
                val activity: Activity?
                if (adsView.context is Activity && adsView.isAttachedToWindow) {
                    activity = adsView.context as Activity?
                    val gfLayout: GiftSwitchView? = adsView.iv_gift_cover
                    // An already playing gift view is skipped, so repeated posts neither restart
                    // it nor replace its click listener.
                    if (activity != null && !activity.isFinishing && gfLayout != null && !gfLayout.isPlaying) {
                        gfLayout.setGift(NetworkUtils.giftItems)
                        gfLayout.play()
                        // The listener gets kind 2 along with the view and the activity it must
                        // act on.
                        gfLayout.setOnClickListener(
                            GiftButtonClickListener(
                                2,
                                gfLayout,
                                activity
                            )
                        )
                    }
                }
            }
            5 -> {
                // The listener's owner must be a _BaseAdsView, whose ads are torn down here.
                val listener = target as AdsStateListener
                (listener.owner as _BaseAdsView).destroyAdsInternal()
            }
            // Asks the holder's ads view to build its ads.
            6 -> (target as AdsViewHolder).adsView.createAdsInternal()
            7 -> {
                val activity: MapSearchActivityBase = target as MapSearchActivityBase

                var searchHelper: SearchHelper? = activity.searchHelper
                // Any search still in flight gets its cancelled flag set before a new one replaces
                // it.
                if (searchHelper != null) {
                    searchHelper.cancelled = true
                }
                activity.layoutHelper = null
                // The search button stays disabled while the new search runs.
                activity.searchButton.isEnabled = false
                // The search point is the centre of the current map camera; this local target
                // shadows the class property for the rest of the branch.
                val target: LatLng = activity.googleMap.cameraPosition.target
                searchHelper = SearchHelper(
                    activity.applicationContext,
                    target,
                    activity.searchWatcher
                )

                // The search runs on the executor held by WeatherAppBase.logger, not on this
                // thread.
                WeatherAppBase.logger.execute(searchHelper)
                // Stored so the next run of this kind can cancel it.
                activity.searchHelper = searchHelper
                activity.cityNameView.setText(StringIds.Accu_Loading)
            }
            9 -> {
                val view = target as SplashAnimView
                // anim holds the animation at index 0 and an optional image-assets folder at index
                // 1; null or empty skips playback.
                if (view.anim != null && view.anim!!.isNotEmpty()) {
                    if (view.anim!!.size > 1) {
                        // The assets folder is set before the animation loads. With two entries
                        // both are used; with one entry only the animation loads.
                        view.setImageAssetsFolder(view.anim!![1])
                    }
                    view.setAnimation(view.anim!![0])
                    view.playAnimation()
                }
            }
            // Forces the background view to redraw.
            10 -> (target as PicBackgroundHelper).view.invalidate()
            11 -> {
                val observer: ActivityLifecycleObserver = target as ActivityLifecycleObserver
                // Returns when the observer no longer holds an activity.
                val delegate: AppCompatActivity = observer.activity ?: return
                if (delegate.isFinishing || observer.dialogShown) return
                // The flag is set before any work, so a second post for the same observer returns
                // at the check above.
                observer.dialogShown = true

                val context: Context? = WeatherAppBase.instance
                // initialized is set at the end of this block even when the package check fails,
                // so this setup is tried only once per process.
                if (!NetworkUtils.initialized) {
                    NetworkUtils.preferences = PreferenceManager.getDefaultSharedPreferences(context)
                    NetworkUtils.initMode = 2
                    // Adds one to the stored count each time setup runs, for example 3 becomes 4.
                    NetworkUtils.preferences.edit().putLong(
                        "rate_dialog_showed_count",
                        NetworkUtils.preferences.getLong("rate_dialog_showed_count", 0L) + 1L
                    ).apply()

                    // A null context or a missing package skips all path and directory setup
                    // below.
                    if (context != null && WeatherCodes.isPackageInstalled(context, "com.android.vending")) {
                        val euCountry: MutableList<String?> =
                            ArrayList<String?>(mutableListOf(*context.resources.getStringArray(R.array.eu_country)))
                        val country: String = Locale.getDefault().country
                        var toolAppListPrefix: String
                        // The country-target list is matched against the lowercased locale country
                        // and the EU list against the uppercased one: a listed target country
                        // gives its own lowercase code, an EU country gives "eu", and anything
                        // else gives an empty prefix.
                        if (ArrayList<String?>(
                                mutableListOf(
                                    *context.resources.getStringArray(
                                        R.array.target_country
                                    )
                                )
                            ).contains(country.lowercase())
                        ) {
                            toolAppListPrefix = country.lowercase()
                        } else {
                            toolAppListPrefix = if (euCountry.contains(country.uppercase())) "eu" else ""
                        }
                        NetworkUtils.countryPath = toolAppListPrefix

                        // With prefix "eu", countryPath becomes "/eu" and the list path
                        // "V3/eu/ToolAppList.xml"; an empty prefix gives "V3/ToolAppList.xml".
                        if (!TextUtils.isEmpty(NetworkUtils.countryPath)) {
                            NetworkUtils.countryPath = "/" + NetworkUtils.countryPath
                            NetworkUtils.toolAppListPath = "V3" + NetworkUtils.countryPath + "/ToolAppList.xml"
                        } else {
                            NetworkUtils.countryPath = ""
                            NetworkUtils.toolAppListPath = "V3/ToolAppList.xml"
                        }
                        // Both folders sit under the app's private files directory and end with a
                        // slash so file names can be appended.
                        NetworkUtils.iconDir = context.filesDir.toString() + "/icon/"
                        NetworkUtils.flashImageDir = context.filesDir.toString() + "/flashimg/"

                        val iconDir = File(NetworkUtils.iconDir)
                        // mkdirs also creates missing parents; its result is not checked.
                        if (!iconDir.exists()) iconDir.mkdirs()

                        val flashImgDir = File(NetworkUtils.flashImageDir)
                        if (!flashImgDir.exists()) flashImgDir.mkdirs()

                        // Restores the saved counters, with 0 when a key was never written.
                        NetworkUtils.startDialogTimes = NetworkUtils.preferences.getInt("start_dialog_times", 0)
                        NetworkUtils.playIconIndex = NetworkUtils.preferences.getInt("PLAY_ICON_INDEX", 0)
                        NetworkUtils.exitDialogShowedCount = NetworkUtils.preferences.getInt("exit_dialog_showed_count", 0)
                    }
                    NetworkUtils.initialized = true
                }
                val activity: AppCompatActivity = observer.activity!!
                val listener: NewCountUpdater = NewCountUpdater(observer)
                // updateChecked makes the update check, the delayed ActivityTask and the tool-app
                // load run once per process.
                if (!NetworkUtils.updateChecked) {
                    NetworkUtils.updateChecked = true
                    NetworkUtils.updateManager = UpdateManager()
                    NetworkUtils.updateManager.checkForUpdate(activity)
                    // ActivityTask kind 0 is posted to the main looper to run 300 ms later.
                    Handler(Looper.getMainLooper()).postDelayed(ActivityTask(activity, 0), 300L)
                    // The NewCountUpdater built above receives the load result.
                    NetworkUtils.loadToolApps(
                        activity.application,
                        activity.filesDir.path,
                        listener
                    )
                }
                val context1 = WeatherAppBase.instance
                // The whole consent and ads path is skipped once ads are removed.
                if (!NetworkUtils.isAdsRemoved(context1)) {
                    val activity1: AppCompatActivity = observer.activity!!
                    val consentCallback = ConsentCallback(11)
                    // consentRequested limits the consent request and ad warm-up to once per
                    // process.
                    if (!NetworkUtils.consentRequested) {
                        NetworkUtils.consentRequested = true
                        val app = activity1.application
                        val adsHelper1: AdsHelper = AdsHelper.getInstance(app)
                        // This one writer object, built with kind 6, the activity and the consent
                        // callback, goes to both consent listeners and is also started directly
                        // below.
                        val writer =
                            androidx.work.impl.model.c_2(
                                6,
                                activity1,
                                consentCallback
                            )
                        // A mutable box that the success listener keeps and can read after this
                        // method returns.
                        val loadAppOpenAdBcc = BooleanRef()
                        val application = adsHelper1.application
                        if (application is AdsApplication) {
                            loadAppOpenAdBcc.element = false
                        }
                        // appOpenLoading keeps a second consent info request from starting while
                        // one is pending.
                        if (!adsHelper1.appOpenLoading) {
                            adsHelper1.appOpenLoading = true
                            val params = ConsentParamsFactory.create(application)
                            val onSuccess =
                                ConsentUpdateListener(
                                    loadAppOpenAdBcc,
                                    adsHelper1,
                                    activity1,
                                    writer,
                                    0
                                )
                            val onFailure = ConsentUpdateFailureListener(
                                writer
                            )
                            // The request is asynchronous; its outcome arrives through onSuccess
                            // or onFailure.
                            adsHelper1.consentInfo.requestConsentInfoUpdate(
                                activity1,
                                params,
                                onSuccess,
                                onFailure
                            )
                        }

                        if (adsHelper1.canShowAds()) {
                            // getAndSet(true) claims loading atomically, so only the first caller
                            // warms the WebView and calls writer.i().
                            if (!adsHelper1.adsLoading.getAndSet(true)) {
                                adsHelper1.warmUpWebView()
                                writer.i()
                            }
                        }
                    }
                }
                // These steps run on every pass that gets past the early returns, outside the
                // once-only flags; androidx startup returns the already created component on later
                // calls.
                AppInitializer.getInstance(observer.activity!!)
                    .initializeComponent(StatisticsInitializer::class.java)
                val firebaseAnalytics = FirebaseAnalytics.getInstance(observer.activity!!)
                // Analytics and crash collection are switched on for the app.
                firebaseAnalytics.setAnalyticsCollectionEnabled(true)
                val crashlytics = FirebaseCrashlytics.getInstance()
                crashlytics.setCrashlyticsCollectionEnabled(true)
            }
            // After the cast, target is smart-cast, so its lifecycle is the fragment's, and the
            // banner layout follows it.
            12 -> ((target as MainFragment).binding.bannerAdsLayout as ExpandBannerAdsLayout).bindLifecycle(target.lifecycle)
            13 -> (target as WizardSettingsDialog).refreshSelections()
            14 -> {
                val callback = target as HolderReference
                // Removes this holder from the shared page-listener collection.
                AppState.pageListeners.remove(callback)
            }
            15 -> {
                val job = target as DownloadJob
                val runningTasks = DownloadManager.jobs
                // The job list is shared, so removal happens under its monitor.
                synchronized(runningTasks) {
                    runningTasks.remove(job)
                }
            }
            16 -> {
                val holder = target as AirQualityMapCard
                val binding = holder.binding
                (binding.thirdView as _GmsMapView).mapView.getMapAsync(AirQualityMapReadyCallback(holder))
                val helper = (binding.thirdView as _GmsMapView).lifecycleHelper
                // The lifecycle helper is bound only while unbound, so repeated posts don't rebind
                // it to a different owner.
                if (helper.lifecycleOwner == null) {
                    helper.bind(holder.lifecycleOwner)
                }
            }
            20 -> {
                val husband = target as ScenePresenter
                val binding = husband.binding
                (binding.secondView as _GmsMapView).mapView.getMapAsync(ScenePresenterMapReadyCallback(husband))
                val helper = (binding.secondView as _GmsMapView).lifecycleHelper
                if (helper.lifecycleOwner == null) {
                    helper.bind(husband.lifecycleOwner)
                }
            }
            // Starts the presenter scoped to the holder's lifecycle owner.
            22 -> ((target as RadarMapCardHolder).presenter as CallbackInterface).start(target.lifecycleOwner)
            // Kinds 23 and 26 do the same thing.
            23 -> ((target as EarthquakeReportCardHolder).presenter as CallbackInterface).start(target.lifecycleOwner)
            24 -> {
                val refresher = target as PressListRefresher
                // Fetches again only while the list has active observers.
                if (refresher.pressListData.hasActiveObservers()){
                    refresher.fetchPressListIfStale()
                }
            }
            25 -> (target as JmaReportPageHolder).dataLoader.start(target.lifecycleOwner)
            26 -> ((target as EarthquakeReportCardHolder).presenter as CallbackInterface).start(target.lifecycleOwner)
            27 -> {
                val refresher = target as PressListRefresher
                // Kind 27 behaves the same as kind 24.
                if (refresher.pressListData.hasActiveObservers()) {
                    refresher.fetchPressListIfStale()
                }
            }
            28 -> {
                val holder = target as VolcanoEarthquakePageHolder
                // Starts loading the page data, scoped to the holder's lifecycle owner.
                holder.dataLoader.start(holder.lifecycleOwner)
            }
            else -> ((target as RadarMapCardHolder).presenter as CallbackInterface).start(target.lifecycleOwner)
        }
    }
}
