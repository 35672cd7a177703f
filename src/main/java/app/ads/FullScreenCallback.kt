/*
 * Routes full-screen ad events to one of three handlers chosen by kind: 0 pairs an
 * InterstitialAdProvider with a ScreenOwner, 1 pairs a FullScreenAdProvider with an optional
 * RadarPresenter, and any other value pairs an InterstitialHolder with c_2. On dismissal each
 * handler clears its stored ad reference before notifying. owner and target are cast to the types
 * kind implies, so a mismatched pair throws ClassCastException.
 */
package app.ads

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.MobileAds

import app.radar.RadarPresenter

import androidx.work.impl.model.c_2

import app.fullscreen.FullScreenAdProvider
import appopen.AdmobAppOpenAd as InterstitialHolder
import app.screen.ScreenOwner

class FullScreenCallback(
    val kind: Int,
    val owner: Any?,
    val target: Any?
) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        when (kind) {
            0 -> {
                super.onAdDismissedFullScreenContent()
                (target as InterstitialAdProvider).interstitialAd = null
                (owner as ScreenOwner).onDismissed()
            }
            1 -> {
                super.onAdDismissedFullScreenContent()
                (target as FullScreenAdProvider).ad = null
                // Mutes app audio after dismissal, undoing the unmute applied when a kind 1 ad
                // showed.
                MobileAds.setAppMuted(true)
                // Nullable cast, so a null owner just skips the notification.
                val presenter = owner as RadarPresenter?
                if (presenter != null) {
                    presenter.onAdDismissed()
                }
            }
            else -> {
                super.onAdDismissedFullScreenContent()
                val holder = owner as InterstitialHolder
                holder.ad = null
                holder.showing = false
                (target as c_2).s()
            }
        }
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        when (kind) {
            // Only kind 2 handles a failed show: it clears the holder as dismissal does and passes
            // the error text to c_2's l.
            2 -> {
                super.onAdFailedToShowFullScreenContent(error)
                val holder = owner as InterstitialHolder
                holder.ad = null
                holder.showing = false
                (target as c_2).l(error.toString())
            }
            else -> super.onAdFailedToShowFullScreenContent(error)
        }
    }

    override fun onAdShowedFullScreenContent() {
        when (kind) {
            1 -> {
                super.onAdShowedFullScreenContent()
                MobileAds.setAppMuted(false)
            }
            2 -> {
                super.onAdShowedFullScreenContent()
                (target as c_2).p()
            }
            else -> super.onAdShowedFullScreenContent()
        }
    }
}
