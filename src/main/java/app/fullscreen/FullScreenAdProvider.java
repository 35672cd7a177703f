package app.fullscreen;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import app.adbase.AdProvider;
import app.adcore.AdLoadListener;

import features.AppFeatures;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A rewarded ad source: loads one rewarded ad and keeps it in ad until it is shown.
 */
public abstract class FullScreenAdProvider extends AdProvider {
    /** The loaded ad; null until a load succeeds and again once it has been shown. */
    public RewardedAd ad;
    /** True while the ad is on screen. */
    public boolean isShowing;

    /** Rewarded ads are loaded only while the app has ads switched on. */
    public boolean isAllowed(Context context) {
        return !(context instanceof AppFeatures) || ((AppFeatures) context).isFeatureEnabled();
    }

    @Override
    public void loadAd(Context context, String adUnitId, final AdLoadListener listener,
            final Function1<Object, Unit> failureCallback) {
        RewardedAd.load(context, adUnitId, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd loaded) {
                ad = loaded;
                isLoading = false;
                if (listener != null) {
                    listener.onAdLoaded(loaded);
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                failureCallback.invoke(error.toString());
            }
        });
    }
}
