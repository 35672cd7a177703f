/*
 * Base class for providers that load an interstitial ad and keep it in interstitialAd, which
 * InterstitialLoadCallback sets when loading succeeds. Subclasses supply the ad unit IDs, and the
 * providers shown here read them through lookupString.
 */
package app.ads

import android.app.Application
import android.content.Context

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd

import ads.helper.InterstitialChainCallback as ItemAdapter

import app.adbase.AdProvider
import features.AppFeatures as AdIdSource
import app.adcore.AdLoadListener
import app.callback.ResultCallback

import net.fenvaro.android.xmlparser.application.AbstractApplication

abstract class InterstitialAdProvider : AdProvider() {

    var interstitialAd: InterstitialAd? = null

    final override fun loadAd(
        context: Context,
        adUnitId: String,
        listener: AdLoadListener?,
        failureCallback: ResultCallback
    ) {
        val request = AdRequest.Builder().build()
        // listener is cast to ItemAdapter, so null passes but a listener of any other type throws
        // ClassCastException.
        val loadCallback = InterstitialLoadCallback(
            failureCallback,
            this,
            listener as ItemAdapter?
        )
        InterstitialAd.load(context, adUnitId, request, loadCallback)
    }

    /**
     * Returns an empty string unless the application context is an Application implementing
     * AdIdSource, which is then cast to AbstractApplication for the lookup.
     */
    fun lookupString(context: Context, group: Int, key: Int): String {
        return if (context.applicationContext is Application) {
            val application = context.applicationContext as Application
            if (application is AdIdSource) {
                (application as AbstractApplication).getConfigString(group, key)
            } else {
                ""
            }
        } else {
            ""
        }
    }
}
