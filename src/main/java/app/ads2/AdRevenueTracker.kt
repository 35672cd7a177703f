/*
 * Process-wide singleton that holds the application context, preferences opened lazily on first
 * use, and a delayed revenue milestone check. The context must be assigned before getPrefs is
 * first called, because the lazy initializer reads it and an unset lateinit throws. Revenue
 * updaters synchronize on this same object, so the check's synchronized block reads the total
 * while no update is part-way through.
 */
package app.ads2

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay

public object AdRevenueTracker {

    lateinit var context: Context

    /**
     * Opened once, on the first getPrefs call, using the package name as the preferences file
     * name.
     */
    private val prefs: Lazy<SharedPreferences> = lazy {
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
    }

    val pendingKeys: kotlin.collections.MutableSet<kotlin.Any?> = LinkedHashSet()

    val lock = kotlinx.coroutines.sync.Semaphore(1)

    var counter: Int = 0

    fun getPrefs(): SharedPreferences {
        return prefs.value
    }

    // After 30 seconds, logs milestone events once the accumulated revenue exceeds $0.10 and $0.50.
    suspend fun checkRevenueAfterDelay(savedOpenTime: Int) {
        // Suspends the caller for 30 seconds without blocking a thread.
        delay(30_000)
        synchronized(this) {
            val total = getPrefs().getLong("Ads_Revenue_All", 0)
            // Totals are in micros, so 100,000 means $0.10. The comparison is strict, so exactly
            // 100,000 does not log. A total of 600,000 passes both checks and logs both events,
            // each with value 0.6.
            if (total > 100_000) {
                val bundle = Bundle()
                bundle.putDouble("value", total / 1_000_000.0)
                bundle.putString("currency", "USD")
                // The event name embeds the open count; a count of 3 gives
                // "Ads_Revenue_OpenTime3_above010".
                FirebaseAnalytics.getInstance(context).logEvent("Ads_Revenue_OpenTime" + savedOpenTime + "_above010", bundle)
            }
            if (total > 500_000) {
                val bundle = Bundle()
                bundle.putDouble("value", total / 1_000_000.0)
                bundle.putString("currency", "USD")
                FirebaseAnalytics.getInstance(context).logEvent("Ads_Revenue_OpenTime" + savedOpenTime + "_above050", bundle)
            }
        }
    }

    /**
     * The SupervisorJob keeps a failing child coroutine from cancelling its siblings or the scope.
     */
    val scope: CoroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
}
