package app.weather.animation;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import fenvaro.lib.weather.ui_component.cos_view.image_view.CachedImageView;
import fenvaro.lib.weather.ui_component.cos_view.text_view.MarqueeTextView;

/**
 * The views of the city management screen (fragment_city_management) that the fragment keeps:
 * the locate row with its two icons and text, the city list and the toolbar's buttons and title.
 */
public final class CityManagementBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout locateButton;
    public final View divSpace;
    /**
     * Shows the idle, succeeded or failed locate state.
     */
    public final CachedImageView locateIcon;
    /**
     * Shown while locating.
     */
    public final CachedImageView locatingIcon;
    public final RecyclerView recyclerView;
    public final MarqueeTextView locateText;
    public final CachedImageView addButton;
    public final CachedImageView backButton;
    public final CachedImageView mapButton;
    public final MarqueeTextView titleText;

    public CityManagementBinding(ConstraintLayout root, ConstraintLayout locateButton, View divSpace,
                                 CachedImageView locateIcon, CachedImageView locatingIcon, RecyclerView recyclerView,
                                 MarqueeTextView locateText, CachedImageView addButton, CachedImageView backButton,
                                 CachedImageView mapButton, MarqueeTextView titleText) {
        this.root = root;
        this.locateButton = locateButton;
        this.divSpace = divSpace;
        this.locateIcon = locateIcon;
        this.locatingIcon = locatingIcon;
        this.recyclerView = recyclerView;
        this.locateText = locateText;
        this.addButton = addButton;
        this.backButton = backButton;
        this.mapButton = mapButton;
        this.titleText = titleText;
    }
}
