/*
 * Ignores each incoming Int and emits every value from a fresh flow, in which a new
 * DiscountScheduler collects discounts for outerApi.
 */
package fenvaro.iab.lib.vip

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

internal class KuxunVipApiFlatMapLatest1(
    private val outerApi: KuxunVipApi,
) : suspend (FlowCollector<Any?>, Int) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, value: Int) {
        collector.emitAll(flow { DiscountScheduler(outerApi).collectDiscounts(this) })
    }

}
