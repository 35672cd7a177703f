package holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.layoutids.ViewIds;
import fenvaro.lib.weather.ui_helper.cos_view._MarqueeTextView;

/**
 * Views of one layer button of the _GoWeatherMapView settings panel
 * (_base_view_go_weather_map_type_item, included once per layer): the clickable root, the layer
 * icon and name, the mark of the chosen layer and the VIP badge.
 */
public final class DialogViewHolder {
    public final ConstraintLayout container;
    public final AppCompatImageView icon;
    public final _MarqueeTextView title;
    public final View indicator;
    public final AppCompatImageView vipBadge;

    public DialogViewHolder(ConstraintLayout container, AppCompatImageView icon, _MarqueeTextView title,
                            View indicator, AppCompatImageView vipBadge) {
        this.container = container;
        this.icon = icon;
        this.title = title;
        this.indicator = indicator;
        this.vipBadge = vipBadge;
    }

    /**
     * Binds an included layer button. Throws naming the first view that is missing.
     */
    public static DialogViewHolder bind(View root) {
        int id = ViewIds.base_radar_map_type_item_iv_icon;
        AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
        if (icon != null) {
            id = ViewIds.base_radar_map_type_item_tv_title;
            _MarqueeTextView title = (_MarqueeTextView) ViewBindings.findChildViewById(root, id);
            if (title != null) {
                id = ViewIds.base_radar_map_type_item_indicator;
                View indicator = ViewBindings.findChildViewById(root, id);
                if (indicator != null) {
                    id = ViewIds.base_radar_map_type_item_iv_vip;
                    AppCompatImageView vipBadge = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
                    if (vipBadge != null) {
                        return new DialogViewHolder((ConstraintLayout) root, icon, title, indicator, vipBadge);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
