/*
 * Provides three interstitial ad unit IDs, each read through lookupString from group 4628 with its
 * own key.
 */
package app.ads

import android.content.Context

class AdUnitIdProviderC : InterstitialAdProvider() {

    override fun getAdUnitIdOne(context: Context): String = lookupString(context, 4628, 5325)

    override fun getAdUnitIdTwo(context: Context): String = lookupString(context, 4628, 5326)

    override fun getAdUnitIdThree(context: Context): String = lookupString(context, 4628, 5324)
}
