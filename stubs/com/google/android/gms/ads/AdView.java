package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/**
 * Stand-in for the AdMob SDK's banner view. A load gets no fill: the listener hears
 * onAdFailedToLoad on the main thread and the view stays empty.
 */
public final class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private OnPaidEventListener onPaidEventListener;
    private final Audio audio = new Audio();

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    /** No ad was ever filled, so there is no response to describe. */
    public ResponseInfo getResponseInfo() {
        return null;
    }

    /** Requests a banner: the request gets no fill. */
    public void loadAd(AdRequest request) {
        final AdListener listener = adListener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdFailedToLoad(new LoadAdError(3, "No fill.", "com.google.android.gms.ads"));
                }
            }
        });
    }

    /** Drops the listeners; the view holds nothing else. */
    public void destroy() {
        adListener = null;
        onPaidEventListener = null;
        removeAllViews();
    }

    /** The banner's sound settings. */
    public Audio zza() {
        return audio;
    }

    /**
     * Sound of the banner's video ads; no ad plays here, so there is nothing to mute.
     */
    public static final class Audio {
        public void mute(boolean muted) {
        }
    }
}
