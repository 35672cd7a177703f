/*
 * Handles one paid ad event. It first logs Ad_Impression_Revenue with the value, currency,
 * precision and ad details. Then, for USD only, it updates several micro-denominated counters in
 * the shared preferences. Ads_Revenue_All only ever grows and is the total read by
 * AdRevenueTracker's delayed check. Each other counter accumulates until it reaches its threshold,
 * then logs an event with the accumulated amount and resets to zero. Each update runs in its own
 * block synchronized on AdRevenueTracker, so the read-add-write of a key is not interleaved with
 * another task's.
 */
package app.ads2

import adlisteners.AdPaidEventListener
import android.os.Bundle
import com.google.android.gms.ads.AdValue
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope

/**
 * adInfo supplies the context, the format label, the unit id and the response info provider used
 * in the logged event.
 */
class ImpressionRevenueTask(
    val adValue: AdValue,
    val adInfo: AdPaidEventListener,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Micros are millionths of the currency unit; 2,500 micros is logged as 0.0025.
        val micros = adValue.valueMicros
        val currency = adValue.currencyCode
        val bundle = Bundle()
        bundle.putDouble("value", micros / 1_000_000.0)
        bundle.putString("currency", currency)
        // Converts the integer precision code to a name; any code outside 0 to 3 becomes
        // "Invalid".
        bundle.putString("precisionType", when (adValue.precisionType) {
            0 -> "UNKNOWN"
            1 -> "ESTIMATED"
            2 -> "PUBLISHER_PROVIDED"
            3 -> "PRECISE"
            else -> "Invalid"
        })
        // The response info is fetched now, at event time. It may be null, in which case
        // transaction_id and ad_source are stored as null.
        val responseInfo = adInfo.responseInfoProvider.invoke()
        bundle.putString("transaction_id", responseInfo?.responseId)
        bundle.putString("ad_source", responseInfo?.loadedAdapterResponseInfo?.adSourceName)
        bundle.putString("ad_format", adInfo.adType)
        bundle.putString("ad_unit_name", adInfo.adUnitId)
        FirebaseAnalytics.getInstance(adInfo.context).logEvent("Ad_Impression_Revenue", bundle)

        // Non-USD revenue skips every counter, so amounts in different currencies never mix in one
        // total.
        synchronized(AdRevenueTracker) {
            if (currency == "USD") {
                // Worked example: a stored 8,000 plus 3,000 gives 11,000, which is at least
                // 10,000. The counter resets to 0 and Total_Ads_Revenue_001 is logged with 0.011.
                // The overshoot is reported, not carried into the next cycle.
                val totalRevenue = AdRevenueTracker.getPrefs().getLong("totalRevenueMicros", 0) + micros
                if (totalRevenue < 10_000L) { // $0.01 (10,000 micros) - จำนวนเงินที่ต้องการตรวจสอบ
                    AdRevenueTracker.getPrefs().edit().putLong("totalRevenueMicros", totalRevenue).apply()
                } else {
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background, so the next read in this process sees the reset.
                    AdRevenueTracker.getPrefs().edit().putLong("totalRevenueMicros", 0L).apply()
                    val eventBundle = Bundle()
                    eventBundle.putDouble("value", totalRevenue / 1_000_000.0)
                    eventBundle.putString("currency", "USD")
                    FirebaseAnalytics.getInstance(adInfo.context).logEvent("Total_Ads_Revenue_001", eventBundle)
                }
            }
        }
        // Lifetime total with no threshold and no reset; AdRevenueTracker compares it against its
        // $0.10 and $0.50 milestones.
        synchronized(AdRevenueTracker) {
            if (currency == "USD") {
                val value = AdRevenueTracker.getPrefs().getLong("Ads_Revenue_All", 0) + micros
                AdRevenueTracker.getPrefs().edit().putLong("Ads_Revenue_All", value).apply()
            }
        }
        
        synchronized(AdRevenueTracker) {
            if (currency == "USD") {
                // Same threshold as totalRevenueMicros but kept under a separate key, so the two
                // counters only stay in step while both start from the same value.
                val totalRevenue = AdRevenueTracker.getPrefs().getLong("Ads_Revenue_Per001", 0) + micros
                if (totalRevenue < 10_000L) { // $0.01 (10,000 micros) - จำนวนเงินที่ต้องการตรวจสอบ
                    AdRevenueTracker.getPrefs().edit().putLong("Ads_Revenue_Per001", totalRevenue).apply()
                } else {
                    AdRevenueTracker.getPrefs().edit().putLong("Ads_Revenue_Per001", 0L).apply()
                    val eventBundle = Bundle()
                    eventBundle.putDouble("value", totalRevenue / 1_000_000.0)
                    eventBundle.putString("currency", "USD")
                    FirebaseAnalytics.getInstance(adInfo.context).logEvent("Ads_Revenue_Per001", eventBundle)
                }
            }
        }
        
        synchronized(AdRevenueTracker) {
            if (currency == "USD") {
                // A single 25,000-micro impression on an empty counter passes the 20,000 threshold
                // at once and logs 0.025.
                val totalRevenue = AdRevenueTracker.getPrefs().getLong("Ads_Revenue_Per002", 0) + micros
                if (totalRevenue < 20_000L) { // $0.02 (20,000 micros) - จำนวนเงินที่ต้องการตรวจสอบ
                    AdRevenueTracker.getPrefs().edit().putLong("Ads_Revenue_Per002", totalRevenue).apply()
                } else {
                    AdRevenueTracker.getPrefs().edit().putLong("Ads_Revenue_Per002", 0L).apply()
                    val eventBundle = Bundle()
                    eventBundle.putDouble("value", totalRevenue / 1_000_000.0)
                    eventBundle.putString("currency", "USD")
                    FirebaseAnalytics.getInstance(adInfo.context).logEvent("Ads_Revenue_Per002", eventBundle)
                }
            }
        }
        
        synchronized(AdRevenueTracker) {
            if (currency == "USD") {
                // Same accumulate, log and reset pattern, with a 30,000-micro threshold.
                val totalRevenue = AdRevenueTracker.getPrefs().getLong("Ads_Revenue_Per003", 0) + micros
                if (totalRevenue < 30_000L) { // $0.03 (30,000 micros) - จำนวนเงินที่ต้องการตรวจสอบ
                    AdRevenueTracker.getPrefs().edit().putLong("Ads_Revenue_Per003", totalRevenue).apply()
                } else {
                    AdRevenueTracker.getPrefs().edit().putLong("Ads_Revenue_Per003", 0L).apply()
                    val eventBundle = Bundle()
                    eventBundle.putDouble("value", totalRevenue / 1_000_000.0)
                    eventBundle.putString("currency", "USD")
                    FirebaseAnalytics.getInstance(adInfo.context).logEvent("Ads_Revenue_Per003", eventBundle)
                }
            }
        }
        
        synchronized(AdRevenueTracker) {
            if (currency == "USD") {
                // Same pattern, with a 50,000-micro threshold.
                val totalRevenue = AdRevenueTracker.getPrefs().getLong("Ads_Revenue_Per005", 0) + micros
                if (totalRevenue < 50_000L) { // $0.05 (50,000 micros) - จำนวนเงินที่ต้องการตรวจสอบ
                    AdRevenueTracker.getPrefs().edit().putLong("Ads_Revenue_Per005", totalRevenue).apply()
                } else {
                    AdRevenueTracker.getPrefs().edit().putLong("Ads_Revenue_Per005", 0L).apply()
                    val eventBundle = Bundle()
                    eventBundle.putDouble("value", totalRevenue / 1_000_000.0)
                    eventBundle.putString("currency", "USD")
                    FirebaseAnalytics.getInstance(adInfo.context).logEvent("Ads_Revenue_Per005", eventBundle)
                }
            }
        }
        
        synchronized(AdRevenueTracker) {
            if (currency == "USD") {
                // Same pattern, with a 100,000-micro threshold.
                val totalRevenue = AdRevenueTracker.getPrefs().getLong("Ads_Revenue_Per010", 0) + micros
                if (totalRevenue < 100_000L) { // $0.10 (100,000 micros) - จำนวนเงินที่ต้องการตรวจสอบ
                    AdRevenueTracker.getPrefs().edit().putLong("Ads_Revenue_Per010", totalRevenue).apply()
                } else {
                    AdRevenueTracker.getPrefs().edit().putLong("Ads_Revenue_Per010", 0L).apply()
                    val eventBundle = Bundle()
                    eventBundle.putDouble("value", totalRevenue / 1_000_000.0)
                    eventBundle.putString("currency", "USD")
                    FirebaseAnalytics.getInstance(adInfo.context).logEvent("Ads_Revenue_Per010", eventBundle)
                }
            }
        }

        synchronized(AdRevenueTracker) {
            if (currency == "USD") {
                // Largest bucket: it logs once the accumulated USD revenue reaches 500,000 micros,
                // then restarts from zero.
                val totalRevenue = AdRevenueTracker.getPrefs().getLong("Ads_Revenue_Per050", 0) + micros
                if (totalRevenue < 500_000L) { // $0.50 (500,000 micros) - จำนวนเงินที่ต้องการตรวจสอบ
                    AdRevenueTracker.getPrefs().edit().putLong("Ads_Revenue_Per050", totalRevenue).apply()
                } else {
                    AdRevenueTracker.getPrefs().edit().putLong("Ads_Revenue_Per050", 0L).apply()
                    val eventBundle = Bundle()
                    eventBundle.putDouble("value", totalRevenue / 1_000_000.0)
                    eventBundle.putString("currency", "USD")
                    FirebaseAnalytics.getInstance(adInfo.context).logEvent("Ads_Revenue_Per050", eventBundle)
                }
            }
        }
    }
}
