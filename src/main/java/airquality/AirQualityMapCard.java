package airquality;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.work.impl.model.n_2;

import com.google.android.gms.maps.GoogleMap;

import app.runner.TaskRunner;
import listener.AirQualityMapClickListener;
import pagehelper.BaseCard;

/**
 * The map card of the air quality page. The binding holds a the root, b the fullscreen button, c
 * the reset button and d the _GmsMapView. The map is requested once the card is built; the
 * fullscreen button opens AirQualityMapActivity for the shown city and the reset button moves the
 * map back to the city.
 */
public final class AirQualityMapCard extends BaseCard {
    public final n_2 binding;
    public final Lifecycle lifecycleOwner;
    public int pageIndex;
    /**
     * The map, once it is ready.
     */
    public GoogleMap googleMap;

    public AirQualityMapCard(n_2 binding, Lifecycle lifecycleOwner) {
        this.binding = binding;
        this.lifecycleOwner = lifecycleOwner;
        ((View) binding.b).setOnClickListener(new AirQualityMapClickListener(this, 2));
        ((View) binding.c).setOnClickListener(new AirQualityMapClickListener(this, 3));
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

    @Override
    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
        if (googleMap != null) {
            AirQualityMapReadyCallback.moveToCity(googleMap, pageIndex);
        }
    }

    /**
     * The card has no text of its own to style.
     */
    @Override
    public void onScrolled(float fontScale, int mainColor, int subColor) {
    }
}
