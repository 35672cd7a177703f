package fenvaro.lib.weather.ui_helper.scene_helper.radar_map;

import android.view.View;

import fenvaro.weather.ui.AppState;

/**
 * One listener shared by the controls of _GoWeatherMapView, with kind choosing the action: 0
 * humidity, 1 clouds, 2 pressure, 9 temperature, 10 wind, 11 rain and 12 snow pick that layer; 3
 * opens and 4 closes the layer settings; 5 centres the map on the city again; 6 reloads; 7 and 8
 * zoom in and out. Taps that follow too quickly are ignored.
 */
public final class ControlClickListener implements View.OnClickListener {
    public final _GoWeatherMapView view;
    public final int kind;

    public ControlClickListener(_GoWeatherMapView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (AppState.isThrottled()) {
            return;
        }
        switch (kind) {
            case 0:
                selectLayer(v, "humidity-layout");
                break;
            case 1:
                selectLayer(v, "clouds-layout");
                break;
            case 2:
                selectLayer(v, "pressure-layout");
                break;
            case 3:
                view.showSettings();
                break;
            case 4:
                view.hideSettings();
                break;
            case 5:
                view.resetAddress();
                break;
            case 6:
                view.loadGoWeatherMapImp();
                break;
            case 7:
                view.zoomIn();
                break;
            case 8:
                view.zoomOut();
                break;
            case 9:
                view.changeLayerType("temp-layout");
                break;
            case 10:
                selectLayer(v, "wind-layout");
                break;
            case 11:
                selectLayer(v, "rain-layout");
                break;
            default:
                selectLayer(v, "snow-layout");
                break;
        }
    }

    /**
     * Every layer but temperature is a VIP feature: while the view holds a VIP listener, the tap
     * goes to that listener instead of changing the layer.
     */
    private void selectLayer(View v, String type) {
        if (view.onVipFeatureClickListener != null) {
            view.onVipFeatureClickListener.onClick(v);
        } else {
            view.changeLayerType(type);
        }
    }
}
