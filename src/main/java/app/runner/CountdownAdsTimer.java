/*
 * Drives a countdown display on an ad layout: each second it rewrites a text view as hours :
 * minutes : seconds, and when time runs out it hides that view. The kind passed in decides which
 * layout type the held view is cast to. Kind and view type must match, or the first callback
 * throws ClassCastException.
 */
package app.runner;

import android.os.CountDownTimer;
import android.view.View;

import fenvaro.app.weather.weather_01.cos_view.NativeAdsLayoutW1;
import fenvaro.app.weather.weather_01.cos_view.NativeAdsLayoutWelcomePage;
import fenvaro.lib.weather.base.base_view.ads._BaseAdsView;

import java.util.Locale;

public final class CountdownAdsTimer extends CountDownTimer {
    public final int kind;
    public final _BaseAdsView adsView;

    public CountdownAdsTimer(_BaseAdsView adsView, long millisInFuture, int kind) {
        // Ticks every 1000 ms, so the text updates once per second.
        super(millisInFuture, 1000);
        this.kind = kind;
        this.adsView = adsView;
    }

    @Override
    public final void onFinish() {
        // Kind 0 expects NativeAdsLayoutW1; every other kind expects NativeAdsLayoutWelcomePage.
        switch (kind) {
            case 0:
                // Layouts without a countdown view are left untouched.
                if (((NativeAdsLayoutW1) adsView).countdownTextView != null) {
                    ((NativeAdsLayoutW1) adsView).countdownTextView.setVisibility(View.GONE);
                }
                break;
            default:
                if (((NativeAdsLayoutWelcomePage) adsView).countdownTextView != null) {
                    ((NativeAdsLayoutWelcomePage) adsView).countdownTextView.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        _BaseAdsView adsView = this.adsView;
        switch (kind) {
            case 0: {
                NativeAdsLayoutW1 adsLayout = (NativeAdsLayoutW1) adsView;
                if (adsLayout.countdownTextView != null) {
                    // Splits the remaining time into whole units by repeated subtraction; for
                    // 3,723,000 ms this gives 1 h, 2 min, 3 s and the text 01 : 02 : 03. Locale.US
                    // keeps the digits ASCII whatever the device locale, and more than 99 hours
                    // simply prints wider.
                    long hours = millisUntilFinished / 3600000L;
                    long minutes = (millisUntilFinished - 3600000L * hours) / 60000L;
                    long seconds = ((millisUntilFinished - (3600000L * hours)) - 60000L * minutes) / 1000L;
                    adsLayout.countdownTextView.setText(String.format(Locale.US, "%02d : %02d : %02d", hours, minutes, seconds));
                    adsLayout.countdownTextView.setVisibility(View.VISIBLE);
                }
                break;
            }
            default: {
                NativeAdsLayoutWelcomePage adsLayout = (NativeAdsLayoutWelcomePage) adsView;
                if (adsLayout.countdownTextView != null) {
                    long hours = millisUntilFinished / 3600000L;
                    long minutes = (millisUntilFinished - 3600000L * hours) / 60000L;
                    long seconds = ((millisUntilFinished - (3600000L * hours)) - 60000L * minutes) / 1000L;
                    adsLayout.countdownTextView.setText(String.format(Locale.US, "%02d : %02d : %02d", hours, minutes, seconds));
                    adsLayout.countdownTextView.setVisibility(View.VISIBLE);
                }
                break;
            }
        }
    }
}
