package item;

import androidx.constraintlayout.widget.ConstraintLayout;

import fenvaro.lib.weather.ui_component.cos_view.image_view.CachedImageView;
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;

/**
 * One detail row of the main screen's current weather card
 * (fragment_main_holder_current_weather_item): icon, title and value.
 */
public final class CurrentItemBinding {
    public final ConstraintLayout root;
    public final CachedImageView icon;
    public final FontScaleTextView title;
    public final FontScaleTextView value;

    public CurrentItemBinding(ConstraintLayout root, CachedImageView icon, FontScaleTextView title, FontScaleTextView value) {
        this.root = root;
        this.icon = icon;
        this.title = title;
        this.value = value;
    }
}
