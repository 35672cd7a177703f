/*
 * Handles the result of an interstitial load. Failure text goes to failureCallback. Success stores
 * the ad on its provider and passes it to every listener registered with AdLoadedDispatcher.
 */
package app.ads

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

import ads.helper.InterstitialChainCallback as ItemAdapter

import app.adevents.AdLoadedDispatcher
import app.callback.ResultCallback

import java.util.ArrayList

class InterstitialLoadCallback(
    val failureCallback: ResultCallback,
    val provider: InterstitialAdProvider,
    itemAdapter: ItemAdapter?
) : InterstitialAdLoadCallback() {

    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        val msg = error.toString()
        failureCallback.invoke(msg)
    }

    override fun onAdLoaded(ad: InterstitialAd) {
        super.onAdLoaded(ad)
        // Stored before the listeners run, so they already see provider.interstitialAd set.
        provider.interstitialAd = ad
        @Suppress("UNCHECKED_CAST")
        val listeners = AdLoadedDispatcher.instance.listeners as ArrayList<ResultCallback>
        for (callback in listeners) {
            callback.invoke(ad)
        }
        // Cleared only on success, after every listener has been called.
        provider.isLoading = false
    }
}
