package app.ui.holder;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import fenvaro.lib.weather.ui_component.cos_view.image_view.CachedImageView;
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;

/**
 * Holds the views of one of two layouts; the fields of the other stay null:
 * <ul>
 *   <li>a row of the daily list: date, weekday and the day and night blocks (q4 bindings);</li>
 *   <li>the main screen's wind card: root, title, info button and list.</li>
 * </ul>
 */
public final class OverlayPermissionViewHolder {
    public final Object dateText;
    public final Object width;
    public final Object dayBinding;
    public final Object nightBinding;

    public final Object root;
    public final Object title;
    public final Object iconView;
    public final Object recyclerView;

    /**
     * A daily list row; width is the weekday text.
     */
    public OverlayPermissionViewHolder(FontScaleTextView dateText, FontScaleTextView width, Object dayBinding,
                                       Object nightBinding) {
        this(dateText, width, dayBinding, nightBinding, null, null, null, null);
    }

    /**
     * The main screen's wind card.
     */
    public OverlayPermissionViewHolder(ConstraintLayout root, FontScaleTextView title, CachedImageView iconView,
                                       RecyclerView recyclerView) {
        this(null, null, null, null, root, title, iconView, recyclerView);
    }

    private OverlayPermissionViewHolder(Object dateText, Object width, Object dayBinding, Object nightBinding,
                                        Object root, Object title, Object iconView, Object recyclerView) {
        this.dateText = dateText;
        this.width = width;
        this.dayBinding = dayBinding;
        this.nightBinding = nightBinding;
        this.root = root;
        this.title = title;
        this.iconView = iconView;
        this.recyclerView = recyclerView;
    }
}
