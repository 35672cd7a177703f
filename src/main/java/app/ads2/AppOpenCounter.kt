/*
 * Increments a persisted app-open count; on the third open only, it suspends for the delayed
 * revenue milestone check.
 */
package app.ads2

@Suppress("unused")
object AppOpenCounter {

    suspend fun count() {
        val count = AdRevenueTracker.getPrefs().getInt("AppOpenTime", 0) + 1
        AdRevenueTracker.getPrefs().edit().putInt("AppOpenTime", count).apply()
        when (count) { 3 -> AdRevenueTracker.checkRevenueAfterDelay(count) }
    }
}
