package saleview

import banner.switchSaleTexts
import fenvaro.iab.lib.vip.cos_view.KuxunVipSaleIconView
import kotlinx.coroutines.CoroutineScope

/**
 * Runs while a sale counts down in [KuxunVipSaleIconView]: every few seconds the discount text and the
 * countdown swap places through the view's in/out animation ([switchSaleTexts]). Cancelled when
 * the next store arrives.
 */
class IconSwitchCoroutine(private val view: KuxunVipSaleIconView) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = switchSaleTexts(view.tvDiscount, view.tvCountdown) { inTv, outTv ->
        view.inTv = inTv
        view.outTv = outTv
        view.inOutAnimator.start()
    }
}
