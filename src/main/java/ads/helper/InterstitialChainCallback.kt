package ads.helper

import android.content.Context
import app.adcore.AdLoadListener
import viewtypes.ViewTypeRegistry

/**
 * Outcome of an interstitial load from the provider at position index. The loaded ad stays on its
 * source, where showInterstitial finds it; a failure tries the next provider of iterator.
 */
class InterstitialChainCallback(
    @JvmField val index: Int,
    @JvmField val helper: AdsHelper,
    @JvmField val context: Context,
    @JvmField val iterator: ListIterator<ViewTypeRegistry>
) : AdLoadListener {

    override fun onAdLoaded(ad: Any?) {
    }

    override fun onAdFailedToLoad(error: String) {
        if (iterator.hasNext()) {
            helper.loadInterstitial(context, iterator)
        }
    }
}
