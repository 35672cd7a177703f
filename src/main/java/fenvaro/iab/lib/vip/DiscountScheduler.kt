/*
 * Pushes discount offers into a flow collector in timed phases, driven by stored preferences. A
 * new-user offer runs until 24 hours after first install. If the stored VIP flag is set after
 * that, one open-ended query ends the scheduling. Otherwise the New Year and Christmas windows are
 * checked once, then an endless cycle runs a regular query followed by a final-day old-user offer,
 * keeping the cycle end in "oldUserStartTime". Every query goes through pollOffer, which retries
 * with a growing wait until a product arrives or the deadline passes.
 */
package fenvaro.iab.lib.vip

import androidx.annotation.StringRes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import salestore.SaleStore
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.coroutines.coroutineContext

/**
 * 优惠推送逻辑
 */
class DiscountScheduler(private val repository: KuxunVipApi) {
    /**
     * 按时间推送优惠
     */
    suspend fun collectDiscounts(collector: FlowCollector<SaleStore>) {
        // 获取首次安装时间
        val firstInstallTime = withContext(Dispatchers.IO) {
            repository.preferences
                .getLong("firstInstallTime", FirstInstallTimeLambda(repository).invoke(this))
        }
        // Throws if the coroutine was cancelled during the IO read, so no offer is queried for a
        // cancelled collector.
        coroutineContext.ensureActive()
        // 新用户优惠，安装后24小时内有效
        pollOffer(
            repository,
            collector,
            1,
            firstInstallTime + 86400000,
            VipStringIds.kuxun_iab_DiscountForNewUser
        )
        // 等待优惠结束
        delay(
            firstInstallTime + 86400000 - System.currentTimeMillis()
        )
        // 如果是会员，无需进行优惠推送
        if (repository.preferences
                .getBoolean("isVipNow", false)
        ) {
            // Index 0 with no deadline: pollOffer keeps retrying until the repository returns a
            // product.
            pollOffer(repository, collector, 0, null, null)
            return
        }

        // 新年优惠
        collectSeasonalOffer(collector, repository, "0101", VipStringIds.kuxun_iab_DiscountInNewYearSales)
        // 圣诞节优惠
        collectSeasonalOffer(collector, repository, "1225", VipStringIds.kuxun_iab_DiscountInChristmasSales)

        // 循环推送优惠
        do {
            // 协程已取消则结束
            if (!coroutineContext.isActive) return

            // Each cycle queries index 0 until 24 hours before its end, then index 2 during the
            // last 24 hours; kotlinx delay returns at once for non-positive values, so waits on
            // ends already past do not block.
            val nowTime = System.currentTimeMillis()
            // 防止并发问题
            val endTime = synchronized(DiscountScheduler) {
                // 获取老用户优惠截止时间
                repository.preferences
                    .getLong("oldUserStartTime", firstInstallTime + 86400000L).let {
                        // The lock is the companion object, so every scheduler instance in the
                        // process serializes this read and update of the stored cycle end.
                        // Example: stored end T, now T + 2 days, elapsed time ≤ 9 days, so the new
                        // end is T + 9 days.
                        if (it < nowTime) {
                            // 距上次截止时间已过去多久
                            val cycle = nowTime - it
                            (it + if (cycle <= 777600000L) {
                                // 过去不超过9天，再加9天
                                777600000L
                            } else {
                                // 过去超过9天，则从第二天0时开始计算
                                val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                                // Formatting and reparsing without a time drops the clock part,
                                // giving local midnight today; adding 24 hours gives the next
                                // local midnight.
                                val nextTs = dateFormat.parse(
                                    dateFormat.format(Date(nowTime))
                                )!!.time + 86400000L
                                // Since it + (nextTs - it) equals nextTs, the new end is exactly
                                // the next local midnight.
                                nextTs - it
                            }).also { newEndTime ->
                                repository.preferences
                                    .edit().putLong("oldUserStartTime", newEndTime).apply()
                            }
                        } else it
                    }
            }

            // 查询优惠并推送
            pollOffer(
                repository,
                collector,
                0,
                endTime - 86400000L,
                null
            )
            // 等待优惠结束
            delay(endTime - 86400000L - System.currentTimeMillis())
            // 查询优惠并推送
            pollOffer(
                repository,
                collector,
                2,
                endTime,
                VipStringIds.kuxun_iab_DiscountForOldUser
            )
            // 等待优惠结束
            delay(endTime - System.currentTimeMillis())
        } while (true)
    }

    companion object {
        /**
         * The offer ends at local midnight after the given day and is active for the 48 hours
         * before that. Example: "0101" on 31 December gives a past end for this year, so next
         * year's end is used, which is within 48 hours.
         */
        private suspend fun collectSeasonalOffer(
            collector: FlowCollector<SaleStore>,
            repository: KuxunVipApi,
            dateStr: String,
            scTitleStrId: Int?
        ) {
            // 当前时间戳
            val nowTime = System.currentTimeMillis()
            // 优惠日期表现形式
            val dateSdf = SimpleDateFormat("yyyyMMdd", Locale.US)
            // 当前年份
            val nowDate = Calendar.getInstance()
            // Calendar and the formatter both use the default time zone.
            val nowYear = nowDate.get(Calendar.YEAR)

            // 当前年份的优惠结束时间
            var theEndTime =
                dateSdf.parse("$nowYear$dateStr")!!.time + 86400000L // 优惠在当天结束时截止
            // 如果当前年份优惠结束时间小于当前时间，推到下一年份
            if (theEndTime <= nowTime)
                theEndTime = dateSdf.parse("${nowYear + 1}$dateStr")!!.time + 86400000L
            // 当前时间处于优惠时间范围内，启动定时任务
            if (theEndTime - 172800000L <= nowTime && nowTime <= theEndTime) {
                // 查询优惠
                pollOffer(repository, collector, 2, theEndTime, scTitleStrId)
                // 等待优惠结束
                delay(theEndTime - System.currentTimeMillis())
            }
        }

        private suspend fun pollOffer(
            repository: KuxunVipApi,
            collector: FlowCollector<SaleStore>,
            specialPriceIndex: Int,
            timeMs: Long?,
            @StringRes
            scTitleStrId: Int?
        ) {
            // The wait before each attempt grows by one second: 0, 1 s, 2 s, and so on.
            var delayMs = 0L
            // A null deadline loops until a product is found; with a deadline, the method returns
            // without emitting once it passes.
            while (timeMs == null || System.currentTimeMillis() < timeMs) {
                delay(delayMs)
                val product = repository.queryVipInfo(
                    specialPriceIndex, timeMs, scTitleStrId
                )
                if (product != null) {
                    // Only the first product found is emitted per call.
                    collector.emit(product)
                    return
                }
                // 未查询到优惠信息，延长等待间隔后继续轮询，直到优惠结束
                delayMs += 1000L
            }
        }
    }
}
