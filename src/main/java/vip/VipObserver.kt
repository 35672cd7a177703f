package vip

import android.view.View
import androidx.lifecycle.Observer
import fenvaro.app.weather.weather_01.cos_view.NativeAdsLayoutW1
import fenvaro.app.weather.weather_01.cos_view.NativeAdsLayoutWelcomePage
import salestore.CountdownSaleStore

/**
 * Follows the VIP offers (KuxunVipApi.asLiveData) in a native ads layout's "remove ads" offer:
 * while a sale counts down, its discount and a countdown to its end are shown; otherwise both are
 * hidden. Kind 3 serves a NativeAdsLayoutW1, kind 4 a NativeAdsLayoutWelcomePage.
 */
class VipObserver(
    @JvmField val layout: Any,
    @JvmField val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val sale = value as? CountdownSaleStore
        val endTime = sale?.endTime
        val counting = sale != null && sale.isCountingDown() && endTime != null
        if (kind == 3) {
            val view = layout as NativeAdsLayoutW1
            show(view.discountTextView, if (counting) sale!!.discountText() else null)
            if (counting) {
                view.setTimer(endTime!!)
            } else {
                view.timer?.cancel()
                view.countdownTextView?.visibility = View.GONE
            }
        } else {
            val view = layout as NativeAdsLayoutWelcomePage
            show(view.discountTextView, if (counting) sale!!.discountText() else null)
            if (counting) {
                view.setTimer(endTime!!)
            } else {
                view.timer?.cancel()
                view.countdownTextView?.visibility = View.GONE
            }
        }
    }

    /** Shows text in textView, or hides it when there is no text. */
    private fun show(textView: android.widget.TextView?, text: String?) {
        if (textView == null) return
        if (text.isNullOrEmpty()) {
            textView.visibility = View.GONE
        } else {
            textView.text = text
            textView.visibility = View.VISIBLE
        }
    }
}
