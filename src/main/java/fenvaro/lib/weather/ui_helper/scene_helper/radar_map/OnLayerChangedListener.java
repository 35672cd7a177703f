package fenvaro.lib.weather.ui_helper.scene_helper.radar_map;

/**
 * Told when _MsnRadarMapWebView loads another layer.
 */
public interface OnLayerChangedListener {
    /**
     * layer is 1 temperature, 2 precipitation, 3 wind or 0 for any other layer.
     */
    void onLayerChanged(int layer);
}
