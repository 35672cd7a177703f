package startup

import android.content.Context
import app.ads2.AdPaidEventHandler
import app.ads2.AdRevenueTracker
import app.ads2.AppOpenCounter
import app.adevents.AdLoadedDispatcher
import com.google.android.gms.ads.MobileAds
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope

/**
 * Starts the ads SDK off the main thread, then sets up the revenue tracking: the tracker's
 * context, the paid-event listener of every loaded interstitial, and this app open's count.
 * completion, when given, is resumed once all of it is done.
 */
class MobileAdsInitTask(
    @JvmField val context: Context,
    @JvmField val completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        MobileAds.initialize(context)
        AdRevenueTracker.context = context.applicationContext
        @Suppress("UNCHECKED_CAST")
        val listeners = AdLoadedDispatcher.instance.listeners as ArrayList<Any>
        synchronized(listeners) {
            if (listeners.none { it is AdPaidEventHandler }) {
                // Kind 2: the dispatcher hands on interstitial ads.
                listeners.add(AdPaidEventHandler(context.applicationContext, 2))
            }
        }
        AppOpenCounter.count()
        completion?.resume(Unit)
    }
}
