/*
 * Runs at app startup through androidx.startup: it creates the shared MultiTypeHandler and
 * KuxunVipApi instances, then registers AppConstants.defaultHolder for activity lifecycle
 * callbacks, but only when the context is an Application.
 */
package fenvaro.iab.lib.vip.utils.startup

import android.app.Application
import android.content.Context
import app.constants.AppConstants
import fenvaro.iab.lib.vip.KuxunVipApi
import androidx.startup.Initializer
import app.ui.handler.MultiTypeHandler

class KuxunVipInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        MultiTypeHandler.instance = MultiTypeHandler(context, 14)
        KuxunVipApi.instance = KuxunVipApi(context)
        (context as? Application)?.registerActivityLifecycleCallbacks(
            AppConstants.defaultHolder
        )
    }

    /**
     * With no dependencies, androidx.startup does not wait for any other initializer before
     * calling create.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
