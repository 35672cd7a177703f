package banner;

import android.content.Context;
import android.util.DisplayMetrics;

import com.google.android.gms.ads.AdSize;

/**
 * A banner as wide as the screen, anchored to its edge, with the height the SDK picks.
 */
public class AdaptiveBannerAd extends BaseBannerAd {

    @Override
    public AdSize getAdSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context,
                (int) (metrics.widthPixels / metrics.density));
    }
}
