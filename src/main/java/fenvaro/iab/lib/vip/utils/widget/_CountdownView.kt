/*
 * A text view that shows a countdown driven by a CountdownViewTimer; start replaces any running
 * timer with a new one for the given duration, and stop cancels and drops it.
 */
package fenvaro.iab.lib.vip.utils.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import countdown.CountdownViewTimer

class _CountdownView : AppCompatTextView {

    constructor(context: Context) : super(context)

    private var mCountDownTimer: CountdownViewTimer? = null

    fun start(millisInFuture: Long) {
        // Stopping first keeps at most one timer driving this view, so an earlier timer is
        // cancelled before the new one starts.
        stop()
        mCountDownTimer = CountdownViewTimer(this, millisInFuture)
        mCountDownTimer!!.start()
    }

    fun stop() {
        if (mCountDownTimer != null) {
            mCountDownTimer!!.cancel()
        }
        // The field is cleared even when it was already null, so repeated stop calls do nothing
        // further.
        mCountDownTimer = null
    }

    constructor(context: Context, attrs: AttributeSet?) : super(
        context, attrs
    )
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )
}
