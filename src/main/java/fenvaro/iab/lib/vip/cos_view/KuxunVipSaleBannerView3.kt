/*
 * Shows a sale banner that redraws itself on each sale state the base view delivers. A countdown
 * sale shows its discount text and starts the countdown, launching BannerSwitchCoroutine when a
 * lifecycle owner exists. A countdown sale that is not counting down stops the timer and animates
 * the discount in over the countdown. Any other state falls back to the default image. inTv and
 * outTv name the views the 450 ms animator moves, and both must be assigned before it starts,
 * since reading an unset lateinit throws.
 */
package fenvaro.iab.lib.vip.cos_view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope

import fenvaro.iab.lib.vip.VipLayoutIds
import fenvaro.iab.lib.vip.VipViewIds
import fenvaro.iab.lib.vip.utils.widget._CountdownView

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import saleview.BannerSwitchCoroutine

import salestore.CountdownSaleStore
import salestore.SaleStore

class KuxunVipSaleBannerView3 : KuxunVipSaleBaseView {
    // The layout has to be inflated before the views below are looked up.
    init {
        LayoutInflater.from(context).inflate(VipLayoutIds._kuxun_iab_vip_sale_banner_view_3, this)
    }

    /**
     * The !! makes construction fail at once if the inflated layout lacks any of these ids.
     */
    private val ivDefault = findViewById<ImageView>(VipViewIds._kuxun_iab_vip_sale_icon_iv_default)!!
    private val ivText = findViewById<ImageView>(VipViewIds._kuxun_iab_vip_sale_icon_iv_text)!!
    private val divText = findViewById<View>(VipViewIds._kuxun_iab_vip_sale_icon_div_text)!!
    val tvDiscount = findViewById<TextView>(VipViewIds._kuxun_iab_vip_sale_icon_tv_discount)!!
    val tvCountdown = findViewById<_CountdownView>(VipViewIds._kuxun_iab_vip_sale_icon_tv_countdown)!!
    lateinit var inTv: View
    lateinit var outTv: View
    /**
     * Runs the fraction from 0 to 1 over 450 ms, and each frame hands it to animateInOut with
     * whatever inTv and outTv hold at that moment.
     */
    val inOutAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 450
        addUpdateListener { animation -> animateInOut(this@KuxunVipSaleBannerView3, animation) }
    }
    /**
     * Kept so that the next state change can cancel the coroutine launched for a running
     * countdown.
     */
    private var switchJob: Job? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * The text icon and divider stay hidden until a countdown sale arrives.
     */
    init {
        ivText.visibility = View.GONE
        divText.visibility = View.GONE
    }

    override suspend fun onStoreChanged(store: SaleStore?) {
        // Cancelling first means at most one switching coroutine from this view runs, whichever
        // branch follows.
        switchJob?.cancel(null)
        if (store is CountdownSaleStore) {
            tvDiscount.text = store.discountText()
            val end = store.endTime
            if (store.isCountingDown() && end != null) {
                // Passes endTime minus the current wall-clock millis, so an endTime 90000 ms ahead
                // starts the countdown at 90000.
                tvCountdown.start(end - System.currentTimeMillis())
                // With no lifecycle owner, nothing is launched and switchJob becomes null.
                switchJob = findViewTreeLifecycleOwner()?.let {
                    it.lifecycleScope.launch(block = BannerSwitchCoroutine(this))
                }
            } else {
                tvCountdown.stop()
                // The discount becomes the incoming view and the countdown the outgoing one before
                // the animator reads them.
                inTv = tvDiscount
                outTv = tvCountdown
                inOutAnimator.start()
            }
            ivDefault.visibility = View.GONE
            ivText.visibility = View.VISIBLE
            divText.visibility = View.VISIBLE
        } else {
            tvCountdown.stop()
            ivDefault.visibility = View.VISIBLE
            ivText.visibility = View.GONE
            divText.visibility = View.GONE
        }
    }

    companion object {
        // Slides outTv up while fading it out, and slides inTv up from below while fading it in.
        private fun animateInOut(
            view: KuxunVipSaleBannerView3,
            animator: ValueAnimator
        ) {
            // With f = 0.5 and 40 px tall views, outTv sits at -20 with alpha 0.5 and inTv at +20
            // with alpha 0.5. At f = 1, inTv rests at 0 fully opaque.
            val f = animator.animatedFraction
            view.outTv.translationY = -view.outTv.height * f
            view.outTv.alpha = 1 - f
            view.inTv.translationY = view.inTv.height * (1f - f)
            view.inTv.alpha = f
        }
    }
}
