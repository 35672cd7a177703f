package ads.helper

import adcallback.AdLoadCallback
import android.content.Context
import android.view.ViewGroup
import app.adcore.AdLoadListener
import viewtypes.ViewTypeRegistry

/**
 * Outcome of a banner load from the provider at position index: a loaded banner goes to the
 * listener; a failure tries the next provider of iterator with the same placement, and only
 * the last provider's failure reaches the listener. An inactive listener hears nothing.
 */
class BannerChainCallback(
    @JvmField val listener: AdLoadCallback?,
    @JvmField val index: Int,
    @JvmField val helper: AdsHelper,
    @JvmField val context: Context,
    @JvmField val iterator: ListIterator<ViewTypeRegistry>,
    @JvmField val container: ViewGroup,
    @JvmField val strategy: Int,
    @JvmField val scenario: String,
    @JvmField val padding: Int,
    @JvmField val radius: Int,
    @JvmField val closePadding: Int
) : AdLoadListener {

    override fun onAdLoaded(ad: Any?) {
        if (listener != null && listener.isActive) {
            listener.onLoaded(ad)
        }
    }

    override fun onAdFailedToLoad(error: String) {
        if (iterator.hasNext()) {
            helper.loadBannerFrom(
                context, iterator, container, strategy, scenario, padding, radius, closePadding, listener
            )
        } else if (listener != null && listener.isActive) {
            listener.onFailed("provider $index: $error")
        }
    }
}
