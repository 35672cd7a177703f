package ads.helper;

import android.app.Activity;

import androidx.work.impl.model.c_2;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/**
 * Failure side of the consent update started at the main activity's start (TaskRunner kind 11). The consent state already stored decides: when
 * it allows ads, the first caller warms up the WebView and starts the ads through the writer, as
 * the success side (ConsentUpdateListener) does.
 */
public final class ConsentUpdateFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    /**
     * The consent writer (kind 6): b its Activity.
     */
    public final c_2 writer;

    public ConsentUpdateFailureListener(c_2 writer) {
        this.writer = writer;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        AdsHelper adsHelper = AdsHelper.Companion.getInstance(((Activity) writer.b).getApplication());
        if (adsHelper.canShowAds() && !adsHelper.adsLoading.getAndSet(true)) {
            adsHelper.warmUpWebView();
            writer.i();
        }
    }
}
