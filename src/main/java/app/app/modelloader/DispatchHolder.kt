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
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.l0_2
import androidx.recyclerview.widget.c2_2
import bean.CityBean
import bean.CityRef
import bean.FileBean
import app.dispatch.CityFolderAdapter
import citymanage.CityItemHolder
import citymanage.CityManageAdapter
import app.util.ClickGuard
import clickcheck.FastClickChecker
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser.Reader.EndOfFileException
import app.city.StringIds
import config.AppFlags
import confirmdialog.ConfirmDialog
import fenvaro.app.weather.weather_01.MainActivity
import fenvaro.app.weather.weather_01.fragment.city_management.CityFolderActivity
import fenvaro.lib.weather.base.base_activity.CityFolderActivityBase
import fenvaro.lib.weather.base.base_settings.DatasourceSettingsItem
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView
import fenvaro.lib.weather.ui_helper.cos_view._HelperRootView
import dialog.BaseDialog
import dialog.DialogClickListener
import dragpanel.DragPanelLayout
import filepage.ItemPage
import filepage.ItemPages
import holder.DataHolder
import holder.OnHolderClickListener
import home.MainPageFragment
import ja.h0_2
import listing.SelectAdapter
import managecallback.ConfirmDeleteCallback
import managecallback.DialogDismissCallback
import net.fenvaro.android.xmlparser.feedback.FeedbackSubmitTask
import net.fenvaro.android.xmlparser.feedback.FeedbackViewModel
import panel.ActionPanel
import picker.OnPickListener
import picker.PickerDialog
import picker.PickerItem
import recycler.ItemHolder
import app.ui.holder.OnItemClickListener
import region.RegionNode
import selection.SelectionHolder
import settings.OnCloseListener
import themes.DownloadInfo
import themes.ThemeIds
import themes.ThemeItem
import themes.VipState
import themeui.ThemeFragment
import themeui.ThemeViewHolder
import utils.SizeFormatter
import java.io.IOException
import java.io.InputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.Arrays
import java.util.LinkedHashMap
import java.util.Stack
import java.util.concurrent.ExecutorCompletionService
import java.util.concurrent.ExecutorService
import java.util.concurrent.locks.ReentrantLock
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.load.java.structure.LightClassOriginKind
import kotlin.reflect.jvm.internal.impl.protobuf.e
import kotlin.reflect.jvm.internal.impl.protobuf.e0_2

/**
 * Each method serves only the role selected by kind and casts target to the type that role
 * expects; calling a method from another role fails with a ClassCastException.
 */
