package saleview

import fenvaro.iab.lib.vip.cos_view.KuxunVipSaleBannerView3
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Runs while a sale counts down in [KuxunVipSaleBannerView3]: every few seconds the discount text and the
 * countdown swap places through the view's in/out animation. Cancelled when the next store
 * arrives.
 */
class BannerSwitchCoroutine(private val view: KuxunVipSaleBannerView3) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            delay(3000L)
            // The more opaque of the two is the one showing; the other one comes in.
            if (view.tvCountdown!!.alpha < view.tvDiscount!!.alpha) {
                view.inTv = view.tvCountdown!!
                view.outTv = view.tvDiscount!!
            } else {
                view.inTv = view.tvDiscount!!
                view.outTv = view.tvCountdown!!
            }
            view.inOutAnimator.start()
        }
    }
}
