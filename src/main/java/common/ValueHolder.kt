package common

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import fenvaro.iab.lib.vip.KuxunVipApi
import kotlinx.coroutines.launch

/**
 * Activity lifecycle callbacks of the VIP module (kind 2): each time an activity of the app comes
 * to the front, the purchases are read again, so a purchase or refund made elsewhere shows.
 */
class ValueHolder(@JvmField val kind: Int) : Application.ActivityLifecycleCallbacks {

    override fun onActivityResumed(activity: Activity) {
        val api = KuxunVipApi.instance ?: return
        if (activity is LifecycleOwner) {
            activity.lifecycleScope.launch { api.refreshVip() }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
