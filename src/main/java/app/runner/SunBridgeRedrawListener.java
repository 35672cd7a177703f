/*
 * Adapts the sunrise bridge helper's redraw callback to a view: kind 0 invalidates a
 * MainTheme2SunBridgeView and any other kind a MainTheme3SunBridgeView, so the view draws again.
 * The target must match the kind or the cast fails.
 */
package app.runner;

import android.view.View;

import fenvaro.app.weather.weather_01.cos_view.MainTheme2SunBridgeView;
import fenvaro.app.weather.weather_01.cos_view.MainTheme3SunBridgeView;
import fenvaro.lib.weather.base.base_view.sunrise_bridge.SunriseBridgeHelper;

public final class SunBridgeRedrawListener extends SunriseBridgeHelper {
    public final int kind;
    public final View target;

    public SunBridgeRedrawListener(int kind, View target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void redraw() {
        switch (kind) {
            case 0:
                ((MainTheme2SunBridgeView) target).invalidate();
                break;
            default:
                ((MainTheme3SunBridgeView) target).invalidate();
                break;
        }
    }
}
