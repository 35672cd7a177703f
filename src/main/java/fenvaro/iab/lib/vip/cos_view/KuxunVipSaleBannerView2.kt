/*
 * Displays a second variant of the sale banner, which switches between a default icon and a
 * discount text with a countdown according to the given SaleStore. Every constructor inflates this
 * variant's layout, binds the same child ids, hides the text group and builds a 450 ms animator
 * that moves outTv and inTv. onStoreChanged cancels any earlier switch loop. Then it either starts
 * the countdown and launches SaleSwitchLoop2 with this view, or stops the countdown and animates
 * the discount text in.
 */
package fenvaro.iab.lib.vip.cos_view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import banner.SaleSwitchLoop2
import fenvaro.iab.lib.vip.R
import fenvaro.iab.lib.vip.utils.widget._CountdownView
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import salestore.CountdownSaleStore
import salestore.SaleStore

class KuxunVipSaleBannerView2 : KuxunVipSaleBaseView {

    /**
     * Inflating with this view as root makes the children findable immediately; each !! throws if
     * the layout has no view with that id.
     */
    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout._kuxun_iab_vip_sale_banner_view_2, this)
        ivDefault = findViewById(R.id._kuxun_iab_vip_sale_icon_iv_default)!!
        ivText = findViewById(R.id._kuxun_iab_vip_sale_icon_iv_text)!!
        divText = findViewById(R.id._kuxun_iab_vip_sale_icon_div_text)!!
        tvDiscount = findViewById(R.id._kuxun_iab_vip_sale_icon_tv_discount)!!
        tvCountdown = findViewById(R.id._kuxun_iab_vip_sale_icon_tv_countdown)!!
        ivText.isVisible = false
        divText.isVisible = false
        inOutAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 450L
            addUpdateListener(this@KuxunVipSaleBannerView2::updateInOutAnimation)
        }
    }

    /**
     * Repeats the one-argument constructor's steps, because with no primary constructor each
     * secondary constructor must assign every val field.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout._kuxun_iab_vip_sale_banner_view_2, this)
        ivDefault = findViewById(R.id._kuxun_iab_vip_sale_icon_iv_default)!!
        ivText = findViewById(R.id._kuxun_iab_vip_sale_icon_iv_text)!!
        divText = findViewById(R.id._kuxun_iab_vip_sale_icon_div_text)!!
        tvDiscount = findViewById(R.id._kuxun_iab_vip_sale_icon_tv_discount)!!
        tvCountdown = findViewById(R.id._kuxun_iab_vip_sale_icon_tv_countdown)!!
        ivText.isVisible = false
        divText.isVisible = false
        inOutAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 450L
            addUpdateListener(this@KuxunVipSaleBannerView2::updateInOutAnimation)
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout._kuxun_iab_vip_sale_banner_view_2, this)
        ivDefault = findViewById(R.id._kuxun_iab_vip_sale_icon_iv_default)!!
        ivText = findViewById(R.id._kuxun_iab_vip_sale_icon_iv_text)!!
        divText = findViewById(R.id._kuxun_iab_vip_sale_icon_div_text)!!
        tvDiscount = findViewById(R.id._kuxun_iab_vip_sale_icon_tv_discount)!!
        tvCountdown = findViewById(R.id._kuxun_iab_vip_sale_icon_tv_countdown)!!
        ivText.isVisible = false
        divText.isVisible = false
        inOutAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 450L
            addUpdateListener(this@KuxunVipSaleBannerView2::updateInOutAnimation)
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        LayoutInflater.from(context).inflate(R.layout._kuxun_iab_vip_sale_banner_view_2, this)
        ivDefault = findViewById(R.id._kuxun_iab_vip_sale_icon_iv_default)!!
        ivText = findViewById(R.id._kuxun_iab_vip_sale_icon_iv_text)!!
        divText = findViewById(R.id._kuxun_iab_vip_sale_icon_div_text)!!
        tvDiscount = findViewById(R.id._kuxun_iab_vip_sale_icon_tv_discount)!!
        tvCountdown = findViewById(R.id._kuxun_iab_vip_sale_icon_tv_countdown)!!
        ivText.isVisible = false
        divText.isVisible = false
        inOutAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 450L
            addUpdateListener(this@KuxunVipSaleBannerView2::updateInOutAnimation)
        }
    }

    private val ivDefault: ImageView
    private val ivText: ImageView
    private val divText: View
    val tvDiscount: TextView
    val tvCountdown: _CountdownView
    /**
     * Holds the loop launched for the current store so that the next call can cancel it; it is
     * null when nothing was launched.
     */
    private var switchJob: Job? = null
    /**
     * Set by onStoreChanged just before inOutAnimator starts. The update listener reads both
     * views, so running the animator before either is assigned throws.
     */
    lateinit var inTv: View
    lateinit var outTv: View
    val inOutAnimator: ValueAnimator

    override suspend fun onStoreChanged(store: SaleStore?) {
        // Cancelling first ensures that a loop left from the previous store stops swapping views
        // once a new store arrives.
        switchJob?.cancel()
        if (store is CountdownSaleStore) {
            tvDiscount.text = store.discountText()
            val v = store.endTime
            if (store.isCountingDown() && v != null) {
                // The remaining time is endTime minus the current time, in milliseconds; for
                // example, an end 90000 ms away gives start(90000).
                tvCountdown.start(v - System.currentTimeMillis())
                // Without a lifecycle owner, for example when the view is not yet attached, no
                // loop is launched and switchJob is null. A running loop also stops when the
                // owner's lifecycle is destroyed.
                switchJob = findViewTreeLifecycleOwner()?.let { it.lifecycleScope.launch(block = SaleSwitchLoop2(this)) }
            } else {
                tvCountdown.stop()
                inTv = tvDiscount
                outTv = tvCountdown
                inOutAnimator.start()
            }
            // Any CountdownSaleStore, whether counting down or not, swaps the default icon for the
            // text group.
            ivDefault.isVisible = false
            ivText.isVisible = true
            divText.isVisible = true
        } else {
            // Covers a null store and any store that is not a CountdownSaleStore. A countdown
            // left from an earlier sale stops.
            tvCountdown.stop()
            ivDefault.isVisible = true
            ivText.isVisible = false
            divText.isVisible = false
        }
    }

    // Slides outTv up and out while inTv slides up into place.
    private fun updateInOutAnimation(animator: ValueAnimator) {
        val v = animator.animatedFraction
        // With 40 px tall views at v = 0.5, outTv is at -20 px with alpha 0.5 and inTv is at +20
        // px with alpha 0.5. At v = 1, outTv reaches -40 px and is invisible, while inTv is at 0
        // and opaque.
        outTv.translationY = -(outTv.height * v)
        (1f - v).also {
            outTv.alpha = it
            inTv.translationY = inTv.height * it
        }
        inTv.alpha = v
    }

}