open class DispatchHolder : j3.u_2, j3.a_2, j3.e0_2, OnItemClickListener, d5.a_2, m3.k_2, OnCloseListener,
    com.bumptech.glide.load.data.g_2, l.a_2, OnHolderClickListener, tb.h_2, vb.n_2 {
    val kind: Int

    var target: Any?

    constructor(kind: Int) {
        this.kind = kind
        // Kind 9 must get a Stack because balance() uses target as its work stack; any kind not
        // listed gets a v2.c_2, which the else branch of y() expects.
        when (kind) {
            25 -> {
                target = LinkedHashMap<Any, Any>()
            }

            9 -> {
                target = Stack<Any>()
            }

            21 -> {
                target = null
            }

            else -> {
                target = v2.c_2()
            }
        }
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(textView: TextView?) {
        kind = 24
        target = z0.g_2(textView)
    }

    /**
     * The root view is not kept; only the container becomes target.
     */
    constructor(view: _HelperRootView, container: ConstraintLayout, kind: Int) {
        this.kind = kind
        target = container
    }

    open override fun onHolderClick(holder: DataHolder) {
        when (kind) {
            16 -> {
                val file: FileBean = holder.data as FileBean
                val position: Int = holder.adapterPosition
                ItemPages.onItemClicked((target as ItemPage).pageOwner, file, position)
            }
            else -> {
                // A tap inside the fast-click window is dropped, so the listener fires at most
                // once per accepted tap.
                if (!FastClickChecker.isFastClick()) {
                    val dialog = target as PickerDialog
                    val callback: OnPickListener? = dialog.listener
                    if (callback != null) {
                        callback.onPick(holder.item as PickerItem)
                    }
                    // The listener is called before dismiss, and the dialog is dismissed even when
                    // no listener is set.
                    dialog.dismiss()
                }
            }
        }
    }

    open override fun y(multiFactory: j3.z_2): j3.t_2 {
        return when (kind) {
            0 -> {
                val assetManager = target as AssetManager
                j3.c_2(0, assetManager, this)
            }
            1 -> {
                val builder2 = multiFactory.b(
                    Uri::class.java,
                    AssetFileDescriptor::class.java
                )
                j3.c_2(target as Resources, builder2)
            }
            2 -> {
                j3.f0_2(this)
            }
            else -> {
                k3.a_2(target as v2.c_2)
            }
        }
    }

    open override fun lock() {
        (target as ReentrantLock).lock()
    }

    open override fun p() {}

    open override fun b() {}

    /**
     * Nothing happens when target is null.
     */
    open override fun onClose() {
        val holder = target as v2.b_2?
        if (holder != null) {
            ((holder.b as v2.c_2).b as DatasourceSettingsItem).jumpMainFragment()
        }
        System.currentTimeMillis()
        val debug: Boolean = AppFlags.isDebug
    }

    open override fun onItemClick(holder: ItemHolder) {
        when (kind) {
            10 -> {
                if (ClickGuard.isFastDoubleClick()) {
                    return
                }
                val data: Any? = holder.data
                if (data is CityRef) {
                    val pageIndex = MainPageFragment.pageIndex
                    val mainActivity = (target as MainPageFragment).mainActivity as MainActivity
                    mainActivity.scrollToPage(mainActivity.findPageIndex(data.cityId, data.type))
                }
            }
            3 -> {
                if (ClickGuard.isFastDoubleClick()) {
                    return
                }

                val scr: Any? = holder.item
                val o: CityFolderAdapter = target as CityFolderAdapter
                if (scr is CityBean) {
                    val activity: CityFolderActivity = o.folderActivity
                    val requestCode = CityFolderActivity.REQUEST_CODE
                    // The city is chosen only when the active network reports capability 12
                    // (NET_CAPABILITY_INTERNET). No network, no capabilities or no internet
                    // capability all fall through to the error toast.
                    val connectivityManager = activity.getSystemService("connectivity") as ConnectivityManager?
                    if (connectivityManager != null) {
                        val activeNetwork: Network? = connectivityManager.activeNetwork
                        if (activeNetwork != null) {
                            val capabilities: NetworkCapabilities? =
                                connectivityManager.getNetworkCapabilities(activeNetwork)
                            if (capabilities != null && capabilities.hasCapability(12)) {
                                CityFolderActivityBase.selectedCity = scr
                                // -1 is Activity.RESULT_OK; selectedCity is set first so the
                                // caller can read it once the result arrives.
                                activity.setResult(-1)
                                activity.finish()
                                return
                            }
                        }
                    }
                    val message: String = activity.getString(StringIds.w_common_network_error)
                    val toast: Toast? = activity.toast
                    // Any previous toast is cancelled so repeated taps replace the message instead
                    // of queueing more toasts.
                    if (toast != null) {
                        toast.cancel()
                    }
                    activity.toast = Toast.makeText(activity, message, 0)
                    activity.toast.setText(message)
                    activity.toast.show()
                } else if (scr is RegionNode) {
                    val srcBean: RegionNode = scr
                    // A region with no children ignores the tap.
                    if (!srcBean.children.isEmpty()) {
                        var position = holder.bindingAdapterPosition + 1
                        val size = o.items.size
                        val level = srcBean.level
                        // The node is expanded when the next row is one of its descendants
                        val first: Boolean = if (position < size) {
                            val next: Any? = o.items.get(position)
                            if (next !is RegionNode) next is CityBean else next.level > level
                        } else {
                            false
                        }
                        val activity: CityFolderActivity = o.folderActivity
                        if (first) {
                            val list = ArrayList<Any?>()
                            // Collapsing removes every row after the node up to the next
                            // RegionNode at the same or a shallower level, so all nested levels
                            // and cities go together.
                            while (position < activity.items.size) {
                                val item: Any? = activity.items.get(position)
                                if (item is RegionNode && item.level <= level) {
                                    break
                                }
                                list.add(item)
                                position++
                            }
                            activity.items.removeAll(list)
                        } else {
                            val list = ArrayList<Any?>()
                            // Expanding inserts only the direct children; a child that has no
                            // sub-regions is followed straight away by its cities. Both lists are
                            // copied before they are iterated.
                            for (child in ArrayList(srcBean.children)) {
                                list.add(child)
                                if (child.children.isEmpty()) {
                                    list.addAll(ArrayList(child.cities))
                                }
                            }
                            activity.items.addAll(position, list)
                        }
                        // The adapter is refreshed from the activity's list after either change.
                        o.setItems(activity.items, false)
                    }
                }
            }
            4 -> {
                if (ClickGuard.isFastDoubleClick()) {
                    return
                }

                val event: CityItemHolder = holder as CityItemHolder
                val oo: CityManageAdapter = target as CityManageAdapter
                oo.page.isScrollEnable = event.scrollable
                val previous: BaseDialog? = oo.page.dialog
                // An open dialog is dismissed before it is replaced, so only one confirm dialog
                // exists at a time.
                if (previous != null) {
                    previous.dismissDialog()
                }

                oo.page.dialog = ConfirmDialog(oo.page.hostContext, 1)
                val manger: String =
                    oo.page.dialog!!.hostContext.getString(StringIds.w_Manager_confirm_delete)
                ((oo.page.dialog!!.binding as androidx.work.impl.model.v_2).d as FontScaleTextView).setText(manger)
                val delete: String = oo.page.dialog!!.hostContext.getString(StringIds.w_common_cancel)
                // The cancel-labelled button is bound with code 1 and the delete-labelled button
                // with code 0; the confirm and dismiss callbacks act on the same page.
                val cancelBinding = oo.page.dialog!!.binding as androidx.work.impl.model.v_2
                (cancelBinding.b as FontScaleTextView).setText(delete)
                (cancelBinding.b as FontScaleTextView).setOnClickListener(
                    DialogClickListener(
                        oo.page.dialog,
                        1
                    )
                )
                (cancelBinding.b as FontScaleTextView).setVisibility(View.VISIBLE)
                val finish: String = oo.page.dialog!!.hostContext.getString(StringIds.w_Manager_delete)
                val deleteBinding = oo.page.dialog!!.binding as androidx.work.impl.model.v_2
                (deleteBinding.c as FontScaleTextView).setText(finish)
                (deleteBinding.c as FontScaleTextView).setOnClickListener(
                    DialogClickListener(
                        oo.page.dialog,
                        0
                    )
                )
                (deleteBinding.c as FontScaleTextView).setVisibility(View.VISIBLE)
                oo.page.dialog!!.onConfirmListener = ConfirmDeleteCallback(
                    oo.page,
                    0
                )
                oo.page.dialog!!.onDismissListener = DialogDismissCallback(
                    oo.page,
                    0
                )
                oo.page.dialog!!.showDialog()
            }

            // Kind 15 forwards the tap to the panel's action button and skips the fast-click
            // check.
            15 -> (target as ActionPanel).actionButton.performClick()
            else -> {
                if (!FastClickChecker.isFastClick()) {
                    // The selection is stored before notifyDataSetChanged so every rebound row
                    // reads the new position.
                    SelectionHolder.setSelected(holder.bindingAdapterPosition)
                    (target as SelectAdapter).notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * A nested class is found by resolving its declaring class first (recursively) and looking up
     * its simple name in that class's scope. A top-level class is looked up by simple name in its
     * package fragment. Returns null when either lookup fails.
     */
    open fun resolveClass(javaClass: pa.q_2): ja.e? {
        val fqName: hb.c_2 = javaClass.c()
        if (LightClassOriginKind.SOURCE != null) {
            val element: Class<*> = javaClass.a
            val outerClass: Class<*>? = element.declaringClass
            val outerKlass: pa.q_2? = if (outerClass != null) pa.q_2(outerClass) else null
            if (outerKlass != null) {
                val outerClassDescriptor: ja.e? = resolveClass(outerKlass)
                val scope: qb.q_2? = outerClassDescriptor?.g0()
                val classifier: ja.g_2? =
                    scope?.f(hb.f_2.e(element.simpleName), NoLookupLocation.FROM_JAVA_LOADER)
                if (classifier is ja.e) {
                    return classifier
                }
            } else {
                val packageFqName: hb.c_2 = fqName.e()
                val packageFragment = j9.k_2.L(a3.a_2.l((target as va.d_2).c(packageFqName))) as wa.q_2?
                if (packageFragment != null) {
                    val packageScope: wa.v_2 = packageFragment.l.d
                    return packageScope.w(hb.f_2.e(element.simpleName), javaClass)
                }
            }
        }
        return null
    }

    public override fun unlock() {
        (target as ReentrantLock).unlock()
    }

    public override fun g(am: AssetManager, path: String?): com.bumptech.glide.load.data.e {
        return com.bumptech.glide.load.data.k_2(am, path, 0)
    }

    public override fun Z(classId: hb.b_2): tb.g_2? {
        val packageFqName: hb.c_2 = classId.g()
        // The first package fragment that yields a facade wins; null when none does.
        for (fileFacade: ja.d0_2 in ja.v_2.i(target as h0_2, packageFqName) as ArrayList<ja.d0_2>) {
            if (fileFacade is ub.c_2) {
                val facade: tb.g_2? = fileFacade.j.Z(classId)
                if (facade != null) {
                    return facade
                }
            }
        }
        return null
    }

    /**
     * Binds a theme row: its name or download state, the progress bar, the check mark and the VIP mark.
     */
    open fun bindThemeItem(holder: c2_2?, item: ThemeItem) {
        // A null holder is ignored.
        if (holder == null) {
            return
        }

        val themeHolder = holder as ThemeViewHolder
        val tv_name: AppCompatTextView = ThemeViewHolder.findView(
            themeHolder,
            ThemeIds.wrv_fg_theme_item_name
        ) as AppCompatTextView
        val downloadInfo: DownloadInfo? = item.downloadInfo
        if (downloadInfo == null) {
            tv_name.setText((target as ThemeFragment).getString(item.nameRes))
            val v: View = ThemeViewHolder.findView(
                themeHolder,
                ThemeIds.wrv_fg_theme_item_div_progress_bar
            )
            if (v.visibility != View.GONE) {
                v.visibility = View.GONE
            }
        } else {
            // Only state 1 shows a percentage; 0 and 3 append the formatted file size in
            // parentheses, for example the name followed by (size); states not listed leave the
            // text as it was.
            when (downloadInfo.state) {
                1 -> {
                    tv_name.setText(
                        (target as ThemeFragment).getString(StringIds.co_downloading).toString() + " " + downloadInfo.progress + "%"
                    )
                }
                2 -> {
                    tv_name.setText((target as ThemeFragment).getString(item.nameRes))
                }
                0, 3 -> {
                    tv_name.setText(
                        ((target as ThemeFragment).getString(item.nameRes)).toString() + "(" + SizeFormatter.format(
                            downloadInfo.fileSize
                        ) + ")"
                    )
                }
                -2 -> tv_name.setText((target as ThemeFragment).getString(StringIds.fenvaro_low_internal_storage))
                -3, -1 -> tv_name.setText((target as ThemeFragment).getString(StringIds.fenvaro_download_failed))
                4 -> tv_name.setText((target as ThemeFragment).getString(StringIds.co_downloading))
                else -> {}
            }

            val v: View = ThemeViewHolder.findView(
                themeHolder,
                ThemeIds.wrv_fg_theme_item_div_progress_bar
            )

            // The progress bar shows only in states 1 and 4; the visibility is written only when
            // it differs from the current one.
            var visibility: Int = View.GONE
            if (downloadInfo.state == 1 || downloadInfo.state == 4
            ) {
                visibility = View.VISIBLE
            }
            if (v.visibility != visibility) {
                v.visibility =
                    visibility
            }
            (ThemeViewHolder.findView(
                themeHolder,
                ThemeIds.wrv_fg_theme_item_ProgressBar
            ) as ContentLoadingProgressBar).progress = downloadInfo.progress
        }

        val currentSelectStyle: ThemeItem? = (target as ThemeFragment).getSelectedTheme()

        val v_checkMark: View = ThemeViewHolder.findView(
            themeHolder,
            ThemeIds.wrv_fg_theme_item_iv_check_mark
        )
        // The check mark compares by equality with the fragment's selected theme, so a null
        // selection marks no row.
        if (item == currentSelectStyle) {
            v_checkMark.visibility = View.VISIBLE
        } else {
            v_checkMark.visibility = View.GONE
        }

        val v_vipMark: View = ThemeViewHolder.findView(
            themeHolder,
            ThemeIds.wrv_fg_theme_item_iv_vip_mark
        )
        VipState.isVip()
        v_vipMark.visibility = View.GONE
    }


    override fun A(uri: Uri?): com.bumptech.glide.load.data.e {
        return com.bumptech.glide.load.data.a_2(target as ContentResolver, uri, 0)
    }

    override fun apply(input: Any?): Any? {
        val pair = input as k0.a_2
        val repository = (target as FeedbackViewModel).repository
        val values = pair.a as List<String>
        val key = pair.b as String
        val liveData = l0_2()
        // The cancel flag is cleared under the repository's lock before new work is submitted, so
        // the tasks below do not start out cancelled.
        synchronized(repository) {
            if (repository.canceled.get()) {
                repository.canceled.set(false)
            }
        }
        val service = ExecutorCompletionService<Any?>(repository.executors.workExecutor as ExecutorService)
        // One task per value goes to the work executor; FeedbackSubmitTask on the main executor
        // reads results from the same completion service and fills liveData, which is returned to
        // the caller.
        for (value in values) {
            service.submit(com.airbnb.lottie.e(2, repository, value))
        }
        (repository.executors.mainExecutor as ExecutorService).execute(
            FeedbackSubmitTask(repository, values, service, liveData, key)
        )
        return liveData
    }

    @Throws(IOException::class)
    override fun f(length: Int, response: ByteArray): Int {
        var total = 0
        var read = 0
        // Reads until length bytes arrive or the stream ends; a short count is returned as is.
        // EndOfFileException is thrown only when the stream ended before any byte was read. With
        // length 0 the loop never runs and 0 is returned.
        while (total < length) {
            read = (target as InputStream).read(response, total, length - total)
            if (read == -1) {
                break
            }
            total += read
        }
        if (total == 0 && read == -1) {
            throw EndOfFileException()
        }
        return total
    }

    @Throws(IOException::class)
    override fun a(l: Long): Long {
        if (l < 0) {
            return 0
        }

        var toSkip = l
        while (toSkip > 0) {
            val skipped: Long = (target as InputStream).skip(toSkip)
            if (skipped > 0) {
                toSkip -= skipped
            } else {
                // Skip has no specific contract as to what happens when you reach the end of
                // the stream. To differentiate between temporarily not having more data and
                // having finished the stream, we read a single byte when we fail to skip any
                // amount of data.
                val testEofByte: Int = (target as InputStream).read()
                if (testEofByte == -1) {
                    break
                } else {
                    toSkip--
                }
            }
        }
        // For example, a request of 10 on a stream with 4 bytes left returns 4.
        return l - toSkip
    }

    @Throws(IOException::class)
    override fun c(): Int {
        // Big-endian 16-bit value: the first byte is the high one, so bytes 0x12 then 0x34 give
        // 0x1234. Throws at end of stream.
        return ((e().toInt() shl 8) or e().toInt())
    }

    @Throws(IOException::class)
    override fun e(): Short {
        val byteRead: Int = (target as InputStream).read()
        if (byteRead == -1) {
            throw EndOfFileException()
        }
        // The value is 0 to 255; end of stream throws instead of returning -1.
        return byteRead.toShort()
    }

    override fun d(): Any {
        val buffer = target as ByteBuffer
        (buffer as Buffer).position(0)
        return buffer
    }

    fun setDragValue(progress: Float) {
        val audioTrack = target as DragPanelLayout
        val seekBarDragManager = audioTrack.dragAnimator
        seekBarDragManager.targetValue = progress
        // The target value is always stored, but a new animation starts only when neither the show
        // nor the hide animator is running, so those are never cut short.
        if (!seekBarDragManager.showAnimator!!.isRunning && !seekBarDragManager.hideAnimator!!.isRunning) {
            seekBarDragManager.animateTo(progress, progress)
        }
    }

    fun setPanelProgress(progress: Float) {
        val audioTrack = target as DragPanelLayout
        (audioTrack.binding.b as ConstraintLayout).alpha = progress
        val line: View = audioTrack.binding.b as ConstraintLayout
        // At progress 1 the panel sits in place and is opaque; for example progress 0.25 with
        // height 200 gives alpha 0.25 and translationY 150.
        line.translationY = (1.0f - progress) * line.height
    }

    /**
     * Pushes a byte string onto the stack, merging it with smaller neighbours so the rope stays balanced.
     */
    fun balance(node: e) {
        if (node.g()) {
            val length: Int = node.size()
            val depths: IntArray = e0_2.h
            // binarySearch returns -(insertionPoint) - 1 when length is absent; the two steps
            // below turn that into insertionPoint - 1. Either way depths[depth] <= length, and
            // depths[depth + 1] is the next larger entry.
            var depth: Int = Arrays.binarySearch(depths, length)
            if (depth < 0) {
                depth++
                depth = -depth - 1
            }
            val minLength: Int = depths[depth + 1]

            val leftToRight: Stack<e> = this.target as Stack<e>
            // Neighbours shorter than the next depth entry are merged first, and their
            // concatenation is then joined with node, so small pieces do not pile up on the stack.
            if (!leftToRight.isEmpty() && leftToRight.peek().size() < minLength) {
                val maxLength: Int = depths[depth]
                var newLeft: e = leftToRight.pop()

                while (!leftToRight.isEmpty() && leftToRight.peek().size() < maxLength
                ) {
                    val left: e = leftToRight.pop()
                    newLeft = e0_2(left, newLeft)
                }

                var newTree: e0_2 = e0_2(
                    newLeft,
                    node
                )

                // The merged tree keeps absorbing the stack top while that top is shorter than the
                // table entry just above the tree's size.
                while (!leftToRight.isEmpty()) {
                    val bins: IntArray = e0_2.h
                    var bin: Int = Arrays.binarySearch(bins, newTree.b)
                    if (bin < 0) {
                        bin++
                        bin = -bin - 1
                    }
                    bin++
                    val limit: Int = bins[bin]
                    if (leftToRight.peek().size() >= limit) {
                        break
                    }
                    val left: e = leftToRight.pop()
                    newTree = e0_2(left, newTree)
                }

                leftToRight.push(newTree)
                return
            }
            leftToRight.push(node)
            return
        }
        // Only leaves (g() true) are pushed directly; any other type must be e0_2, or balancing
        // cannot continue.
        if (node !is e0_2) {
            val s = node.javaClass.toString()
            throw IllegalArgumentException("Has a new type of ByteString been created? Found $s")
        }
        // The left half is handled before the right so the stack keeps the bytes in left-to-right
        // order.
        this.balance(node.c)
        this.balance(node.d)
    }

}
