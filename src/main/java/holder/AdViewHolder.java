package holder;

import android.view.View;
import android.view.ViewGroup;

import admodel.LoadedAd;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Holds a loaded banner or native ad and the view that shows it.
 */
public final class AdViewHolder implements LoadedAd {
    /** The loaded ad: an AdView for banners, a NativeAd for native ads. */
    public Object ad;
    /** The view placed in the container. */
    public View view;

    public AdViewHolder(Object ad, View view) {
        this.ad = ad;
        this.view = view;
    }

    /** Destroys the ad and takes its view out of its parent. */
    @Override
    public void destroy() {
        if (ad instanceof AdView) {
            ((AdView) ad).destroy();
        } else if (ad instanceof NativeAd) {
            ((NativeAd) ad).destroy();
        }
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        ad = null;
        view = null;
    }
}
