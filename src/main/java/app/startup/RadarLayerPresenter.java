/*
 * Ties a radar layer binding to an activity. The constructor stores the config and binding, builds
 * a RadarPresenter from that binding, and installs a CallbackDispatcher as requestManager.
 */
package app.startup;

import android.app.Activity;

import app.dispatch.DispatchHolder;
import app.graphics.DefaultDrawableFactory;
import app.radar.RadarPresenter;
import app.weather.preview.ActivityDelegate;
import app.weather.ui.CallbackDispatcher;

public final class RadarLayerPresenter extends ActivityDelegate {
    public final HourlyItemDecoration layerBinding;
    public final DefaultDrawableFactory config;
    public boolean dialogShown = false;
    public final RadarPresenter presenter;

    /**
     * Field initializers run after super(activity) but before the constructor body, so this
     * listener is built while config, layerBinding and presenter are still null.
     */
    public final DispatchHolder clickListener = new DispatchHolder(this, 2);

    public RadarLayerPresenter(Activity activity, DefaultDrawableFactory config, HourlyItemDecoration layerBinding) {
        super(activity);
        this.config = config;
        this.layerBinding = layerBinding;
        this.presenter = new RadarPresenter(layerBinding);
        requestManager = new CallbackDispatcher(this, 3);
    }
}
