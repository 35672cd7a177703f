package banner;

import android.content.Context;

import com.google.android.gms.ads.AdSize;

/**
 * A tall banner: 0 large banner (320x100), 1 medium rectangle (300x250).
 */
public final class LargeBannerAd extends BaseBannerAd {
    public final int size;

    public LargeBannerAd(int size) {
        this.size = size;
    }

    @Override
    public AdSize getAdSize(Context context) {
        return size == 0 ? AdSize.LARGE_BANNER : AdSize.MEDIUM_RECTANGLE;
    }
}
