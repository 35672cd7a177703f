package saleview

import fenvaro.iab.lib.vip.cos_view.KuxunVipSaleBaseView
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the sale states into [view] for as long as the view stays attached.
 */
class CollectSaleStoreCoroutine(private val view: KuxunVipSaleBaseView) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        view.collectSaleMsg()
    }
}
