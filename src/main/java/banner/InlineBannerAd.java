package banner;

import android.content.Context;
import android.util.DisplayMetrics;

import com.google.android.gms.ads.AdSize;

/**
 * A banner as wide as the screen, placed inline in scrolling content, up to a medium rectangle
 * high.
 */
public final class InlineBannerAd extends BaseBannerAd {

    @Override
    public AdSize getAdSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(context,
                (int) (metrics.widthPixels / metrics.density));
    }
}
