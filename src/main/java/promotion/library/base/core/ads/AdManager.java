package promotion.library.base.core.ads;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.nativead.NativeAd;

import adsource.NativeAdSource;
import banner.AdaptiveBannerAd;

import net.fenvaro.android.xmlparser.application.AbstractApplication;

/**
 * The older version's ad loader: puts a banner or a native ad into a container, with the unit ids
 * of the program's banner and native placements.
 */
public final class AdManager {
    private static AdManager instance;

    /** The banner placement whose size and unit id the banners use. */
    public final AdaptiveBannerAd bannerAd = new AdaptiveBannerAd();

    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * Creates a screen-wide banner and loads it; it is put into the container once an ad has
     * loaded. The caller destroys the returned view.
     */
    public AdView createBannerAd(Context context, final ViewGroup container) {
        final AdView adView = new AdView(context);
        adView.setAdSize(bannerAd.getAdSize(context));
        bannerAd.prepareAdView(context, adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                container.removeAllViews();
                container.addView(adView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
        return adView;
    }

    /**
     * The same banner as createBannerAd.
     */
    public AdView loadBanner(Context context, ViewGroup container) {
        return createBannerAd(context, container);
    }

    /**
     * Puts a native ad view into the container and loads an ad of the native placement into it.
     * Without a configured unit id nothing is loaded. style names the older version's native
     * layout; the SDK's native ad view has a single look.
     */
    public UnifiedNativeAdView createNativeAd(Context context, ViewGroup container, int style) {
        final UnifiedNativeAdView adView = new UnifiedNativeAdView(context);
        container.removeAllViews();
        container.addView(adView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        String unitId = "";
        Context app = context.getApplicationContext();
        if (app instanceof AbstractApplication) {
            unitId = ((AbstractApplication) app).getConfigString(4628, NativeAdSource.UNIT_ID_KEY);
        }
        if (!TextUtils.isEmpty(unitId)) {
            new AdLoader.Builder(context, unitId)
                    .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd ad) {
                            adView.setNativeAd(ad);
                        }
                    })
                    .build()
                    .loadAd(new AdRequest.Builder().build());
        }
        return adView;
    }
}
