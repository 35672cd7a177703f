/*
 * Serves as one multi-purpose callback object whose behaviour is chosen by the integer kind and
 * the object held in target. It acts as a Glide loader factory, as an asset or content-URI fetcher
 * factory and as a buffer rewinder, and it also handles list clicks, a close event and header
 * animation progress. Each constructor fixes kind and target. Each method then casts target to the
 * type that its path expects, so a kind paired with the wrong target fails with a
 * ClassCastException when that path runs.
 */
package app.modelloader

import android.content.ContentResolver
import android.content.res.AssetFileDescriptor
import android.content.res.AssetManager
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.Uri
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.emoji2.viewsintegration.EmojiTextViewHelper
import animation.TriggerUpdateListener
import model.CityInfo
import model.HourlyItem
import app.dispatch.CityFolderAdapter
import app.dispatch.CityManagementViewHolder
import app.dispatch.CityManagementAdapter
import app.util.ClickGuard
import app.city.StringIds
import app.city.RadarLogo
import app.ui.dialog.WindForceDialog
import app.daily.HourlyForecastFragment
import app.daily.FourViewBinding
import fenvaro.app.weather.weather_01.fragment.city_management.CityFolderActivity
import fenvaro.lib.weather.base.base_activity.CityFolderActivityBase
import fenvaro.app.weather.weather_01.MainActivity
import fenvaro.lib.weather.base.base_settings.DatasourceSettingsItem
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView
import fenvaro.lib.weather.ui_helper.cos_view._HelperRootView
import dialog.BaseDialog
import dialog.DialogClickListener
import app.weather.holder.ForecastListController
import app.ui.holder.ClickableViewHolder
import app.weather.ui.CityClickListener
import app.weather.ui.CallbackDispatcher
import app.ui.handler.DelayedAction
import app.ui.handler.MultiTypeHandler
import app.radar.LayerSelectionListener
import app.radar.LayerDialog
import app.radar.RadarLayerItem
import app.list.ReportHolder
import app.ui.holder.OnItemClickListener
import app.city.CityNode
import settings.OnCloseListener
import com.bumptech.glide.load.data.AssetFileDescriptorLocalUriFetcher
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.FileDescriptorAssetPathFetcher
import com.bumptech.glide.load.model.AssetUriLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelCache
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.ResourceLoader
import com.bumptech.glide.load.model.UriLoader
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Stack

/**
 * Which of the implemented interfaces does useful work depends on the kind and target that the
 * instance was built with.
 */
