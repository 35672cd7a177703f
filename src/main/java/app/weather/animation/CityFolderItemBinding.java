package app.weather.animation;

import androidx.constraintlayout.widget.ConstraintLayout;

import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;

/**
 * A row of the city folder list (fragment_city_folder_item): its root and the folder or city name.
 */
public final class CityFolderItemBinding {
    public final ConstraintLayout root;
    public final FontScaleTextView name;

    public CityFolderItemBinding(ConstraintLayout root, FontScaleTextView name) {
        this.root = root;
        this.name = name;
    }
}
