package app.bridge;

import android.view.View;

import animation.NestScrollCallback;
import app.radar.LayerSelectionListener;
import app.radar.RadarLayerItem;
import fenvaro.lib.weather.ui_component.cos_view.nest_scroll.SwipeRefreshConstrainLayout;
import fenvaro.lib.weather.ui_helper.scene_helper.radar_map._MsnRadarMapWebView;

/**
 * A callback object of the given kind standing for its owner. Kind 21 is the city-search screen's
 * handle on a city it asked to add: the add's outcome is reported back to owner. Kind 1 is a
 * SwipeRefreshConstrainLayout's nested-scroll callback: the distance its list cannot scroll drags
 * the list. Kind 19 is the layer choice of a _MsnRadarMapWebView (owner): the chosen layer is clicked
 * on its page and saved.
 */
public final class TaggedDelegate implements NestScrollCallback, LayerSelectionListener {
    /**
     * What this callback stands for; the city-search activity for kind 21.
     */
    public final Object owner;
    public final int kind;

    public TaggedDelegate(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /**
     * Kind 1: a touch scroll of the list that the list could not use pulls it, at half speed, down
     * at its top (or up at its end while pulling up is enabled), up to the layout's maximum.
     */
    @Override
    public void onScrollDrag(View target, int dy, int type) {
        if (kind != 1 || dy == 0 || type != 0) {
            return;
        }
        SwipeRefreshConstrainLayout layout = (SwipeRefreshConstrainLayout) owner;
        if (target != layout.targetRecyclerView) {
            return;
        }
        int max = layout.getMaxDragDownDistance();
        int distance = layout.dragDownDistance - dy / 2;
        if (distance > max) {
            distance = max;
        }
        int min = layout.mDragUpEnable ? -max : 0;
        if (distance < min) {
            distance = min;
        }
        if (distance != layout.dragDownDistance) {
            layout.dragDownDistance = distance;
            layout.handleDragDownUi();
        }
    }

    /**
     * Kind 19: clicks the layer's button on the map page, saves its type for the next load and
     * makes it the current one.
     */
    @Override
    public void onLayerSelected(RadarLayerItem layer) {
        if (kind != 19) {
            return;
        }
        _MsnRadarMapWebView view = (_MsnRadarMapWebView) owner;
        view.applyLayer(layer.index);
        _MsnRadarMapWebView.setSaveType(layer.key);
        view.currentType = layer.key;
    }
}
