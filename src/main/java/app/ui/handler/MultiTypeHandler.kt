package app.ui.handler

import adcallbacks.AdErrorListener
import adcallbacks.AdResultListener
import adlayout.R
import ads.helper.AdsHelper
import android.content.Context
import android.graphics.Bitmap
import android.view.GestureDetector
import android.view.View
import android.view.WindowInsetsController
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager2.widget.ViewPager2
import androidx.work.impl.WorkDatabase
import app.city.CityListManager
import app.modelloader.ModelCache
import app.ui.holder.ClickableViewHolder
import app.ui.holder.OnItemClickListener
import app.weather.ui.LocationMenuDialog
import app.util.ClickGuard
import fenvaro.app.weather.weather_01.cos_view.NativeAdsLayoutW1
import holder.AdViewHolder
import imageviews.ImageHolder
import images.BitmapCallback
import lifecycle.ResumeListener
import model.CityInfo
import toggles.EnabledCheck
import java.util.Objects

/**
 * Handler shared by several callback roles; [type] selects the role and [target] holds the
 * object that role works on.
 */
class MultiTypeHandler(@JvmField val type: Int) : AccessibilityViewCommand, ResumeListener,
    OnItemClickListener, BitmapCallback, AdErrorListener, AdResultListener, EnabledCheck {

    @JvmField
    var target: Any? = null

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

        /** The VIP store's handler (type 14), set by KuxunVipInitializer at startup. */
        lateinit var instance: MultiTypeHandler
    }

    constructor(target: Any?, type: Int) : this(type) {
        this.target = target
    }

    constructor(context: Context, type: Int) : this(type) {
        // Every type gets the private "KuxunVipApi" SharedPreferences.
        target = context.getSharedPreferences("KuxunVipApi", Context.MODE_PRIVATE)
    }

    constructor() : this(ACCESS_CACHE) {
        target = ModelCache(500L)
    }

    constructor(workDatabase: WorkDatabase) : this(IGNORE_LOAD_1) {
        target = workDatabase
    }

    constructor(view: View) : this(5) {
        // The compat controller picks the platform WindowInsetsController from API 30 and a
        // fallback on older versions.
        target = ViewCompat.getWindowInsetsController(view)
    }

    /**
     * This uses the same type 5 as the View constructor, but it wraps the given controller and has
     * no view.
     */
    constructor(insetsController: WindowInsetsController) : this(5) {
        target = WindowInsetsControllerCompat.toWindowInsetsControllerCompat(insetsController)
    }

    constructor(context: Context, listener: GestureDetector.OnGestureListener) : this(DEEPLINK_FULLSCREEN) {
        target = GestureDetector(context, listener, null)
    }

    private fun onInit() {}

    private fun onStop() {}

    private fun log(s: String) {}

    override fun checkError(errorMsg: String) {
        when (type) {
            ERROR_CREATE_FAILED -> return
            else -> return
        }
    }

    override fun isEnabled(): Boolean {
        // True is returned for every type.
        return when (type) {
            ERROR_CREATE_FAILED -> true
            else -> true
        }
    }

    override fun onResume() {}

    override fun setBitmap(bitmap: Bitmap?) {
        // A null bitmap leaves the current image in place.
        if (bitmap != null) {
            (target as ImageHolder).imageView.setImageBitmap(bitmap)
        }
    }

    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        when (type) {
            TYPE_EFFECT_ACTION -> {
                val drawerLayout = target as DrawerLayout
                // The drawer is closed only when it is open and not locked open. True is returned
                // only in that case.
                if (drawerLayout.isDrawerOpen(view) && drawerLayout.getDrawerLockMode(view) != DrawerLayout.LOCK_MODE_LOCKED_OPEN) {
                    drawerLayout.closeDrawer(view)
                    return true
                }
                return false
            }
            else -> {
                // The index comes from view, but the move is made on the pager held in target. It
                // advances one page with animation, only while user input is enabled, yet the
                // action always reports handled.
                val nextItem = (view as ViewPager2).currentItem + 1
                val viewPager = target as ViewPager2
                if (viewPager.isUserInputEnabled) {
                    viewPager.setCurrentItem(nextItem, true)
                }
                return true
            }
        }
    }

    override fun onItemClick(holder: ClickableViewHolder) {
        // Clicks are dropped while ClickGuard blocks. After the first handled click,
        // pendingDismiss makes the dialog ignore later ones.
        if (!ClickGuard.isBlocked()) {
            val entry = holder.data as CityInfo
            val menu = target as LocationMenuDialog
            if (!menu.pendingDismiss) {
                val group = menu.menuData.request
                // Picking the candidate that is already current skips the update, but the menu is
                // still dismissed.
                if (!Objects.equals(group.name, entry.name)) {
                    val items = group.getCandidates()
                    val slot = group.id
                    val city = CityListManager.findCityById(slot)
                    // Nothing is updated when no city has the request's id.
                    if (city != null) {
                        CityListManager.requestUpdate(entry, items, true, city.request.currentLocation, slot, null)
                    }
                }
                menu.dismiss()
                menu.pendingDismiss = true
            }
        }
    }

    override fun bindAdView(adView: Any?) {
        when (type) {
            // ERROR_CREATE_FAILED only stores the holder. Every other type sets up the native ad
            // layout held in target.
            ERROR_CREATE_FAILED -> {
                val result = adView as AdViewHolder
                (target as AdsHelper).openAdHolder = result
            }
            else -> {
                val layout = target as NativeAdsLayoutW1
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
}
