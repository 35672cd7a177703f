/*
 * Chooses one of the SDK's fixed banner sizes from a size code, so the placement asks for the same
 * dimensions whatever the screen width or orientation.
 */
package banner;

import android.content.Context;

import com.google.android.gms.ads.AdSize;

/**
 * A banner of a fixed size: 0 banner, 1 large banner, 2 medium rectangle, 3 full banner, 4
 * leaderboard.
 */
public final class StandardBannerAd extends BaseBannerAd {
    public final int size;

    public StandardBannerAd(int size) {
        this.size = size;
    }

    @Override
    public AdSize getAdSize(Context context) {
        switch (size) {
            case 1:
                return AdSize.LARGE_BANNER;
            case 2:
                return AdSize.MEDIUM_RECTANGLE;
            case 3:
                return AdSize.FULL_BANNER;
            case 4:
                return AdSize.LEADERBOARD;
            // Code 0 and any code outside 1 to 4, including negatives, fall back to the standard
            // banner.
            default:
                return AdSize.BANNER;
        }
    }
}
