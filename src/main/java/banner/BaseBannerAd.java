package banner;

import android.content.Context;
import android.graphics.Outline;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import app.adcore.AdLoadListener;

import adsource.BannerRetryLoader;

import holder.AdViewHolder;
import net.fenvaro.android.xmlparser.application.AbstractApplication;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A banner placement: the containers it serves and the banner loaded into each of them.
 */
public abstract class BaseBannerAd {
    /**
     * Configuration entry of the banner ad unit id. No entry is configured; 0 reads
     * none, so banners end in loadFromConfig's failure.
     */
    public static final int UNIT_ID_KEY = 0;

    /** The containers this placement was asked to fill. */
    public final ArrayList<ViewGroup> containers = new ArrayList<>();
    /** The banner shown in each container. */
    public final HashMap<ViewGroup, AdViewHolder> holders = new HashMap<>();
    /** The unit id as last read by requestUnitIds. */
    public String unitId = "";

    /** The banner size of this placement. */
    public abstract AdSize getAdSize(Context context);

    /** The banner unit id from the configuration, empty when none is configured. */
    public String getUnitId(Context context) {
        Context app = context.getApplicationContext();
        if (app instanceof AbstractApplication) {
            return ((AbstractApplication) app).getConfigString(4628, UNIT_ID_KEY);
        }
        return "";
    }

    /**
     * Gives adView this placement's unit id; returns the id (empty when none is configured) and
     * the view to place.
     */
    public Pair<String, View> prepareAdView(Context context, AdView adView) {
        String id = getUnitId(context);
        if (!TextUtils.isEmpty(id)) {
            adView.setAdUnitId(id);
        }
        return new Pair<>(id, adView);
    }

    /** Reads the unit id from the configuration again. */
    public void requestUnitIds(Context context) {
        unitId = getUnitId(context);
    }

    /**
     * Loads with the id that requestUnitIds found. With none the load ends: callback hears the
     * failure on the main thread.
     */
    public void loadFromConfig(Context context, ViewGroup container, View adView, int padding, int radius,
            int closePadding, final AdLoadListener callback) {
        if (TextUtils.isEmpty(unitId) || !(adView instanceof AdView)) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onAdFailedToLoad("No banner unit id configured");
                }
            });
            return;
        }
        ((AdView) adView).setAdUnitId(unitId);
        loadAd(container, adView, padding, radius, closePadding, callback,
                new BannerRetryLoader(this, context, container, adView, padding, radius, closePadding, callback, 0));
    }

    /**
     * Loads the banner of adView. A loaded banner replaces what the container showed, with padding
     * on every side (none when negative), corners rounded by radius and closePadding kept free
     * above it for the close button; callback hears its holder. A failed load goes to
     * unitCallback.
     */
    public void loadAd(final ViewGroup container, final View adView, final int padding, final int radius,
            final int closePadding, final AdLoadListener callback, final Function1<Object, Unit> unitCallback) {
        final AdView banner = (AdView) adView;
        banner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                AdViewHolder old = holders.remove(container);
                if (old != null && banner.getParent() != container) {
                    old.destroy();
                }
                AdViewHolder holder = new AdViewHolder(banner, banner);
                holders.put(container, holder);
                int edge = Math.max(padding, 0);
                banner.setPadding(edge, edge + Math.max(closePadding, 0), edge, edge);
                if (radius > 0) {
                    banner.setOutlineProvider(new ViewOutlineProvider() {
                        @Override
                        public void getOutline(View view, Outline outline) {
                            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
                        }
                    });
                    banner.setClipToOutline(true);
                }
                container.removeAllViews();
                container.addView(banner, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                callback.onAdLoaded(holder);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                unitCallback.invoke(error.toString());
            }
        });
        banner.loadAd(new AdRequest.Builder().build());
    }
}
