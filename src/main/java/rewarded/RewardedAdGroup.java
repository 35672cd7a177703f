package rewarded;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;

import adcallback.FullScreenCallback;
import adformat.FullScreenAd;
import adgroup.AdGroup;

import app.fullscreen.FullScreenAdProvider;

/**
 * The rewarded sources of a provider (group 3), keyed 400 and 401; the provider's full-screen ads.
 */
public final class RewardedAdGroup extends AdGroup implements FullScreenAd {

    /** Whether any source holds a loaded ad. */
    @Override
    public boolean isLoaded() {
        for (int i = 0, size = ads.size(); i < size; i++) {
            if (((FullScreenAdProvider) ads.valueAt(i)).ad != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shows the first loaded ad not already on screen, with sound; the source drops it once it has
     * been shown, and callback hears the show and the close. False when no ad is ready.
     */
    @Override
    public boolean show(Activity activity, final FullScreenCallback callback) {
        for (int i = 0, size = ads.size(); i < size; i++) {
            final FullScreenAdProvider source = (FullScreenAdProvider) ads.valueAt(i);
            RewardedAd ad = source.ad;
            if (ad == null || source.isShowing) {
                continue;
            }
            ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdShowedFullScreenContent() {
                    MobileAds.setAppMuted(false);
                    if (callback != null) {
                        callback.onShown();
                    }
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    source.ad = null;
                    source.isShowing = false;
                    MobileAds.setAppMuted(true);
                    if (callback != null) {
                        callback.onClosed();
                    }
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError error) {
                    source.ad = null;
                    source.isShowing = false;
                    if (callback != null) {
                        callback.onClosed();
                    }
                }
            });
            source.isShowing = true;
            ad.show(activity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(RewardItem reward) {
                }
            });
            return true;
        }
        return false;
    }
}
