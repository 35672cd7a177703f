package app.ui.handler

import accessibility.CommandArguments
import accessibility.ViewCommand
import adcallbacks.AdErrorListener
import adcallbacks.AdResultListener
import adlayout.R
import adload.AdHandle
import ads.helper.AdsHelper
import android.content.ContentProviderClient
import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetManager
import android.content.res.Resources
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.RemoteException
import android.view.GestureDetector
import android.view.View
import android.view.WindowInsetsController
import android.webkit.WebView
import android.widget.TextView
import androidx.core.view.h0_2
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager2.widget.ViewPager2
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.v_2
import annotations.AnnotationArgumentVisitor
import annotations.AnnotationArrayArgumentVisitor
import app.city.CityListManager
import app.loaders.AssetFetcherFactory
import app.loaders.AssetOrResourceLoader
import app.loaders.LoaderFactory
import app.loaders.ModelLoader
import app.modelloader.ModelLoaderRegistry
import app.loaders.MultiLoaderFactory
import app.loaders.UriFetcherFactory
import app.loaders.UriModelLoader
import app.startup.AppContext
import app.startup.FunctionImpl
import app.startup.MutableProperty0Impl
import app.startup.MutableProperty1Impl
import app.startup.MutableProperty2Impl
import app.startup.Property0Impl
import app.startup.Property1Impl
import app.startup.Property2Impl
import app.weather.ui.LocationMenuDialog
import app.util.ClickGuard
import boundary.BoundaryCaster
import cities.CityKey
import clicks.ClickResult
import clicks.ClickResultListener
import fenvaro.app.weather.weather_01.cos_view.NativeAdsLayoutW1
import com.airbnb.lottie.e0_2
import com.airbnb.lottie.network.FileExtension
import com.airbnb.lottie.p_2
import com.bumptech.glide.load.data.DataFetcher
import constants.ClassLiteral
import declarationimpl.ClassDeclaration
import declarationimpl.ConstructorDeclaration
import declarationimpl.ModuleDeclaration
import declarationimpl.PackageFragmentDeclaration
import declarationimpl.PackageViewDeclaration
import declarationimpl.PropertyDeclaration
import declarationimpl.PropertyGetterDeclaration
import declarationimpl.PropertySetterDeclaration
import declarationimpl.ReceiverParameterDeclaration
import declarationimpl.TypeParameterDeclaration
import declarationimpl.ValueParameterDeclaration
import declarations.DeclarationVisitor
import declarations.FunctionDeclaration
import headers.DataArrayVisitor
import headers.HeaderReader
import imageviews.ImageHolder
import images.BitmapCallback
import jobs.DeferredResult
import jobs.JobBase
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader
import lifecycle.ResumeListener
import logging.Logger
import naming.ClassIdentifier
import naming.Identifier
import network.CompositionFetcher
import presenters.PresenterFactory
import providers.ProviderQuery
import toggles.EnabledCheck
import updates.UpdateDispatcher
import webkitfactory.WebViewFactory
import workdeps.DependencyHolder
import worktasks.WorkTask
import org.chromium.support_lib_boundary.DropDataContentProviderBoundaryInterface
import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.util.ArrayList
import java.util.Objects
import java.util.zip.ZipInputStream

/**
 * Handler shared by several callback roles; [type] selects the role and [data] holds the
 * object that role works on.
 */
