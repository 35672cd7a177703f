package adlisteners

import android.content.Context
import app.ads2.AdRevenueTracker
import app.ads2.ImpressionRevenueTask
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.ResponseInfo
import kotlinx.coroutines.launch

/**
 * Paid-event listener of one loaded ad: each paid impression is logged and counted by an
 * ImpressionRevenueTask in the revenue tracker's scope. responseInfoProvider is read only then.
 */
class AdPaidEventListener(
    @JvmField val context: Context,
    @JvmField val adType: String,
    @JvmField val adUnitId: String?,
    @JvmField val responseInfoProvider: () -> ResponseInfo?
) : OnPaidEventListener {

    override fun onPaidEvent(value: AdValue) {
        AdRevenueTracker.scope.launch(block = ImpressionRevenueTask(value, this))
    }
}
