/*
 * Builds one of three map cards according to type. Type 1 is a radar card bound through
 * LayerCallback. Type 2 is a radar page bound through app.modelloader.DispatchHolder, with its
 * fullscreen button hidden. Every other type is a JMA map card bound through
 * app.dispatch.DispatchHolder. Each variant registers its presenter on the main thread.
 * setWeatherData looks up a city by position and hands it to the map view held in binding, casting
 * by the same type rule for types 0, 1 and 2. The paging, style and start and stop hooks have no
 * effect for any type.
 */
package app.weather.scene2;

import androidx.viewbinding.ViewBindings;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import app.city.CityDataManager;
import app.city.CityListManager;
import app.modelloader.DispatchHolder;
import app.radar.RunnableTask;
import app.runner.TaskRunner;
import cards.BaseCardHolder;
import fenvaro.lib.weather.ui_helper.cos_view._HelperRootView;
import fenvaro.lib.weather.ui_helper.scene_helper.jma._JmaMapWebView;
import fenvaro.lib.weather.ui_helper.scene_helper.radar._RadarWebView;
import app.callback.LayerCallback;
import presenters.CallbackInterface;
import scenes.MapLifecycleHelper;
import fenvaro.weather.ui.AppState;
import fenvaro.weather.ui.LayoutIds;
import app.layoutids.ViewIds;

public final class RadarMapCardHolder extends BaseCardHolder {
    public final int type;
    public final Lifecycle lifecycleOwner;
    public final MapLifecycleHelper presenter;
    /**
     * Holds LayerCallback for type 1, app.modelloader.DispatchHolder for type 2 and
     * app.dispatch.DispatchHolder for the rest. The two classes share the simple name
     * DispatchHolder, so the app.dispatch one is always written fully qualified.
     */
    public final Object binding;

    public RadarMapCardHolder(ViewGroup parent, Lifecycle lifecycleOwner, int type) {
        super();
        this.type = type;
        switch (this.type) {
            case 1:
                // Java chooses the constructor by the argument's static type, so (byte) 0 here and
                // '\0' in case 2 may select different CallbackInterface constructors. Replacing
                // either with a plain 0 can change which one runs.
                this.presenter = new CallbackInterface(this, (byte) 0);
                View view = LayoutInflater.from(parent.getContext()).inflate(
                        LayoutIds._base_view_radar_card, parent, false);
                parent.addView(view);

                int id = ViewIds.base_view_radar_map_MapView;
                _RadarWebView detector = (_RadarWebView) ViewBindings.findChildViewById(view, id);
                // A missing map view aborts construction with a NullPointerException naming the
                // resource, after the view has already been added to parent.
                if (detector == null) {
                    String name = view.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(name));
                }
                this.binding = new LayerCallback((_HelperRootView) view, detector);

                this.lifecycleOwner = lifecycleOwner;
                // This cast requires the parent's context to be a FragmentActivity; otherwise
                // ClassCastException ends construction. The same holds in the other two branches.
                FragmentActivity compatActivity = (FragmentActivity) parent.getContext();
                setRootView((_HelperRootView) view);
                // observe runs directly only on the main thread; otherwise a task is posted to the
                // main looper. This branch posts a TaskRunner, case 2 posts a RunnableTask, and
                // the default branch posts another TaskRunner.
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    presenter.observe(lifecycleOwner);
                } else {
                    new Handler(Looper.getMainLooper()).post(new TaskRunner(this, 29));
                }
                break;
            case 2:
                this.presenter = new CallbackInterface(this, '\0');
                View v2 = LayoutInflater.from(parent.getContext()).inflate(
                        LayoutIds._base_view_radar_page, parent, false);
                parent.addView(v2);

                int idWeb2 = ViewIds.base_view_radar_map_MapView;
                _RadarWebView detector2 = (_RadarWebView) ViewBindings.findChildViewById(v2, idWeb2);
                if (detector2 == null) {
                    String name = v2.getResources().getResourceName(idWeb2);
                    throw new NullPointerException("Missing required view with ID: ".concat(name));
                }
                this.binding = new DispatchHolder((_HelperRootView) v2, detector2, 8);

