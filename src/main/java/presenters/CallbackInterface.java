package presenters;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.weather.scene2.EarthquakeListRefresher;
import app.weather.scene2.EarthquakeReportCardHolder;
import app.weather.scene2.JmaReportPageHolder;
import app.weather.scene2.PressListRefresher;
import cards.BaseCardHolder;
import fenvaro.lib.weather.ui_helper.google_map._GmsMapView;
import maps.VolcanoEarthquakePageHolder;
import scenes.MapLifecycleHelper;

/**
 * Binds a card, page or map view (target) to the lifecycle of its screen.
 * <ul>
 * <li>JMA lists: the report card and page follow the press list, the earthquake card (kind 4)
 * and the volcano and earthquake page follow the earthquake list; their observers get each new
 * list while the screen is started.</li>
 * <li>Map cards and pages (radar card kind 1, radar page kind 2, JMA map card): the web views in
 * the card are paused and resumed with the screen.</li>
 * <li>_GmsMapView: the map view gets every lifecycle event it needs.</li>
 * </ul>
 */
public final class CallbackInterface extends MapLifecycleHelper implements LifecycleEventObserver {
    public final Object target;
    public final int kind;

    public CallbackInterface(Object target) {
        this(target, 0);
    }

    /**
     * The radar card's presenter (kind 1).
     */
    public CallbackInterface(Object target, byte unused) {
        this(target, 1);
    }

    /**
     * The radar page's presenter (kind 2).
     */
    public CallbackInterface(Object target, char unused) {
        this(target, 2);
    }

    public CallbackInterface(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void observe(Lifecycle lifecycle) {
        lifecycleOwner = lifecycle;
        if (target instanceof EarthquakeReportCardHolder) {
            EarthquakeReportCardHolder card = (EarthquakeReportCardHolder) target;
            LiveData data = kind == 4 ? EarthquakeListRefresher.instance.listData
                    : PressListRefresher.instance.pressListData;
            observeData(data, card.stateListener, lifecycle);
        } else if (target instanceof JmaReportPageHolder) {
            observeData(PressListRefresher.instance.pressListData,
                    ((JmaReportPageHolder) target).adapterCallback, lifecycle);
        } else if (target instanceof VolcanoEarthquakePageHolder) {
            observeData(EarthquakeListRefresher.instance.listData,
                    ((VolcanoEarthquakePageHolder) target).adapterCallback, lifecycle);
        } else if (lifecycle != null) {
            // Map views follow the lifecycle's events.
            lifecycle.addObserver(this);
        }
    }

    private static void observeData(LiveData data, Observer observer, Lifecycle lifecycle) {
        if (lifecycle == null) {
            data.observeForever(observer);
        } else {
            LifecycleOwner owner = () -> lifecycle;
            data.observe(owner, observer);
        }
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (target instanceof _GmsMapView) {
            dispatchToMap((_GmsMapView) target, event);
        } else if (target instanceof BaseCardHolder) {
            View root = ((BaseCardHolder) target).rootView;
            if (root != null) {
                dispatchToWebViews(root, event);
            }
        }
    }

    private static void dispatchToMap(_GmsMapView view, Lifecycle.Event event) {
        switch (event) {
            case ON_CREATE:
                view.mapView.onCreate(null);
                break;
            case ON_START:
                view.mapView.onStart();
                break;
            case ON_RESUME:
                view.mapView.onResume();
                break;
            case ON_PAUSE:
                view.mapView.onPause();
                break;
            case ON_STOP:
                view.mapView.onStop();
                break;
            case ON_DESTROY:
                view.mapView.onDestroy();
                break;
            default:
                break;
        }
    }

    /**
     * Resumes or pauses every web view under view.
     */
    private static void dispatchToWebViews(View view, Lifecycle.Event event) {
        if (view instanceof WebView) {
            if (event == Lifecycle.Event.ON_RESUME) {
                ((WebView) view).onResume();
            } else if (event == Lifecycle.Event.ON_PAUSE) {
                ((WebView) view).onPause();
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dispatchToWebViews(group.getChildAt(i), event);
            }
        }
    }
}
