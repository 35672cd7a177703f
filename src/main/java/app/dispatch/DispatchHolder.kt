/*
 * Wraps one target object and an integer kind, and each method casts the target to the type its
 * kind needs, so a method called on a holder of another kind throws ClassCastException. The
 * constructors and createTarget pair each kind with its target: the byte buffer for update, the
 * migration map, the route set, the parser deque, the thread pool, the Gson Type and the map web
 * view. One instance can be registered as a profile-installer, cache-key, item-click,
 * radar-settings or Task-completion callback. Clicks branch on kind in onItemClick, which hands
 * kinds 0, 1 and 8 to onHolderClick.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.os.Bundle

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.d0_2
import androidx.fragment.app.Fragment
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.profileinstaller.ProfileInstaller
import androidx.recyclerview.widget.RecyclerView
import androidx.room.migration.Migration

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.bumptech.glide.gifdecoder.GifHeaderParser
import com.bumptech.glide.load.Option

import adreward.RewardListener
import ads.helper.AdsHelper
import app.ads.FullScreenCallback
import app.fullscreen.FullScreenAdProvider
import app.startup.RadarLayerPresenter
import fenvaro.lib.weather.base.WeatherAppBase
import fenvaro.lib.weather.base.base_settings.DatasourceSettingsItem
import fenvaro.lib.weather.base.base_settings.JumpMainTarget
import fenvaro.lib.weather.base.utils.PromotionFunctionManager
import rewarded.RewardedAdGroup
import fenvaro.lib.weather.ui_helper.cos_view._HelperRootView
import fenvaro.lib.weather.ui_helper.scene_helper.jma._JmaMapWebView
import fenvaro.lib.weather.ui_helper.scene_helper.jma._JmaReportWebView
import fenvaro.lib.weather.ui_helper.scene_helper.radar._RadarWebView

import app.adapter.MultiTypeAdapter
import app.city.RadarLogo
import app.radar.RadarDialog
import app.startup.WeatherUtils
import app.ui.holder.ClickableViewHolder
import app.weather.holder.DailyForecastHolder
import app.weather.jma.EarthquakeItem
import app.weather.scene.LifeIndexAlertSceneHelper
import app.weather.scene2.JmaReportPageHolder
import background.settings.ThemeAdapter
import model.AlertInfo
import model.CityInfo
import model.DailyIndexInfo
import app.list.ReportHolder

import app.ui.holder.OnItemClickListener
import radar.RadarSettingsListener
import uihelper.R
import app.util.ClickGuard

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.lang.reflect.Type
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.ArrayDeque
import java.util.Objects
import java.util.TreeMap
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CancellableContinuation

import okhttp3.Route
import okhttp3.internal.concurrent.TaskRunner
import okhttp3.internal.connection.RealConnectionPool

/**
 * Shared holder whose behaviour is selected by [kind]; [target] is the object it works on.
 */