                this.lifecycleOwner = lifecycleOwner;
                FragmentActivity compatActivity2 = (FragmentActivity) parent.getContext();
                setRootView((_HelperRootView) v2);
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    presenter.observe(lifecycleOwner);
                } else {
                    new Handler(Looper.getMainLooper()).post(new RunnableTask(this, 0));
                }
                // Only the page variant hides the fullscreen button, and it does so after
                // registration. findViewById must find the button inside the radar view, or
                // setVisibility throws a NullPointerException.
                detector2.findViewById(ViewIds.base_radar_map_btn_fullscreen).setVisibility(View.GONE);
                break;
            default:
                this.presenter = new CallbackInterface(this);
                View v0 = LayoutInflater.from(parent.getContext()).inflate(
                        LayoutIds._base_view_jma_map_card, parent, false);
                parent.addView(v0);

                int idWeb = ViewIds.base_jma_JmaMapWebView;
                _JmaMapWebView detector_ = (_JmaMapWebView) ViewBindings.findChildViewById(v0, idWeb);
                if (detector_ == null) {
                    String name = v0.getResources().getResourceName(idWeb);
                    throw new NullPointerException("Missing required view with ID: ".concat(name));
                }
                this.binding = new app.dispatch.DispatchHolder((_HelperRootView) v0, detector_);

                this.lifecycleOwner = lifecycleOwner;
                FragmentActivity compatActivity0 = (FragmentActivity) parent.getContext();
                setRootView((_HelperRootView) v0);
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    presenter.observe(lifecycleOwner);
                } else {
                    new Handler(Looper.getMainLooper()).post(new TaskRunner(this, 22));
                }
                break;
        }
    }

    @Override
    public final void update(int position, int pageCount, boolean scrolled) {
        // No type reacts here, and the same is true of applyTextStyle, onStart and onStop, whose
        // branches are all empty.
        switch (type) {
            case 0:
                break;
            case 1:
                break;
            default:
                break;
        }
    }

    @Override
    public final void applyTextStyle(float progress, int position, int pageCount) {
        switch (type) {
            case 0:
                break;
            case 1:
                break;
            default:
                break;
        }
    }

    private final void onPageSettled(int position, int state, boolean isIdle) {
    }

    private final void onPageLoading(int currentPage, int previousPage, boolean isIdle) {
    }

    private final void onPageError(int currentPage, int previousPage, boolean isIdle) {
    }

    @Override
    public final void setWeatherData(int position) {
        switch (type) {
            case 0:
                // getClass() throws a NullPointerException if AppState.dataStore is null, before
                // any lookup runs. position is passed as the city id to findCityById.
                AppState.dataStore.getClass();
                CityDataManager jma = CityListManager.findCityById(position);
                ((_JmaMapWebView) ((app.dispatch.DispatchHolder) binding).target).setWeatherData(jma);
                break;
            case 1:
                AppState.dataStore.getClass();
                CityDataManager city = CityListManager.findCityById(position);
                ((_RadarWebView) ((LayerCallback) binding).target).setWeatherData(city);
                break;
            // Type 2 lands here, and its binding is the app.modelloader.DispatchHolder built in
            // case 2 of the constructor.
            default:
                AppState.dataStore.getClass();
                CityDataManager maybe = CityListManager.findCityById(position);
                ((_RadarWebView) ((DispatchHolder) binding).target).setWeatherData(maybe);
                break;
        }
    }

    private final void onShow() {
    }

    private final void onHide() {
    }

    private final void onRefresh() {
    }

    private final void onResume() {
    }

    private final void onPause() {
    }

    private final void onDestroy() {
    }

    @Override
    public final void onStart() {
        switch (type) {
            case 0:
                break;
            case 1:
                break;
            default:
                break;
        }
    }

    @Override
    public final void onStop() {
        switch (type) {
            case 0:
                break;
            case 1:
                break;
            default:
                break;
        }
    }

    private final void onSlideStart(float progress, int state, int flags) {
    }

    private final void onSlideMove(float progress, int state, int flags) {
    }

    private final void onSlideEnd(float progress, int state, int flags) {
    }
}
