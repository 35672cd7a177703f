package ads.helper;

import android.app.Activity;

import androidx.work.impl.model.c_2;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import kotlin.jvm.internal.Ref;

/**
 * Called once the consent information is up to date: shows the consent form when one is required,
 * and when the form is done (or not needed) starts the ads if consent now allows them.
 */
public final class ConsentUpdateListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    /** Whether the app-open ad is loaded after the form; false for an AdsApplication. */
    public final Ref.BooleanRef loadAppOpenAd;
    public final AdsHelper adsHelper;
    public final Activity activity;
    /** Starts the ads (warm-up done here, then {@code i()}). */
    public final c_2 writer;
    public final int kind;

    public ConsentUpdateListener(Ref.BooleanRef loadAppOpenAd, AdsHelper adsHelper, Activity activity,
                                 c_2 writer, int kind) {
        this.loadAppOpenAd = loadAppOpenAd;
        this.adsHelper = adsHelper;
        this.activity = activity;
        this.writer = writer;
        this.kind = kind;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, formError -> {
            // Same start as after the request in TaskRunner kind 11: adsLoading lets only the
            // first caller warm up the WebView and start the ads.
            if (adsHelper.canShowAds() && !adsHelper.adsLoading.getAndSet(true)) {
                adsHelper.warmUpWebView();
                writer.i();
            }
            if (loadAppOpenAd.element) {
                AdsHelper.loadAppOpenIfAllowed(adsHelper);
            }
        });
    }
}
