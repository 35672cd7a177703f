package ad

import ads.helper.AdsHelper
import android.content.Context
import app.adcore.AdLoadListener
import fenvaro.lib.weather.base.WeatherAppBase
import viewtypes.ViewTypeRegistry

/**
 * Outcome of a full-screen load from the provider at position index. Kind 1 is a rewarded load
 * (listener an adcallback.AdLoadCallback), kind 2 an app-open load (listener another
 * AdLoadListener). A loaded ad goes to the listener; a failure tries the next provider of
 * iterator, and only the last provider's failure reaches the listener.
 */
class AdLoadCallback(
    @JvmField val listener: Any?,
    @JvmField val index: Int,
    @JvmField val helper: AdsHelper,
    @JvmField val context: Context,
    @JvmField val iterator: ListIterator<ViewTypeRegistry>,
    @JvmField val kind: Int
) : AdLoadListener {

    override fun onAdLoaded(ad: Any?) {
        if (kind == 1) {
            val rewarded = listener as adcallback.AdLoadCallback?
            if (rewarded != null && rewarded.isActive) {
                rewarded.onLoaded(ad)
            }
        } else {
            (listener as AdLoadListener?)?.onAdLoaded(ad)
        }
    }

    override fun onAdFailedToLoad(error: String) {
        if (iterator.hasNext()) {
            if (kind == 1) {
                helper.loadRewardedAd(
                    context as WeatherAppBase,
                    iterator,
                    listener as adcallback.AdLoadCallback?
                )
            } else {
                helper.loadAppOpen(context, iterator, listener as AdLoadCallback?)
            }
            return
        }
        if (kind == 1) {
            val rewarded = listener as adcallback.AdLoadCallback?
            if (rewarded != null && rewarded.isActive) {
                rewarded.onFailed("provider $index: $error")
            }
        } else {
            (listener as AdLoadListener?)?.onAdFailedToLoad(error)
        }
    }
}
