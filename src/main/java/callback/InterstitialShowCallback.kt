package callback

import ads.helper.AdsHelper
import android.app.Activity
import app.screen.ScreenOwner
import settings.OnCloseListener

/**
 * The owner of an interstitial shown by showInterstitial: once it is dismissed the listener is
 * told and, unless the show was made as the app closes (isApp), the next interstitial is loaded.
 */
class InterstitialShowCallback(
    @JvmField val listener: OnCloseListener?,
    @JvmField val isApp: Boolean,
    @JvmField val helper: AdsHelper,
    @JvmField val activity: Activity
) : ScreenOwner {

    override fun onDismissed() {
        listener?.onClose()
        if (!isApp) {
            AdsHelper.preloadInterstitial(helper, activity)
        }
    }
}
