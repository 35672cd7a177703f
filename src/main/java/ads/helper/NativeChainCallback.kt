package ads.helper

import adcallback.AdLoadCallback
import android.content.Context
import app.adcore.AdLoadListener
import fenvaro.lib.weather.base.base_view.ads._BaseAdsView
import viewtypes.ViewTypeRegistry

/**
 * Outcome of a native load from the provider at position index: a loaded ad goes to the
 * listener; a failure tries the next provider of iterator with the same placement, and only the
 * last provider's failure reaches the listener. An inactive listener hears nothing.
 */
class NativeChainCallback(
    @JvmField val listener: AdLoadCallback?,
    @JvmField val index: Int,
    @JvmField val helper: AdsHelper,
    @JvmField val context: Context,
    @JvmField val iterator: ListIterator<ViewTypeRegistry>,
    @JvmField val container: _BaseAdsView,
    @JvmField val strategy: Int,
    @JvmField val scenario: String,
    @JvmField val padding: Int,
    @JvmField val radius: Int
) : AdLoadListener {

    override fun onAdLoaded(ad: Any?) {
        if (listener != null && listener.isActive) {
            listener.onLoaded(ad)
        }
    }

    override fun onAdFailedToLoad(error: String) {
        if (iterator.hasNext()) {
            helper.loadNativeAd(context, iterator, container, strategy, scenario, padding, radius, listener)
        } else if (listener != null && listener.isActive) {
            listener.onFailed("provider $index: $error")
        }
    }
}
