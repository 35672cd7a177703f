package app.ads;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import app.layoutids.ViewIds;

/**
 * Views of one map type button of the JMA map (_base_view_jma_map_web_type_item, included once per
 * type): its root, icon and title, and the mark shown on the chosen type.
 */
public final class AdPaidEventListener {
    public final Object root;
    public final Object icon;
    public final Object title;
    public final Object indicator;

    public AdPaidEventListener(Object root, Object icon, Object title, Object indicator) {
        this.root = root;
        this.icon = icon;
        this.title = title;
        this.indicator = indicator;
    }

    /**
     * Binds an included type button. Throws naming the first view that is missing.
     */
    public static AdPaidEventListener bind(View root) {
        int id = ViewIds.base_jma_web_type_item_iv_icon;
        AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
        if (icon != null) {
            id = ViewIds.base_jma_web_type_item_tv_title;
            View title = ViewBindings.findChildViewById(root, id);
            if (title != null) {
                id = ViewIds.base_radar_map_type_item_indicator;
                View indicator = ViewBindings.findChildViewById(root, id);
                if (indicator != null) {
                    return new AdPaidEventListener(root, icon, title, indicator);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
