package app.weather.scene;

import androidx.viewbinding.ViewBindings;

import android.content.res.ColorStateList;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.lifecycle.Lifecycle;
import app.daily.FourViewBinding;

import app.city.CityDataManager;
import app.city.CityListManager;
import app.prefs.UnitSettings;
import app.runner.TaskRunner;
import app.weather.binding.JmaDetailBinding;
import app.weather.scene2.EarthquakeReportCardHolder;
import cards.BaseCardHolder;
import fenvaro.lib.weather.ui_helper.cos_view._HelperRootView;
import fenvaro.lib.weather.ui_helper.google_map._GmsMapView;
import fenvaro.weather.ui.LayoutIds;
import app.layoutids.ViewIds;
import model.EarthquakeInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Earthquake map: a Google map over the city's recent earthquakes, with a detail row for one
 * earthquake picked through showEarthquake. It is the earthquake map page, and the alert page and
 * EarthquakeMapCardHolder host one inside their own layouts. The holder only keeps the state;
 * every map request (TaskRunner kind 20) hands the map to ScenePresenterMapReadyCallback, which
 * draws earthquakes and earthquake from here.
 */
public final class ScenePresenter extends BaseCardHolder {
    public final Lifecycle lifecycleOwner;
    /**
     * The root, the progress bar, the _GmsMapView and the JmaDetailBinding of the detail row.
     */
    public final FourViewBinding binding;
    public int cityId;
    /**
     * Recent earthquakes of the city, a copy taken on every refresh.
     */
    public ArrayList earthquakes = new ArrayList();
    /**
     * The earthquake shown in the detail row, or null while none was picked.
     */
    public EarthquakeInfo earthquake;

    public ScenePresenter(ViewGroup parent, Lifecycle lifecycleOwner) {
        super();
        View root = LayoutInflater.from(parent.getContext()).inflate(LayoutIds._base_view_earthquake_scene, parent, false);
        parent.addView(root);
        // id always holds the lookup in progress, so the exception names the first missing view.
        int id = ViewIds.base_jma_ProgressBar;
        ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) ViewBindings.findChildViewById(root, id);
        if (progressBar != null) {
            id = ViewIds.base_google_map_GmsMapView;
            _GmsMapView mapView = (_GmsMapView) ViewBindings.findChildViewById(root, id);
            if (mapView != null) {
                id = ViewIds.base_view_jma_earthquake_item_0;
                View item = ViewBindings.findChildViewById(root, id);
                if (item != null) {
                    JmaDetailBinding detail = JmaDetailBinding.bind(item);
                    this.binding = new FourViewBinding((_HelperRootView) root, progressBar, mapView, detail);
                    this.lifecycleOwner = lifecycleOwner;
                    setRootView((_HelperRootView) root);
                    // The detail row stays hidden until showEarthquake picks an earthquake.
                    detail.rootView.setVisibility(View.GONE);
                    requestMap();
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }

    /**
     * Runs TaskRunner kind 20, which binds the map to lifecycleOwner once and asks for the map
     * again, so the ready callback draws the current state. It runs at once on the main thread and
     * is posted to the main looper from any other.
     */
    public final void requestMap() {
        TaskRunner task = new TaskRunner(this, 20);
        if (Looper.getMainLooper() == Looper.myLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }

    /**
     * Takes a new copy of the city's recent earthquakes and redraws the map. The progress bar shows
     * while the copy is empty, and an unknown city counts as empty.
     */
    public final void refresh() {
        CityDataManager city = CityListManager.findCityById(cityId);
        earthquakes = city == null ? new ArrayList() : city.getRecentCopy();
        ((ContentLoadingProgressBar) binding.firstView).setVisibility(earthquakes.isEmpty() ? View.VISIBLE : View.GONE);
        requestMap();
    }

    @Override
    public final void setWeatherData(int cityId) {
        this.cityId = cityId;
        refresh();
    }

    /**
     * Only a change of this city's earthquake data (bit 256) refreshes the map.
     */
    @Override
    public final void update(int cityId, int flags, boolean reset) {
        if (cityId == this.cityId && (flags & 256) != 0) {
            refresh();
        }
    }

    /**
     * Styles the detail row like the earthquake card rows; the progress bar stays white.
     */
    @Override
    public final void applyTextStyle(float fontScale, int mainColor, int subColor) {
        EarthquakeReportCardHolder.applyEarthquakeStyle((JmaDetailBinding) binding.thirdView, mainColor, subColor, fontScale);
        ((ContentLoadingProgressBar) binding.firstView).setIndeterminateTintList(ColorStateList.valueOf(-1));
    }

    /**
     * Shows info in the detail row (title, time in the user's date and time format, description)
     * and redraws the map around it.
     */
    public final void showEarthquake(EarthquakeInfo info) {
        this.earthquake = info;
        JmaDetailBinding detail = (JmaDetailBinding) binding.thirdView;
        SimpleDateFormat format = new SimpleDateFormat(UnitSettings.getFullDateFormat() + " " + UnitSettings.getLongTimeFormat(), Locale.US);
        detail.tvTitle.setText(info.title);
        detail.tvTime.setText(format.format(new Date(info.time)));
        detail.tvDescription.setText(info.description);
        detail.rootView.setVisibility(View.VISIBLE);
        requestMap();
    }
}
