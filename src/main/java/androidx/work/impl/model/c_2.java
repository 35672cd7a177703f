package androidx.work.impl.model;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.layoutids.LayoutIds;
import app.layoutids.ViewIds;
import app.weather.animation.ToolbarBinding;

/**
 * Holds two views of one layout in b and c. Several such holders share this
 * class; kind tells them apart where the caller builds one directly:
 * <ul>
 *   <li>a(View): the toolbar (toolbar_normal), b the back button, c the title;</li>
 *   <li>h(LayoutInflater, ViewGroup): the radar layer dialog, b its CardView root, c its list;</li>
 *   <li>kind 6: the consent writer of an activity, b the Activity, c its ConsentCallback;</li>
 *   <li>kind 8: the main screen's ads card, b its root, c the native ads layout;</li>
 *   <li>kind 11: the temperature reminder wheels, b the "-" wheel, c the "+" wheel.</li>
 * </ul>
 */
public final class c_2 {
    public final int kind;
    public final Object b;
    public final Object c;

    public c_2(int kind, Object b, Object c) {
        this.kind = kind;
        this.b = b;
        this.c = c;
    }

    /**
     * Binds an included toolbar: b is its back button (CachedImageView), c its title
     * (MarqueeTextView), as ToolbarBinding binds them. Throws naming the first view that is missing.
     */
    public static c_2 a(View toolbar) {
        ToolbarBinding binding = ToolbarBinding.bind(toolbar);
        return new c_2(0, binding.imageView, binding.titleView);
    }

    /**
     * Inflates the radar layer dialog into parent (not attached): b is its CardView root, c the
     * RecyclerView of layers.
     */
    public static c_2 h(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(LayoutIds._base_view_windy_radar_map_widget_layer_dialog, parent, false);
        int id = ViewIds.base_dialog_RecyclerView;
        RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(root, id);
        if (list != null) {
            return new c_2(0, (CardView) root, list);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * Kind 7, an app-open ad's show (b the AdsHelper, c its listener or null): the ad was
     * dismissed, so the listener hears the close and the next app-open ad is requested.
     */
    public void s() {
        if (c != null) {
            ((adcallback.AdLoadCallback) c).onClosed();
        }
        ads.helper.AdsHelper.loadAppOpenIfAllowed((ads.helper.AdsHelper) b);
    }

    /**
     * Kind 7: the ad could not be shown; the listener hears why.
     */
    public void l(String error) {
        if (c != null) {
            ((adcallback.AdLoadCallback) c).onFailed(error);
        }
    }

    /**
     * Kind 6, the consent writer of an activity (b the Activity, c its callbacks.ConsentCallback):
     * the consent allows ads and the WebView is warmed up, so the callback starts the ads.
     */
    public void i() {
        ((callbacks.ConsentCallback) c).onAdsAllowed((android.app.Activity) b);
    }

    /**
     * Kind 7: the ad is on screen. The source was marked showing before the show, and the
     * listener waits for the close, so nothing more happens here.
     */
    public void p() {
    }
}
