package adgroup;

import android.util.SparseArray;

import app.common.Releasable;

/**
 * The ad sources of one format (banner, interstitial, native, rewarded, app open) of a provider,
 * keyed by placement number.
 */
public abstract class AdGroup implements Releasable {
    public final SparseArray ads = new SparseArray();

    /**
     * Walks the sources; a missing entry throws NullPointerException. The sources keep their
     * loaded ads, which their own shows and destroys clear.
     */
    @Override
    public void release() {
        for (int i = 0, size = ads.size(); i < size; i++) {
            ads.valueAt(i).getClass();
        }
    }
}
