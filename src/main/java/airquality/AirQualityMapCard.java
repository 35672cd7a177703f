package airquality;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.work.impl.model.e;
import app.weather.holder.ThreeViewBinding;

import com.google.android.gms.maps.GoogleMap;

import app.city.CityDataManager;
import app.city.CityListManager;
import app.runner.TaskRunner;
import callbacks.PressListCallback;
import listener.AirQualityMapClickListener;
import mapcontrol.MapController;
import pagehelper.BaseCard;

/**
 * The map card of the air quality page. The binding holds the root, the fullscreen button,
 * the reset button and the _GmsMapView. The map is requested once the card is built; it marks
 * the air quality stations around the shown city; the fullscreen button opens
 * AirQualityMapActivity for the shown city and the reset button moves the map back to the city.
 */
public final class AirQualityMapCard extends BaseCard {
    public final ThreeViewBinding binding;
    public final Lifecycle lifecycleOwner;
    public final Context context;
    /**
     * Registry of the station list download; stationCallback (kind 1) receives the list.
     */
    public final e stationRequests = new e(9);
    public final PressListCallback stationCallback = new PressListCallback(this, 1);
    public int pageIndex;
    /**
     * The map, once it is ready.
     */
    public GoogleMap googleMap;
    /**
     * Marks the stations on the map, once it is ready.
     */
    public MapController mapController;

    public AirQualityMapCard(ThreeViewBinding binding, Lifecycle lifecycleOwner) {
        this.binding = binding;
        this.lifecycleOwner = lifecycleOwner;
        this.context = ((View) binding.root).getContext();
        ((View) binding.firstView).setOnClickListener(new AirQualityMapClickListener(this, 2));
        ((View) binding.secondView).setOnClickListener(new AirQualityMapClickListener(this, 3));
        // Kind 16 requests the map and ties the map view to the screen's lifecycle.
        new Handler(Looper.getMainLooper()).post(new TaskRunner(this, 16));
    }

    /**
     * The map shows no city data, so a data change leaves it as it is.
     */
    @Override
    public void onDataChanged(int index, int flags) {
    }

    /**
     * The map view follows the screen's lifecycle itself.
     */
    @Override
    public void onResume() {
    }

    /**
     * The map view follows the screen's lifecycle itself.
     */
    @Override
    public void onPause() {
    }

    /**
     * On a ready map, a new city is centred and its stations asked for.
     */
    @Override
    public void setPageIndex(int pageIndex) {
        boolean changed = pageIndex != this.pageIndex;
        this.pageIndex = pageIndex;
        if (googleMap != null) {
            AirQualityMapReadyCallback.moveToCity(googleMap, pageIndex);
            if (changed) {
                requestStations();
            }
        }
    }

    /**
     * Asks for the air quality stations around the shown city; androidx.work.f0_2 kind 14 marks
     * them on the map. An unknown city asks for nothing.
     */
    public void requestStations() {
        CityDataManager city = CityListManager.findCityById(pageIndex);
        if (city != null) {
            stationRequests.u0(AirQualityMapReadyCallback.stationsUrl(city.request.lat, city.request.lon), stationCallback);
        }
    }

    /**
     * The card has no text of its own to style.
     */
    @Override
    public void onScrolled(float fontScale, int mainColor, int subColor) {
    }
}
