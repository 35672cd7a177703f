/*
 * Inflates and binds a radar map layer row with an icon, a selection mark and a name label.
 * inflate creates the view, checks four children by ID in a fixed order, and builds the binding
 * from the root and three of those children, or throws naming the first ID it could not find.
 */
package app.weather.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import fenvaro.weather.ui.LayoutIds;
import app.layoutids.ViewIds;

public final class RadarLayerBinding {
    public final AppCompatImageView ivLayerIcon;

    public final AppCompatImageView ivSelected;

    public final AppCompatTextView tvLayerName;

    public final ConstraintLayout rootView;

    public RadarLayerBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatTextView appCompatTextView) {
        this.rootView = constraintLayout;
        this.ivLayerIcon = appCompatImageView;
        this.ivSelected = appCompatImageView2;
        this.tvLayerName = appCompatTextView;
    }

    public static RadarLayerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        String resourceName;
        // attachToRoot is false, so viewGroup only supplies layout parameters and the caller must
        // add rootView to a parent itself.
        View view = layoutInflater.inflate(LayoutIds._base_view_windy_radar_map_widget_layer, viewGroup, false);
        int i = ViewIds.base_radar_map_div_icon;
        // The CardView must exist for inflate to succeed, yet the binding does not keep it.
        CardView cardView = (CardView) ViewBindings.findChildViewById(view, i);
        if (cardView != null) {
            i = ViewIds.base_radar_map_iv_layer;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
            if (appCompatImageView != null) {
                i = ViewIds.base_radar_map_iv_select;
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                if (appCompatImageView2 != null) {
                    i = ViewIds.base_radar_map_tv_layer;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                    if (appCompatTextView != null) {
                        // The root is cast to ConstraintLayout, so any other root type throws
                        // ClassCastException.
                        return new RadarLayerBinding((ConstraintLayout) view, appCompatImageView, appCompatImageView2, appCompatTextView);
                    }
                }
            }
        }
        // i is the ID of the lookup that failed; for example, a missing select icon puts
        // base_radar_map_iv_select in the message.
        resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
