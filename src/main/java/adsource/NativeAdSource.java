package adsource;

import android.content.Context;
import android.graphics.Outline;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import app.adcore.AdLoadListener;
import app.promo.LayoutStyle;

import fenvaro.lib.weather.base.base_view.ads._BaseAdsView;

import holder.AdViewHolder;

import net.fenvaro.android.xmlparser.application.AbstractApplication;

import java.util.HashMap;

/**
 * A native ad placement laid out by its style: loads a native ad into an ads view and destroys it
 * again.
 */
public abstract class NativeAdSource {
    /**
     * Configuration entry of the native ad unit id. No entry is configured; 0 reads
     * none, so native loads end in a failure.
     */
    public static final int UNIT_ID_KEY = 0;

    public final LayoutStyle style;
    /** The ad shown in each ads view. */
    public final HashMap<_BaseAdsView, AdViewHolder> holders = new HashMap<>();

    protected NativeAdSource(LayoutStyle style) {
        this.style = style;
    }

    /** The native unit id from the configuration, empty when none is configured. */
    public String getUnitId(Context context) {
        Context app = context.getApplicationContext();
        if (app instanceof AbstractApplication) {
            return ((AbstractApplication) app).getConfigString(4628, UNIT_ID_KEY);
        }
        return "";
    }

    /**
     * Loads a native ad into container, laid out by the style with padding on every side (none
     * when negative) and corners rounded by radius; callback hears the ad's holder or the failure,
     * on the main thread.
     */
    public void load(final Context context, final _BaseAdsView container, String scenario, final int radius,
            final int padding, final AdLoadListener callback) {
        String unitId = getUnitId(context);
        if (TextUtils.isEmpty(unitId)) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onAdFailedToLoad("No native unit id configured");
                }
            });
            return;
        }
        new AdLoader.Builder(context, unitId)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd ad) {
                        callback.onAdLoaded(show(context, container, ad, radius, padding));
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        callback.onAdFailedToLoad(error.toString());
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /** Puts the style's layout for ad into container in place of what it showed. */
    public AdViewHolder show(Context context, _BaseAdsView container, NativeAd ad, final int radius, int padding) {
        destroy(container);
        View view = LayoutInflater.from(context).inflate(style.getLayoutResId(0f), container, false);
        int edge = Math.max(padding, 0);
        view.setPadding(edge, edge, edge, edge);
        if (radius > 0) {
            view.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View v, Outline outline) {
                    outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
                }
            });
            view.setClipToOutline(true);
        }
        container.removeAllViews();
        container.addView(view, style.createLayoutParams());
        AdViewHolder holder = new AdViewHolder(ad, view);
        holders.put(container, holder);
        return holder;
    }

    /** Destroys the ad shown in container, if any. */
    public void destroy(_BaseAdsView container) {
        AdViewHolder holder = holders.remove(container);
        if (holder != null) {
            holder.destroy();
        }
    }
}