open class DispatchHolder : com.bumptech.glide.load.model.ModelLoaderFactory<Any?, Any?>,
    AssetUriLoader.AssetFetcherFactory<Any?>, UriLoader.LocalUriFetcherFactory<Any?>, OnItemClickListener,
    OnCloseListener, com.bumptech.glide.load.data.DataRewinder<Any?>, TriggerUpdateListener {
    /**
     * Selects the branch taken in build and onItemClick and is fixed at construction.
     */
    val kind: Int

    /**
     * Cast on every use, e.g. to an AssetManager by build for kind 0, a ByteBuffer by rewindAndGet
     * or a ForecastListController by the animation callbacks.
     */
    @JvmField
    var target: Any?

    constructor(kind: Int) {
        this.kind = kind
        // Kind 9 gets a Stack as its work stack; any kind not listed gets the URL model cache,
        // which the else branch of build() expects.
        when (kind) {
            // Kind 25 starts with an empty map that keeps insertion order.
            25 -> {
                target = LinkedHashMap<Any, Any>()
            }

            9 -> {
                target = Stack<Any>()
            }

            // Kind 21 starts empty, so onClose does nothing for it until a DelayedAction is
            // stored.
            21 -> {
                target = null
            }

            else -> {
                // The Glide model cache is created with a size of 500.
                target = ModelCache<GlideUrl, GlideUrl>(500L)
            }
        }
    }

    /**
     * Leaves choosing a target that matches the kind to the caller.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Kind 24 keeps an emoji helper for the given TextView.
     */
    constructor(textView: TextView) {
        kind = 24
        target = EmojiTextViewHelper(textView, false)
    }

    /**
     * Keeps the container view as target under the given kind.
     */
    constructor(view: _HelperRootView, container: View, kind: Int) {
        this.kind = kind
        target = container
    }

    /**
     * Every kind takes the same path. target must be a LayerDialog and the holder a ReportHolder
     * whose item is a RadarLayerItem. A fast click is ignored. Otherwise any listener hears the
     * chosen layer before the dialog is dismissed, and the dialog closes even when no listener is
     * set.
     */
    open fun onHolderClick(holder: ClickableViewHolder) {
        when (kind) {
            else -> {
                if (!ClickGuard.isFastClick()) {
                    val dialog = target as LayerDialog
                    val callback: LayerSelectionListener? = dialog.listener
                    if (callback != null) {
                        callback.onLayerSelected((holder as ReportHolder).item as RadarLayerItem)
                    }
                    dialog.dismiss()
                }
            }
        }
    }

    /**
     * Kind 0 gives an asset URI loader with this as its fetcher factory, so buildFetcher is used.
     * Kind 1 gives a resource loader that delegates to the Uri-to-AssetFileDescriptor loader from
     * multiFactory. Kind 2 gives a UriLoader that calls build(uri), so target must be a
     * ContentResolver. Any other kind, e.g. 7 from the one-argument constructor, gives an HTTP
     * loader over the URL cache.
     */
    @Suppress("UNCHECKED_CAST")
    open override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<Any?, Any?> {
        return when (kind) {
            0 -> {
                val assetManager = target as AssetManager
                AssetUriLoader(assetManager, this)
            }
            1 -> {
                val builder2 = multiFactory.build(
                    Uri::class.java,
                    AssetFileDescriptor::class.java
                )
                ResourceLoader(target as Resources, builder2)
            }
            2 -> {
                UriLoader(this)
            }
            else -> {
                HttpGlideUrlLoader(target as ModelCache<GlideUrl, GlideUrl>)
            }
        } as ModelLoader<Any?, Any?>
    }

    /**
     * There is no state to release.
     */
    open override fun teardown() {}

    open override fun cleanup() {}

    /**
     * When a DelayedAction is present, the settings item behind its handler is sent back to the
     * main fragment.
     */
    open override fun onClose() {
        val holder = target as DelayedAction?
        if (holder != null) {
            ((holder.handler as MultiTypeHandler).target as DatasourceSettingsItem).jumpMainFragment()
        }
        System.currentTimeMillis()
        val debug: Boolean = RadarLogo.debug
    }

    /**
     * Kinds other than 10, 20, 3 and 4 ignore the click. Every branch except 20 first drops fast
     * double clicks.
     */
    open override fun onItemClick(holder: ClickableViewHolder) {
        when (kind) {
            10 -> {
                if (ClickGuard.isFastDoubleClick()) {
                    return
                }
                // A tapped hour of the hourly list opens that city's hourly details on the hour's
                // page.
                val data: Any? = holder.data
                if (data is HourlyItem) {
                    val pageIndex = HourlyForecastFragment.INITIAL_POSITION
                    // target must be an HourlyForecastFragment attached to a MainActivity.
                    val mainActivity = (target as HourlyForecastFragment).activity as MainActivity
                    mainActivity.showWithAd(mainActivity.createHourlyFragment(data.cityId, data.time))
                }
            }
            // Kind 20 is a row of the radar layer dialog; its code is in onHolderClick.
            20 -> onHolderClick(holder)
            3 -> {
                if (ClickGuard.isFastDoubleClick()) {
                    return
                }

                // target is the city folder adapter. A CityInfo row picks that city, and a
                // CityNode row expands or collapses it.
                val scr: Any? = holder.data
                val o: CityFolderAdapter = target as CityFolderAdapter
                if (scr is CityInfo) {
                    val activity: CityFolderActivity = o.activity
                    // This is the standard connectivity system-service name.
                    val connectivityManager = activity.getSystemService("connectivity") as ConnectivityManager?
                    if (connectivityManager != null) {
                        val activeNetwork: Network? = connectivityManager.activeNetwork
                        if (activeNetwork != null) {
                            val capabilities: NetworkCapabilities? =
                                connectivityManager.getNetworkCapabilities(activeNetwork)
                            // Capability 12 is the platform's internet capability. The pick goes
                            // back through the static field, and the activity finishes with result
                            // -1, which is RESULT_OK.
                            if (capabilities != null && capabilities.hasCapability(12)) {
                                CityFolderActivityBase.pendingCityResult = scr
                                activity.setResult(-1)
                                activity.finish()
                                return
                            }
                        }
                    }
                    // Without an internet-capable active network nothing is picked. Any earlier
                    // toast is cancelled so the short error toast replaces it rather than
                    // queueing.
                    val message: String = activity.getString(StringIds.w_common_network_error)
                    val toast: Toast? = activity.toast
                    if (toast != null) {
                        toast.cancel()
                    }
                    activity.toast = Toast.makeText(activity, message, 0)
                    activity.toast.setText(message)
                    activity.toast.show()
                } else if (scr is CityNode) {
                    val srcBean: CityNode = scr
                    // A node without children does nothing.
                    if (!srcBean.children.isEmpty()) {
                        // This is the index of the row just after the tapped node.
                        var position = holder.bindingAdapterPosition + 1
                        val size = o.items.size
                        val level = srcBean.level
                        // The node is expanded when the next row is one of its descendants
                        val first: Boolean = if (position < size) {
                            val next: Any? = o.items.get(position)
                            if (next !is CityNode) next is CityInfo else next.level > level
                        } else {
                            false
                        }
                        val activity: CityFolderActivity = o.activity
                        // Collapsing drops the following rows up to the next node whose level is
                        // no deeper than this one's. This relies on adapter rows and
                        // activity.cityList sharing indexes.
                        if (first) {
                            val list = ArrayList<Any?>()
                            while (position < activity.cityList.size) {
                                val item: Any? = activity.cityList.get(position)
                                if (item is CityNode && item.level <= level) {
                                    break
                                }
                                list.add(item)
                                position++
                            }
                            activity.cityList.removeAll(list)
                        } else {
                            // Expanding inserts only direct children. A child without sub-nodes is
                            // followed by its cities, e.g. leaf A with cities c1, c2 and a branch
                            // B give A, c1, c2, B, with B left collapsed.
                            val list = ArrayList<Any?>()
                            for (child in ArrayList(srcBean.children)) {
                                list.add(child)
                                if (child.children.isEmpty()) {
                                    list.addAll(ArrayList(child.cities))
                                }
                            }
                            activity.cityList.addAll(position, list)
                        }
                        // The adapter is refilled from the edited list so the rows match it again.
                        o.setItems(activity.cityList, false)
                    }
                }
            }
            4 -> {
                if (ClickGuard.isFastDoubleClick()) {
                    return
                }

                // The holder's city is recorded as the one to act on before the confirm dialog is
                // built.
                val event: CityManagementViewHolder = holder as CityManagementViewHolder
                val oo: CityManagementAdapter = target as CityManagementAdapter
                oo.fragment.selectedCity = event.cityItem
                // Any dialog still pending is dismissed so only one is open.
                val previous: BaseDialog? = oo.fragment.pendingTask
                if (previous != null) {
                    previous.dismiss()
                }

                // In the four-view binding, the third view shows the question, the first view is
                // cancel with code 1 and the second is delete with code 0.
                oo.fragment.pendingTask = WindForceDialog(oo.fragment.activity, 1)
                val manger: String =
                    oo.fragment.pendingTask!!.activity.getString(StringIds.w_Manager_confirm_delete)
                ((oo.fragment.pendingTask!!.binding as FourViewBinding).thirdView as FontScaleTextView).setText(manger)
                val delete: String = oo.fragment.pendingTask!!.activity.getString(StringIds.w_common_cancel)
                val cancelBinding = oo.fragment.pendingTask!!.binding as FourViewBinding
                (cancelBinding.firstView as FontScaleTextView).setText(delete)
                (cancelBinding.firstView as FontScaleTextView).setOnClickListener(
                    DialogClickListener(
                        oo.fragment.pendingTask,
                        1
                    )
                )
                (cancelBinding.firstView as FontScaleTextView).setVisibility(View.VISIBLE)
                val finish: String = oo.fragment.pendingTask!!.activity.getString(StringIds.w_Manager_delete)
                val deleteBinding = oo.fragment.pendingTask!!.binding as FourViewBinding
                (deleteBinding.secondView as FontScaleTextView).setText(finish)
                (deleteBinding.secondView as FontScaleTextView).setOnClickListener(
                    DialogClickListener(
                        oo.fragment.pendingTask,
                        0
                    )
                )
                (deleteBinding.secondView as FontScaleTextView).setVisibility(View.VISIBLE)
                // Both fragment callbacks are set before showDialog.
                oo.fragment.pendingTask!!.adapter = CityClickListener(
                    oo.fragment,
                    0
                )
                oo.fragment.pendingTask!!.requestManager = CallbackDispatcher(
                    oo.fragment,
                    0
                )
                oo.fragment.pendingTask!!.showDialog()
            }
        }
    }

    /**
     * AssetUriLoader calls this for kind 0, and it opens a file descriptor for the asset path
     * without reading target.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun buildFetcher(am: AssetManager, path: String): DataFetcher<Any?> {
        return FileDescriptorAssetPathFetcher(am, path) as DataFetcher<Any?>
    }


    /**
     * UriLoader calls this for kind 2, and it reads the URI through target as a ContentResolver.
     */
    @Suppress("UNCHECKED_CAST")
    override fun build(uri: Uri): DataFetcher<Any?> {
        return AssetFileDescriptorLocalUriFetcher(target as ContentResolver, uri) as DataFetcher<Any?>
    }

    /**
     * Resets the position to 0 so the same buffer can be read again from the start while the limit
     * stays unchanged, e.g. position 1000 of 4096 becomes 0.
     */
    override fun rewindAndGet(): Any {
        val buffer = target as ByteBuffer
        (buffer as Buffer).position(0)
        return buffer
    }

    /**
     * The progress is always stored, but it is applied directly only when neither the spin nor the
     * fade animator is running.
     */
    override fun setAnimationProgress(progress: Float) {
        val audioTrack = target as ForecastListController
        val seekBarDragManager = audioTrack.animator
        seekBarDragManager.progress = progress
        if (!seekBarDragManager.spinAnimator.isRunning && !seekBarDragManager.fadeAnimator.isRunning) {
            seekBarDragManager.applyProgress(progress, progress)
        }
    }

    /**
     * Progress 1 leaves the header opaque and in place, and 0 makes it transparent and shifted
     * down by its full height. For example, 0.5 with a height of 200 gives alpha 0.5 and
     * translationY 100.
     */
    override fun applyFadeOffset(progress: Float) {
        val audioTrack = target as ForecastListController
        (audioTrack.binding.headerLayout as ConstraintLayout).alpha = progress
        val line: View = audioTrack.binding.headerLayout as ConstraintLayout
        line.translationY = (1.0f - progress) * line.height
    }

}