class MultiTypeHandler(@JvmField val type: Int) : ViewCommand, PresenterFactory, ResumeListener,
    AnnotationArgumentVisitor, ClickResultListener, DeclarationVisitor, BitmapCallback, ProviderQuery,
    AdErrorListener, AdResultListener, WebViewFactory, EnabledCheck, LoaderFactory, AssetFetcherFactory,
    UriFetcherFactory {

    @JvmField
    var data: Any? = null

    companion object {
        const val ERROR_CREATE_FAILED  = 20
        const val DEEPLINK_WEATHER     = 17
        const val DEEPLINK_FULLSCREEN  = 4
        const val ERROR_RESUME_FAILED  = 23
        const val TYPE_EFFECT_ACTION   = 6
        const val ERROR_COMPOSITION_FAILED = 24
        const val IGNORE_LOAD_1        = 25
        const val ACCESS_CACHE         = 27
        const val PARSE_FAILED         = 28

        @JvmField
        var instance: MultiTypeHandler? = null
    }

    constructor(data: Any?, type: Int) : this(type) {
        this.data = data
    }

    constructor(context: Context, type: Int) : this(type) {
        // ERROR_RESUME_FAILED gets a CityListManager. Every other type gets private
        // SharedPreferences.
        when (type) {
            ERROR_RESUME_FAILED -> {
                data = CityListManager(context, 0)
            }
            else -> data = context.getSharedPreferences("KuxunVipApi", Context.MODE_PRIVATE)
        }
    }

    constructor(container: AppContext) : this(DEEPLINK_WEATHER) {
        data = container
    }

    constructor() : this(ACCESS_CACHE) {
        data = ModelLoaderRegistry(500L)
    }

    @Suppress("UNUSED_PARAMETER")
    constructor(cache: MultiTypeDelegate, fetcher: CompositionFetcher) : this(0) {
        data = cache
    }

    constructor(workDatabase: WorkDatabase) : this(IGNORE_LOAD_1) {
        data = workDatabase
    }

    constructor(view: View) : this(5) {
        // WindowInsetsController exists only from API 30, so older versions fall back to
        // MultiTypeDelegate.
        if (Build.VERSION.SDK_INT >= 30) {
            val controller = h0_2(view, 7)
            controller.c = view
            data = controller
        } else {
            data = MultiTypeDelegate(view, 7)
        }
    }

    /**
     * This uses the same type 5 as the View constructor, but it stores the controller in d and has
     * no view.
     */
    constructor(insetsController: WindowInsetsController) : this(5) {
        val controller = h0_2(null, 7)
        controller.d = insetsController
        data = controller
    }

    constructor(context: Context, listener: androidx.recyclerview.widget.j0_2) : this(DEEPLINK_FULLSCREEN) {
        data = GestureDetector(context, listener, null)
    }

    constructor(context: Context, uri: Uri) : this(ERROR_COMPOSITION_FAILED) {
        // This returns null when no provider matches the uri, so close and queryProvider both
        // accept a null client. The client holds the provider until close releases it.
        data = context.contentResolver.acquireUnstableContentProviderClient(uri)
    }

    private fun onInit() {}

    private fun onStop() {}

    private fun log(s: String) {}

    override fun createUriFetcher(uri: Uri): DataFetcher<*> {
        // This requires data to be a ContentResolver.
        return com.bumptech.glide.load.data.a_2(data as ContentResolver, uri, 1)
    }

    override fun onEvent(t: Identifier, value: ClassLiteral) {}

    override fun ignoreCallback(stubId: ClassDeclaration, stubBinding: Any?): Any? = null

    override fun createAccessor(descriptor: FunctionDeclaration, target: Any?): Any? {
        // The AppContext in data is the container of every accessor created here.
        return FunctionImpl(data as AppContext, descriptor)
    }

    override fun ignoreResult(stubId: PackageFragmentDeclaration, stubResult: Any?): Any? = null

    override fun resolveMappingHandler(name: Identifier): AnnotationArrayArgumentVisitor? {
        val s = name.asText()
        // Only "d1" and "d2" get a visitor, with index 0 and 1. Arrays under other names are not
        // visited.
        if ("d1" == s) {
            return DataArrayVisitor(this, 0)
        }
        if ("d2" == s) {
            return DataArrayVisitor(this, 1)
        }
        return null
    }

    override fun checkError(errorMsg: String) {
        when (type) {
            ERROR_CREATE_FAILED -> return
            else -> return
        }
    }

    override fun ignoreEvent(stubId: ModuleDeclaration, stubEvent: Any?): Any? = null

    fun onPurchasesUpdated(result: com.android.billingclient.api.g_2?, list: ArrayList<*>) {
        val deferred: JobBase = data as DeferredResult
        // A null result throws before completeWith, so the deferred is left uncompleted.
        deferred.completeWith(com.android.billingclient.api.n_2(result!!, list))
    }

    override fun visitEnd() {
        @Suppress("UNUSED_VARIABLE")
        val currentType = type
    }

    override fun isEnabled(): Boolean {
        // True is returned for every type.
        return when (type) {
            ERROR_CREATE_FAILED -> true
            else -> true
        }
    }

    override fun onResume() {}

    override fun close() {
        // A null client, meaning no provider was acquired, is skipped.
        val client = data as ContentProviderClient?
        if (client != null) {
            client.release()
        }
    }

    override fun createWebView(view: WebView): WebViewProviderBoundaryInterface {
        // Every WebView method here needs data to be a WebViewProviderFactoryBoundaryInterface.
        // Results are converted with castToSupportClass to the interface the caller expects.
        return BoundaryCaster.castToSupportClass(
            WebViewProviderBoundaryInterface::class.java,
            (data as WebViewProviderFactoryBoundaryInterface).createWebView(view)
        ) as WebViewProviderBoundaryInterface
    }

    override fun reset() {}

    override fun getFeatures(): Array<String> {
        return (data as WebViewProviderFactoryBoundaryInterface).supportedFeatures
    }

    override fun createPropertyAccessor(descriptor: PropertyDeclaration, target: Any?): Any? {
        // Number of receivers decides between the 0-, 1- and 2-receiver property forms.
        val receiverCount = (if (descriptor.dispatchReceiver != null) 1 else 0) +
            (if (descriptor.extensionReceiver != null) 1 else 0)
        val mutable = descriptor.mutable
        val container = data as AppContext
        if (mutable) {
            if (receiverCount == 0) {
                return MutableProperty0Impl(container, descriptor)
            }
            if (receiverCount == 1) {
                return MutableProperty1Impl(container, descriptor)
            }
            if (receiverCount == 2) {
                return MutableProperty2Impl(container, descriptor)
            }
        } else {
            if (receiverCount == 0) {
                return Property0Impl(container, descriptor)
            }
            if (receiverCount == 1) {
                return Property1Impl(container, descriptor)
            }
            if (receiverCount == 2) {
                return Property2Impl(container, descriptor)
            }
        }
        throw KotlinReflectionInternalError("Unsupported property: $descriptor")
    }

    override fun createAssetFetcher(manager: AssetManager, s: String): DataFetcher<*> {
        return com.bumptech.glide.load.data.k_2(manager, s, 1)
    }

    override fun getDropDataProvider(): DropDataContentProviderBoundaryInterface {
        return BoundaryCaster.castToSupportClass(
            DropDataContentProviderBoundaryInterface::class.java,
            (data as WebViewProviderFactoryBoundaryInterface).dropDataProvider
        ) as DropDataContentProviderBoundaryInterface
    }

    override fun getProfileStore(): ProfileStoreBoundaryInterface {
        return BoundaryCaster.castToSupportClass(
            ProfileStoreBoundaryInterface::class.java,
            (data as WebViewProviderFactoryBoundaryInterface).profileStore
        ) as ProfileStoreBoundaryInterface
    }

    override fun getStatics(): StaticsBoundaryInterface {
        return BoundaryCaster.castToSupportClass(
            StaticsBoundaryInterface::class.java,
            (data as WebViewProviderFactoryBoundaryInterface).statics
        ) as StaticsBoundaryInterface
    }

    override fun queryProvider(uri: Uri, projection: Array<String>?, selection: Array<String>?): Cursor? {
        val client = data as ContentProviderClient?
        if (client != null) {
            return try {
                // The selection clause is fixed to "query = ?", so selection supplies its
                // arguments. A RemoteException, which includes the provider process dying, yields
                // null, the same as having no client.
                client.query(uri, projection, "query = ?", selection, null, null)
            } catch (e: RemoteException) {
                null
            }
        }
        return null
    }

    override fun setMetadata(t: Identifier, value: Any?) {
        val s = t.asText()
        val isKind = "k" == s
        val reader = data as HeaderReader
        // Only the listed keys with a value of the expected type change the reader. Values of the
        // wrong type, and empty "xs" strings, are ignored without error.
        if (isKind) {
            if (value is Int) {
                reader.headerKind = KotlinClassHeader.Kind.getById(value)
                return
            }
        } else if ("mv" == s) {
            if (value is IntArray) {
                reader.metadataVersion = value
                return
            }
        } else if ("xs" == s) {
            if (value is String) {
                if (value.isNotEmpty()) {
                    reader.extraString = value
                    return
                }
            }
        } else if ("xi" == s) {
            if (value is Int) {
                reader.extraInt = value
                return
            }
        } else if ("pn" == s && value is String && value.isNotEmpty()) {
            // the package name is read but not stored
        }
    }

    override fun onTypeEvent(holder: Identifier, event: ClassIdentifier, data: Identifier) {}

    override fun ignoreSymbol(stubId: TypeParameterDeclaration, stubSymbol: Any?): Any? = null

    override fun setBitmap(bitmap: Bitmap?) {
        // A null bitmap leaves the current image in place.
        if (bitmap != null) {
            (data as ImageHolder).imageView.setImageBitmap(bitmap)
        }
    }

    override fun createLocalAccessor(source: ConstructorDeclaration, destination: Any?): Any? {
        // Constructor, getter and setter declarations all go through createAccessor. The result
        // depends only on the declaration and the AppContext in data.
        return createAccessor(source, destination)
    }

    override fun createPresenter(): Any {
        val holder = data as DependencyHolder
        // Both holder fields are cast, so a holder with other types fails here.
        return WorkTask(holder.source as androidx.activity.contextaware.b_2, holder.dao as v_2)
    }

    override fun ignoreDescriptor(
        stubId: kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.u_2,
        stubDescriptor: Any?
    ): Any? = null

    @Throws(IOException::class)
    fun fetchComposition(s: String, inputStream: InputStream, mimeType: String?, cacheKey: String?): e0_2<*> {
        var mime = mimeType
        // A missing MIME type is treated as JSON.
        if (mime == null) {
            mime = "application/json"
        }
        val isZip = mime.contains("application/zip")
        val cache = data as MultiTypeDelegate
        val extension: FileExtension
        val result: e0_2<*>
        // Any zip MIME type, or a path ending in ".lottie" before the query string, selects ZIP.
        // For example, "a/anim.lottie?v=2" splits to "a/anim.lottie" and is read as ZIP.
        if (!isZip && !mime.contains("application/x-zip") && !mime.contains("application/x-zip-compressed")
            && !s.split("?")[0].endsWith(".lottie")
        ) {
            Logger.debug()
            extension = FileExtension.JSON
            // Without a cacheKey the stream is parsed directly with a null key. With one, it is
            // first written to a temp cache file and parsed from that file, keyed by s.
            if (cacheKey == null) {
                result = p_2.c(inputStream, null)
            } else {
                val file = cache.writeTempCacheFile(s, inputStream, extension)
                result = p_2.c(FileInputStream(file.absolutePath), s)
            }
        } else {
            Logger.debug()
            extension = FileExtension.ZIP
            if (cacheKey == null) {
                result = p_2.f(ZipInputStream(inputStream), null)
            } else {
                val file = cache.writeTempCacheFile(s, inputStream, extension)
                result = p_2.f(ZipInputStream(FileInputStream(file)), s)
            }
        }
        // The rename happens only when a cacheKey was given and result.a is non-null. The target
        // name is the temp file's path with ".temp" removed. A failed rename is only logged, and
        // the parsed result is still returned.
        if (cacheKey != null && result.a != null) {
            // Turn the temporary cache file into the final one once parsing succeeded.
            val fileName = MultiTypeDelegate.filenameForUrl(s, extension, true)
            val file = File(cache.parentDir(), fileName)
            val newPath = file.absolutePath.replace(".temp", "")
            val newFile = File(newPath)
            val renamed = file.renameTo(newFile)
            newFile.toString()
            Logger.debug()
            if (!renamed) {
                Logger.warning(
                    "Unable to rename cache file " + file.absolutePath + " to " + newFile.absolutePath + "."
                )
            }
        }
        return result
    }

    override fun perform(view: View, arguments: CommandArguments?): Boolean {
        when (type) {
            TYPE_EFFECT_ACTION -> {
                val drawerLayout = data as DrawerLayout
                // The drawer is closed only when it is open and not locked open. True is returned
                // only in that case.
                if (drawerLayout.isDrawerOpen(view) && drawerLayout.getDrawerLockMode(view) != DrawerLayout.LOCK_MODE_LOCKED_OPEN) {
                    drawerLayout.closeDrawer(view)
                    return true
                }
                return false
            }
            else -> {
                // The index comes from view, but the move is made on the pager held in data. It
                // advances one page with animation, only while user input is enabled, yet the
                // action always reports handled.
                val nextItem = (view as ViewPager2).currentItem + 1
                val viewPager = (data as androidx.viewpager2.widget.o_2).d
                if (viewPager.isUserInputEnabled) {
                    viewPager.setCurrentItemInternal(nextItem, true)
                }
                return true
            }
        }
    }

    override fun createDelegateAccessor(source: PropertyGetterDeclaration, destination: Any?): Any? {
        return createAccessor(source, destination)
    }

    override fun ignoreDefault(stubId: PackageViewDeclaration, stubDefault: Any?): Any? = null

    override fun setOnClick(value: ClickResult) {
        // Clicks are dropped while ClickGuard blocks. After the first handled click,
        // pendingDismiss makes the dialog ignore later ones.
        if (!ClickGuard.isBlocked()) {
            val entry = value.payload as CityKey
            val menu = data as LocationMenuDialog
            if (!menu.pendingDismiss) {
                val group = menu.menuData.cityGroup
                // Picking the group that is already current skips the dispatch, but the menu is
                // still dismissed.
                if (!Objects.equals(group.id, entry.id)) {
                    val items = group.entries()
                    val slot = group.slot
                    val target = UpdateDispatcher.findTarget(slot)
                    // Nothing is dispatched when no target exists for the group's slot.
                    if (target != null) {
                        UpdateDispatcher.dispatch(entry, items, true, target.options.mode, slot, null)
                    }
                }
                menu.dismiss()
                menu.pendingDismiss = true
            }
        }
    }

    override fun createMemberAccessor(source: PropertySetterDeclaration, destination: Any?): Any? {
        return createAccessor(source, destination)
    }

    override fun findBinding(descriptor: ClassIdentifier, target: Identifier): AnnotationArgumentVisitor? {
        return null
    }

    override fun ignoreLoad(stubId: Any?, stubLoad: ValueParameterDeclaration): Any? = null

    override fun bindAdView(adView: Any?) {
        when (type) {
            // ERROR_CREATE_FAILED only stores the handle. Every other type sets up the native ad
            // layout held in data.
            ERROR_CREATE_FAILED -> {
                val result = adView as AdHandle
                (data as AdsHelper).holder = result
            }
            else -> {
                val layout = data as NativeAdsLayoutW1
                val view = layout.findViewById<View>(R.id.ad_btn_remove_ad_local)
                if (view != null) {
                    // The remove-ad button is shown only when showVipBtn is set.
                    view.visibility = if (layout.showVipBtn) View.VISIBLE else View.GONE
                    view.setOnClickListener(androidx.appcompat.app.c_2(this, 14))
                }
                // observeForever is not bound to a lifecycle, so vipObserver stays registered
                // until removeObserver is called with it.
                layout.countdownTextView = layout.findViewById<View>(R.id.ads_tv_remove_ad_countdown) as TextView?
                layout.discountTextView = layout.findViewById<View>(R.id.ads_tv_remove_ad_discount) as TextView?
                layout.vipLiveData.observeForever(layout.vipObserver)
            }
        }
    }

    override fun build(factory: MultiLoaderFactory): ModelLoader<*, *> {
        when (type) {
            // Type 26 loads from the AssetManager in data with this instance as fetcher factory.
            // PARSE_FAILED resolves resources through the factory's Uri-to-InputStream loader.
            // Every other type uses UriModelLoader.
            26 -> {
                val manager = data as AssetManager
                return AssetOrResourceLoader(0, manager, this)
            }
            PARSE_FAILED -> {
                val uriLoader = factory.build(Uri::class.java, InputStream::class.java)
                val resources = data as Resources
                return AssetOrResourceLoader(resources, uriLoader)
            }
            else -> return UriModelLoader(this)
        }
    }

    override fun skipResult(stubId: ReceiverParameterDeclaration, stubCompletion: Any?): Any? = null
}
