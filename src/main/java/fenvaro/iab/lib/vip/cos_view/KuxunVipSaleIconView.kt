/*
 * Shows a compact sale icon that swaps a discount label and a countdown with the same
 * slide-and-fade animation as the banner. Construction leaves the discount visible and the
 * countdown transparent, with inTv and outTv already assigned, so the animator can run at any
 * time. A counting-down sale starts the timer and, given a lifecycle owner, launches
 * IconSwitchCoroutine. A stopped countdown sale or any other state goes through showDiscount.
 * Every state change first cancels the previous switching job.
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

import saleview.IconSwitchCoroutine

import salestore.CountdownSaleStore
import salestore.SaleStore

class KuxunVipSaleIconView : KuxunVipSaleBaseView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes)

    // The layout has to be inflated before the views below are looked up.
    init {
        LayoutInflater.from(context).inflate(VipLayoutIds._kuxun_iab_vip_sale_icon_view, this)
    }

    /**
     * These two lookups carry no !!, so a missing id leaves them null instead of failing
     * construction.
     */
    private val ivBg = findViewById<ImageView>(VipViewIds._kuxun_iab_vip_sale_icon_iv_bg)
    private val ivFg = findViewById<ImageView>(VipViewIds._kuxun_iab_vip_sale_icon_iv_fg)
    private val ivText = findViewById<ImageView>(VipViewIds._kuxun_iab_vip_sale_icon_iv_text)!!
    private val divText = findViewById<View>(VipViewIds._kuxun_iab_vip_sale_icon_div_text)!!
    val tvDiscount = findViewById<TextView>(VipViewIds._kuxun_iab_vip_sale_icon_tv_discount)!!
    val tvCountdown = findViewById<_CountdownView>(VipViewIds._kuxun_iab_vip_sale_icon_tv_countdown)!!
    lateinit var inTv: View
    lateinit var outTv: View
    /**
     * Each frame feeds animatedFraction to animateInOut for the current inTv and outTv.
     */
    val inOutAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 450
        addUpdateListener { animation -> animateInOut(this@KuxunVipSaleIconView, animation) }
    }
    private var switchJob: Job? = null

    /**
     * Alpha 1 and 0 here match the animator's end state: discount shown, countdown hidden.
     */
    init {
        ivText.visibility = View.GONE
        divText.visibility = View.GONE
        tvDiscount.alpha = 1f
        inTv = tvDiscount
        tvCountdown.alpha = 0f
        outTv = tvCountdown
    }

    override suspend fun onStoreChanged(store: SaleStore?) {
        // Cancelling first leaves at most one switching coroutine from this view running.
        switchJob?.cancel(null)
        if (store is CountdownSaleStore) {
            tvDiscount.text = store.discountText()
            val end = store.endTime
            if (store.isCountingDown() && end != null) {
                // The remaining time is endTime minus now, e.g. an endTime 60000 ms ahead starts
                // the countdown at 60000.
                tvCountdown.start(end - System.currentTimeMillis())
                // Without a lifecycle owner, no switch coroutine starts and switchJob becomes
                // null.
                switchJob = findViewTreeLifecycleOwner()?.let {
                    it.lifecycleScope.launch(block = IconSwitchCoroutine(this))
                }
            } else {
                showDiscount()
            }
            ivText.visibility = View.VISIBLE
            divText.visibility = View.VISIBLE
        } else {
            // Non-countdown stores hide the text icon and divider, stop the countdown and bring
            // the discount back in.
            showDiscount()
            ivText.visibility = View.GONE
            divText.visibility = View.GONE
        }
    }

    // Stops the countdown, then brings the discount back in and moves the countdown out.
    private fun showDiscount() {
        tvCountdown.stop()
        inTv = tvDiscount
        outTv = tvCountdown
        // If the discount was already in, this replays the slide, starting it one view height
        // below at alpha 0.
        inOutAnimator.start()
    }

    companion object {
        // Slides outTv up while fading it out, and slides inTv up from below while fading it in.
        private fun animateInOut(
            view: KuxunVipSaleIconView,
            animator: ValueAnimator
        ) {
            // With f = 0.25 and 40 px tall views, outTv moves to -10 with alpha 0.75 and inTv to
            // +30 with alpha 0.25.
            val f = animator.animatedFraction
            view.outTv.translationY = -view.outTv.height * f
            view.outTv.alpha = 1 - f
            view.inTv.translationY = view.inTv.height * (1f - f)
            view.inTv.alpha = f
        }
    }
}
