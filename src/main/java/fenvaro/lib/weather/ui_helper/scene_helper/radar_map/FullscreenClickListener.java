package fenvaro.lib.weather.ui_helper.scene_helper.radar_map;

import android.view.View;

import app.prefs.UnitSettings;
import app.util.ClickGuard;

/**
 * Click listener with a kind: the fullscreen button of a map shown full size (built with its
 * LayerItemBinding) returns the map to its place; kind 1, the English units button of the
 * settings wizard, switches to Fahrenheit, mph and inches; kind 2 takes taps on a map's settings
 * panel so they do not reach the map below.
 */
public final class FullscreenClickListener implements View.OnClickListener {
    public final int kind;
    public final LayerItemBinding binding;

    public FullscreenClickListener(LayerItemBinding binding) {
        this.kind = 0;
        this.binding = binding;
    }

    public FullscreenClickListener(int kind) {
        this.kind = kind;
        this.binding = null;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                if (!ClickGuard.isRapidClick()) {
                    binding.mapView.returnToSmallScreen();
                }
                break;
            case 1:
                // The wizard follows unit changes through its listener and reselects its buttons.
                if (!ClickGuard.isRapidClick()) {
                    UnitSettings.setCelsius(false);
                    UnitSettings.setSpeedUnit(1);
                    UnitSettings.setPrecipitationUnit(1);
                }
                break;
            default:
                break;
        }
    }
}
