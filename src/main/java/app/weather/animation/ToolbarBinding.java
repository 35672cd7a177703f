/*
 * Binds an included toolbar: bind looks up the back button and then the title under the given
 * root, and returns a binding with both or throws naming the first one not found.
 */
package app.weather.animation;

import android.view.View;

import fenvaro.lib.weather.ui_component.cos_view.image_view.CachedImageView;
import fenvaro.lib.weather.ui_component.cos_view.text_view.MarqueeTextView;

import app.layoutids.ViewIds;

/**
 * An included toolbar (toolbar_normal): its root, back button and title.
 */
public final class ToolbarBinding {
    public final View root;
    public final CachedImageView imageView;
    public final MarqueeTextView titleView;

    public ToolbarBinding(View root, CachedImageView imageView, MarqueeTextView titleView) {
        this.root = root;
        this.imageView = imageView;
        this.titleView = titleView;
    }

    /**
     * Throws naming the first view that is missing.
     */
    public static ToolbarBinding bind(View root) {
        // id is reassigned before each lookup, so at the throw it still names the missing view; if
        // the back button is absent, the title is never looked up.
        int id = ViewIds.toolbar_btn_back;
        CachedImageView back = (CachedImageView) ChildViewFinder.findChildViewById(id, root);
        if (back != null) {
            id = ViewIds.toolbar_tv_title;
            MarqueeTextView title = (MarqueeTextView) ChildViewFinder.findChildViewById(id, root);
            if (title != null) {
                return new ToolbarBinding(root, back, title);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
