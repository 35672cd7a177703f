/*
 * Attaches a paid-event listener to an ad object passed in as Any, with the integer type given at
 * construction deciding both the class to cast to and the format label. Each branch casts the
 * object and reads its ad unit id. It then hands AdPaidEventListener the context, the label, the
 * id and a method reference to getResponseInfo. Because a method reference is passed, the response
 * info is read only when the listener invokes it, not when the listener is attached.
 */
package app.ads2

import adlisteners.AdPaidEventListener
import android.content.Context
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.rewarded.RewardedAd

class AdPaidEventHandler(
    private val context: Context,
    private val type: Int
) : (Any) -> Unit {
    override fun invoke(adObj: Any) {
        // Mapping: 0 is AppOpen, 1 Banner, 2 Interstitial and 3 Rewarded. If adObj does not match
        // the class for its type, the cast throws ClassCastException.
        if (type == 0) {
            val ad = adObj as AppOpenAd
            val id = ad.adUnitId
            ad.setOnPaidEventListener(AdPaidEventListener(
                context,
                "AppOpen",
                id,
                ad::getResponseInfo
            ))
        } else if (type == 1) {
            val ad = adObj as AdView
            val id = ad.adUnitId
            ad.setOnPaidEventListener(AdPaidEventListener(
                context,
                "Banner",
                id,
                ad::getResponseInfo
            ))
        } else if (type == 2) {
            val ad = adObj as InterstitialAd
            val id = ad.adUnitId
            ad.setOnPaidEventListener(AdPaidEventListener(
                context,
                "Interstitial",
                id,
                ad::getResponseInfo
            ))
        } else if (type == 3) {
            val ad = adObj as RewardedAd
            val id = ad.adUnitId
            ad.setOnPaidEventListener(AdPaidEventListener(
                context,
                "Rewarded",
                id,
                ad::getResponseInfo
            ))
        } else {
            // Every other type value, including negatives, falls through to native. The native
            // branch passes null as the ad unit id because no id is read from NativeAd here.
            val ad = adObj as NativeAd
            ad.setOnPaidEventListener(AdPaidEventListener(
                context,
                "Native",
                null,
                ad::getResponseInfo
            ))
        }
    }
}
