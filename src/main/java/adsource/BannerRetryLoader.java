package adsource;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.adcore.AdLoadListener;

import banner.BaseBannerAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Called with the error text of a failed banner load: the banner is requested once more (retries
 * counts the repeats so far), and a second failure goes to the callback.
 */
public final class BannerRetryLoader implements Function1<Object, Unit> {
    /** How often a failed banner is requested again. */
    public static final int MAX_RETRIES = 1;

    public final BaseBannerAd banner;
    public final Context context;
    public final ViewGroup container;
    public final View adView;
    public final int padding;
    public final int radius;
    public final int closePadding;
    public final AdLoadListener callback;
    public final int retries;

    public BannerRetryLoader(BaseBannerAd banner, Context context, ViewGroup container, View adView, int padding,
            int radius, int closePadding, AdLoadListener callback, int retries) {
        this.banner = banner;
        this.context = context;
        this.container = container;
        this.adView = adView;
        this.padding = padding;
        this.radius = radius;
        this.closePadding = closePadding;
        this.callback = callback;
        this.retries = retries;
    }

    @Override
    public Unit invoke(Object error) {
        // A container released meanwhile is not filled again.
        if (retries < MAX_RETRIES && banner.containers.contains(container)) {
            banner.loadAd(container, adView, padding, radius, closePadding, callback,
                    new BannerRetryLoader(banner, context, container, adView, padding, radius, closePadding,
                            callback, retries + 1));
        } else {
            callback.onAdFailedToLoad(String.valueOf(error));
        }
        return Unit.INSTANCE;
    }
}
