package banner

import android.view.View
import kotlinx.coroutines.delay

/**
 * Runs while a sale counts down: every few seconds the discount text and the countdown swap
 * places. The more opaque of the two is the one showing; [swap] gets the one that comes in, then
 * the one that goes out, and starts the view's in/out animation. Runs until cancelled, when the
 * next store arrives.
 */
suspend fun switchSaleTexts(discount: View, countdown: View, swap: (View, View) -> Unit) {
    while (true) {
        delay(3000L)
        if (countdown.alpha < discount.alpha) {
            swap(countdown, discount)
        } else {
            swap(discount, countdown)
        }
    }
}