class DispatchHolder(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : ProfileInstaller.DiagnosticsCallback, Option.CacheKeyUpdater<Any?>, OnItemClickListener,
    RadarSettingsListener, OnCompleteListener<Any?> {

    companion object {
        /**
         * Wraps a CollectionInfo as a kind 5 holder; the platform obtain call takes hierarchical
         * before selectionMode, so the arguments are passed in a different order than they arrive.
         */
        @JvmStatic
        fun obtainCollectionInfo(
            rowCount: Int,
            columnCount: Int,
            selectionMode: Int,
            hierarchical: Boolean,
        ): DispatchHolder = DispatchHolder(
            AccessibilityNodeInfo.CollectionInfo
                .obtain(rowCount, columnCount, hierarchical, selectionMode),
            5
        )

        /**
         * The kind decides the target's type, and the methods that cast it depend on that. Kind 7
         * is used by update, 10 by addMigrations, 13 by connected and 15 by release. Any other kind
         * gets the connection pool.
         */
        private fun createTarget(kind: Int): Any = when (kind) {
            // Eight bytes hold exactly one long, the frame time that update writes at position 0
            // on each call.
            7 -> ByteBuffer.allocate(8)
            // Outer keys are start versions; each TreeMap keeps the migrations from that start
            // sorted by end version.
            10 -> LinkedHashMap<Int, TreeMap<Int, Migration>>()
            13 -> LinkedHashSet<Route>()
            // Initial capacity 0 still lets the deque grow as release offers parsers.
            15 -> ArrayDeque<GifHeaderParser>(0)
            else -> {
                // connection pool keeping up to five idle connections for five minutes
                RealConnectionPool(TaskRunner.INSTANCE, 5, 5L, TimeUnit.MINUTES)
            }
        }
    }

    /**
     * The token's Type becomes the target that readJsonFile and readJsonStream pass to Gson.
     */
    constructor(token: TypeToken<*>) : this(token.type, 22)

    /**
     * The map web view becomes the target with kind 3; rootView is not kept.
     */
    constructor(rootView: _HelperRootView, mapWebView: _JmaMapWebView) : this(mapWebView, 3)

    /**
     * createTarget builds the target for the given kind, and any kind it does not list gets the
     * connection pool.
     */
    constructor(kind: Int) : this(createTarget(kind), kind)

    /**
     * Kind 9: no core threads, no thread limit, idle threads end after 60 seconds, and the
     * SynchronousQueue hands each task straight to a thread, so a new thread starts whenever none
     * is idle.
     */
    constructor(threadFactory: ThreadFactory) : this(
        ThreadPoolExecutor(
            /* corePoolSize = */ 0,
            /* maximumPoolSize = */ Int.MAX_VALUE,
            /* keepAliveTime = */ 60L, TimeUnit.SECONDS,
            /* workQueue = */ SynchronousQueue<Runnable>(),
            /* threadFactory = */ threadFactory
        ),
        9
    )

    /**
     * Locks on this holder, so concurrent releases do not corrupt the non-thread-safe ArrayDeque.
     */
    @Synchronized
    fun release(parser: GifHeaderParser) {
        // The parser is cleared before it is pooled, so whoever takes it next gets no state left
        // from the previous use.
        parser.clear()
        @Suppress("UNCHECKED_CAST")
        (target as ArrayDeque<GifHeaderParser>).offer(parser)
    }

    /**
     * Diagnostics are not recorded.
     */
    override fun onDiagnosticReceived(code: Int, data: Any?) {}

    /**
     * The target must be a ProfileInstallReceiver, and every code, including the failure codes, is
     * passed on as its result code.
     */
    override fun onResultReceived(code: Int, data: Any?) {
        // For codes 6, 7 and 8 the data must be a Throwable or null, or the cast throws.
        if (code == 6 || code == 7 || code == 8) {
            // these result codes carry the failure
            data as Throwable?
        }
        (target as ProfileInstallReceiver).setResultCode(code)
    }

    /**
     * Feeds the key bytes and then the frame time as eight big-endian bytes into the digest; for
     * example 1000L adds 00 00 00 00 00 00 03 E8.
     */
    override fun update(keyBytes: ByteArray, value: Any, messageDigest: MessageDigest) {
        // The value must be a Long; anything else throws here.
        val frameTime = value as Long
        messageDigest.update(keyBytes)
        val buffer = target as ByteBuffer
        // The buffer is shared by every call on this holder, so the reset, the put and the read of
        // the array happen under its lock to keep another call from overwriting the bytes in
        // between.
        synchronized(buffer) {
            (buffer as Buffer).position(0)
            // putLong moves the position to 8, so without the reset to 0 above, the next call
            // would overflow the 8-byte buffer.
            messageDigest.update(buffer.putLong(frameTime).array())
        }
    }

    /**
     * Dispatches a row click by kind: 14 opens an earthquake report, 16 opens life-index details,
     * 0, 1 and 8 go to onHolderClick, and any other kind selects a radar in a RadarDialog.
     */
    override fun onItemClick(holder: ClickableViewHolder) {
        when (kind) {
            14 -> if (!ClickGuard.isFastClick()) {
                // The adapter's owner must be the report page and the clicked row must hold an
                // EarthquakeItem.
                val controller = (target as ThemeAdapter).owner as JmaReportPageHolder
                val item = (holder as ReportHolder).item as EarthquakeItem
                // showingReport is set before the animation starts. A click while the report is shown,
                // while the animator runs or while the controller is inactive is ignored.
                if (!controller.showingReport) {
                    val loadingAnimation = controller.animator
                    if (!loadingAnimation.animator.isRunning && controller.resumed) {
                        controller.showingReport = true
                        // The animator starts before the report URL loads.
                        loadingAnimation.animator.start()
                        (controller.viewBinding.webView as _JmaReportWebView).loadUrl(item.url)
                    }
                }
            }

            // Unlike kind 14 there is no fast-click check here; the showingDetails flag and the
            // running fade animator are what stop repeated taps.
            16 -> {
                val controller = (target as MultiTypeAdapter).data as LifeIndexAlertSceneHelper
                if (!controller.showingDetails) {
                    val loadingAnimation = controller.fadeAnimator
                    if (!loadingAnimation.animator.isRunning && controller.resumed) {
                        controller.showingDetails = true
                        // The tapped row's DailyIndexInfo fills the detail views, and the list's
                        // scroll is stopped before the fade starts.
                        val lifeIndex = holder.data as DailyIndexInfo
                        val binding = controller.views as d0_2
                        (binding.a as AppCompatImageView).setImageResource(lifeIndex.iconResId)
                        (binding.c as AppCompatTextView).setText(lifeIndex.name)
                        (binding.d_3 as AppCompatTextView).setText(lifeIndex.value)
                        (binding.b as AppCompatTextView).setText(lifeIndex.description)
                        (binding.f as RecyclerView).stopScroll()
                        // The icon stored by the previous tap is made visible again before this
                        // row's icon view replaces it in presenter.
                        val selectedIcon = controller.presenter as View?
                        if (selectedIcon != null) {
                            selectedIcon.visibility = View.VISIBLE
                        }
                        controller.presenter = holder.findViewCached(R.id.base_view_life_index_item_iv_icon)
                        loadingAnimation.animator.start()
                    }
                }
            }

            // Kinds 0, 1 and 8 are list rows whose code is in onHolderClick.
            0, 1, 8 -> onHolderClick(holder)

            else -> if (!ClickGuard.isFastClick()) {
                // The dialog's callback must be a DispatchHolder whose target is the radar web
                // view.
                val dialog = target as RadarDialog
                val listener = dialog.callback
                if (listener != null) {
                    val saveRadar = ((holder as ReportHolder).item as RadarLogo).id
                    val radarWebView = (listener as DispatchHolder).target as _RadarWebView
                    // The helper is rebuilt and the URL reloaded only when the radar id changed;
                    // choosing the current radar again does no reload.
                    if (saveRadar != radarWebView.saveRadar) {
                        radarWebView.saveRadar = saveRadar
                        radarWebView.currentHelper = radarWebView.createRadarWebViewHelper()
                        radarWebView.updateUrl()
                    }
                }
                // The dialog closes in every case, including when it has no callback.
                dialog.dismiss()
            }
        }
    }

    /**
     * Passes a finished Task on to a suspended coroutine, whose continuation is the target.
     */
    override fun onComplete(task: Task<Any?>) {
        val exception = task.exception
        @Suppress("UNCHECKED_CAST")
        val continuation = target as CancellableContinuation<Any?>
        // A non-null exception wins even if the task also reports cancellation; it resumes the
        // coroutine with a failure.
        if (exception == null) {
            if (task.isCanceled) {
                // A cancelled task with no exception cancels the continuation with no cause
                // instead of resuming it.
                continuation.cancel(null)
                return
            }
            continuation.resumeWith(Result.success(task.result))
            return
        }
        continuation.resumeWith(Result.failure(exception))
    }

    /**
     * Handles row clicks for kinds 0, 1 and 8; any other kind does nothing here.
     */
    fun onHolderClick(holder: ClickableViewHolder) {
        when (kind) {
            0 -> if (!ClickGuard.isFastClick()) {
                val cityHolder = holder as CityManagementViewHolder
                val fragment = (target as CityManagementAdapter).fragment
                val cityData = cityHolder.cityItem
                val bundle = Bundle()
                // The chosen city's id goes under the key cityId in the fragment result named
                // city_management_jump.
                bundle.putInt("cityId", cityData.city.id)
                fragment.parentFragmentManager.setFragmentResult("city_management_jump", bundle)
                WeatherUtils.cachedCityId = cityData.city.id
                // The result is set before the back stack is popped, so the screen underneath
                // finds it waiting when it returns.
                fragment.parentFragmentManager.popBackStack()
            }

            1 -> if (!ClickGuard.isFastClick()) {
                val data = holder.tag
                // Only a row whose tag is a CityInfo starts a weather update; any other tag is
                // ignored.
                if (data is CityInfo) {
                    val activity = (target as CitySearchAdapter).activity
                    holder.absoluteAdapterPosition
                    activity.startWeatherUpdate(data)
                }
            }

            8 -> if (!ClickGuard.isFastClick()) {
                val data = holder.data
                if (data is AlertInfo) {
                    val activity = (target as DailyForecastHolder).activity
                    // The daily screen is built for the alert's city and time and shown through
                    // showWithAd.
                    activity.showWithAd(activity.createDailyFragment(data.cityId, data.time))
                }
            }
        }
    }

    override fun toString(): String {
        return when (kind) {
            // Kind 19 appends the wrapped fragment; all other kinds use the default text.
            19 -> super.toString() + "{fragment=" + (target as Fragment) + "}"

            else -> super.toString()
        }
    }

    /**
     * Groups the migrations by start version, then by end version, in the kind 10 map; for example
     * 1→2, 1→3 and 2→3 give {1: {2, 3}, 2: {3}}.
     */
    fun addMigrations(vararg migrations: Migration) {
        for (migration in migrations) {
            val startVersion = migration.startVersion
            @Suppress("UNCHECKED_CAST")
            val migrationsByStart = target as LinkedHashMap<Int, TreeMap<Int, Migration>>
            val endMap = migrationsByStart.getOrPut(startVersion) { TreeMap() }
            val endVersion = migration.endVersion
            if (endMap.containsKey(endVersion)) {
                Objects.toString(endMap[endVersion])
                migration.toString()
            }
            // A second migration with the same start and end replaces the first, so the last one
            // passed wins.
            endMap[endVersion] = migration
        }
    }

    /**
     * Locks on this holder while the route is dropped from the kind 13 set; a route not in the set
     * is ignored.
     */
    @Synchronized
    fun connected(route: Route) {
        @Suppress("UNCHECKED_CAST")
        (target as LinkedHashSet<Route>).remove(route)
    }

    /**
     * Kind 2, the click listener of the data-source row's loading popup (a RadarLayerPresenter):
     * the rewarded load has ended. A loaded ad is shown with the popup's RadarPresenter hearing the
     * reward and the close; with no ad the ticked source is applied without a video.
     */
    fun showRewardedAd(ad: Any?) {
        val helper = target as RadarLayerPresenter
        // Nothing is shown once the popup was closed by the user or the activity is finishing.
        if (helper.dialogShown) return
        // The loading popup is hidden before the finishing check, so it closes even when nothing
        // is shown afterwards.
        helper.hide()
        val activity = helper.activity
        if (activity.isFinishing) return
        // A null ad (the load failed) skips the video and applies the datasource settings through
        // the ad-or-jump step instead.
        if (ad == null) {
            val callback = helper.layerBinding
            val item = callback.item
            PromotionFunctionManager.showAdOrJump(item.mActivity, JumpMainTarget(DatasourceSettingsItem.SelectTarget(item)), true)
            item.applySettings()
            return
        }
        // The outer loop only checks whether any rewarded group has a loaded ad; the inner loop
        // then picks the first one that is allowed and not already showing, which may come from a
        // different source.
        val adsManager = AdsHelper.getInstance(WeatherAppBase.instance)
        val rewardCallback = helper.presenter
        val adSources = adsManager.adProviders
        // The first rewarded group with a loaded ad triggers the search and then ends the method.
        // If none is loaded, nothing is shown.
        for (source in adSources) {
            val platform = source.getGroup(3)
            if (platform is RewardedAdGroup) {
                // Both loops read the same group and key, so they look at the same providers.
                val loadedAd = platform.ads.get(400, null) as FullScreenAdProvider?
                if (loadedAd != null && loadedAd.ad != null) {
                    // show the first rewarded ad that is ready and not already showing
                    for (candidateSource in adSources) {
                        val candidatePlatform = candidateSource.getGroup(3)
                        if (candidatePlatform is RewardedAdGroup) {
                            val candidate = candidatePlatform.ads.get(400, null) as FullScreenAdProvider?
                            if (candidate != null) {
                                val application = activity.application
                                if (!candidate.isAllowed(application) || candidate.isShowing) {
                                    continue
                                }
                                val rewardedAd = candidate.ad
                                if (rewardedAd != null) {
                                    // The RewardListener reports the reward and the content
                                    // callback reports the close, both to the popup's presenter.
                                    rewardedAd.show(activity, RewardListener(rewardCallback, 2))
                                    rewardedAd.fullScreenContentCallback =
                                        FullScreenCallback(1, rewardCallback, candidate)
                                    return
                                }
                            }
                        }
                    }
                    // If every candidate is disallowed or already showing, the method returns here
                    // without showing an ad and without applying the settings.
                    return
                }
            }
        }
    }

    /**
     * Parses the file into the Type held as the target (the TypeToken constructor); a missing file
     * or any exception while reading or parsing gives null.
     */
    fun readJsonFile(file: File): Any? {
        file.absolutePath
        if (!file.exists()) return null

        System.nanoTime()
        var jsonReader: JsonReader? = null
        try {
            jsonReader = JsonReader(InputStreamReader(FileInputStream(file)))
            return Gson().fromJson<Any?>(jsonReader, target as Type)
        } catch (e: Exception) {
            return null
        } finally {
            try {
                // Closing the JsonReader also closes the file stream; an error while closing is
                // ignored so that it does not replace the returned result.
                jsonReader?.close()
            } catch (e: IOException) {
                // noop
            }
            System.nanoTime()
        }
    }

    /**
     * Parses the stream into the target Type the same way, giving null for a null stream or any
     * failure.
     */
    fun readJsonStream(stream: InputStream?): Any? {
        if (stream == null) return null

        var jsonReader: JsonReader? = null
        try {
            jsonReader = JsonReader(InputStreamReader(stream))
            return Gson().fromJson<Any?>(jsonReader, target as Type)
        } catch (e: Exception) {
            return null
        } finally {
            try {
                // The caller's stream is closed on every path: directly if the reader was never
                // built, otherwise through the reader.
                if (jsonReader == null) stream.close() else jsonReader.close()
            } catch (e: IOException) {
                // noop
            }
        }
    }
}
