package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import fenvaro.iab.lib.vip.BillingManager
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import purchase.PurchaseWrapper

/**
 * Receives the purchases that a billing flow completed: each bought one is reported to analytics,
 * then the purchases are read again, which acknowledges them and stores the VIP status.
 */
class PurchaseUpdateHandler(private val manager: BillingManager) : PurchasesUpdatedListener {

    private val scope = MainScope()

    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        // A cancelled or failed flow changes nothing.
        if (result.responseCode != BillingClient.BillingResponseCode.OK || purchases == null) {
            return
        }
        scope.launch {
            for (purchase in purchases) {
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    manager.reportPurchase(PurchaseWrapper(purchase))
                }
            }
            manager.refreshVipStatus()
        }
    }
}
