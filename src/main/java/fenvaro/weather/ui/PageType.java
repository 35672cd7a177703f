/*
 * Ties a string key to an integer kind and acts as a factory: n switches on the kind to build the
 * card holder for a given container and lifecycle. WeatherPages holds one instance per key.
 */
package fenvaro.weather.ui;

import android.view.ViewGroup;

import androidx.appcompat.app.g0;
import androidx.lifecycle.Lifecycle;

import java.util.WeakHashMap;

import app.weather.scene.LifeIndexAlertSceneHelper;
import app.weather.scene.ScenePresenter;
import scene.EarthquakeMapCardHolder;
import airquality.AirQualityCard;
import airquality.AirQualityPageHelper;

import app.weather.scene2.EarthquakeReportCardHolder;
import app.weather.scene2.JmaReportPageHolder;
import app.weather.scene2.RadarMapCardHolder;
import maps.VolcanoEarthquakePageHolder;

import cards.BaseCardHolder;

public final class PageType extends g0 {
    public final int kind;

    public PageType(String key, int kind) {
        super(0);
        this.kind = kind;
        b = new WeakHashMap<>();
        this.a = key;
    }

    @Override
    public final BaseCardHolder n(ViewGroup container, Lifecycle lifecycleOwner) {
        // Kinds 0, 1 and 6 share RadarMapCardHolder and differ only in the third argument (1, 2
        // and 0); kinds 4 and 8 share EarthquakeReportCardHolder with 1 and 0.
        switch (kind) {
            case 0:
                return new RadarMapCardHolder(container, lifecycleOwner, 1);
            case 1:
                return new RadarMapCardHolder(container, lifecycleOwner, 2);
            case 2:
                return new EarthquakeMapCardHolder(container, lifecycleOwner);
            case 3:
                return new ScenePresenter(container, lifecycleOwner);
            case 4:
                return new EarthquakeReportCardHolder(container, lifecycleOwner, 1);
            case 5:
                return new VolcanoEarthquakePageHolder(container, lifecycleOwner);
            case 6:
                return new RadarMapCardHolder(container, lifecycleOwner, 0);
            case 7:
                return new AirQualityPageHelper(container, lifecycleOwner);
            case 8:
                return new EarthquakeReportCardHolder(container, lifecycleOwner, 0);
            case 9:
                return new JmaReportPageHolder(container, lifecycleOwner);
            // Kinds 10 and 11 build holders from the container alone, so the lifecycle is not
            // passed on.
            case 10:
                return new AirQualityCard(container);
            case 11:
                return new LifeIndexAlertSceneHelper(container);
            // Every other kind lands here, including 12 used by weatherAlertEarthquakePage and any
            // negative value, and gets the two-argument LifeIndexAlertSceneHelper rather than kind
            // 11's one-argument form.
            default:
                return new LifeIndexAlertSceneHelper(container, lifecycleOwner);
        }
    }
}
