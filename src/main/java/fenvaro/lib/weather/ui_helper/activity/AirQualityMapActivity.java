/*
 * Shows a full-screen Google map for one saved city, chosen by the "cityId" intent extra. onCreate
 * checks the id, takes the city's request data and lays out the content behind a transparent
 * status bar. It then ties the map view to the activity lifecycle and asks for the map
 * asynchronously through AirQualityMapReadyCallback. The fullscreen and reset buttons share one
 * listener class with a mode number, and a banner ad layout is added to its container.
 */
package fenvaro.lib.weather.ui_helper.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.work.impl.model.e;

import com.google.android.gms.maps.GoogleMap;

import app.city.CityDataManager;
import app.city.CityListManager;

import fenvaro.lib.weather.base.base_view.ads.BannerAdsLayout;
import fenvaro.lib.weather.ui_helper.google_map._GmsMapView;

import listener.AirQualityMapClickListener;
import airquality.AirQualityMapReadyCallback;
import listener.FullscreenListener;
import callbacks.PressListCallback;

import fenvaro.weather.ui.LayoutIds;
import app.layoutids.ViewIds;

public class AirQualityMapActivity extends AppCompatActivity {
    public final e modelHolder = new e(9);
    public final FullscreenListener fullscreenListener = new FullscreenListener(this);
    public final PressListCallback resetClickListener = new PressListCallback(this, 0);
    /**
     * googleMap and mapController are not assigned in this class and start as null.
     */
    public GoogleMap googleMap;
    public mapcontrol.MapController mapController;
    public model.CityUpdateRequest airQualityData;
    public _GmsMapView gmsMapView;
    public ViewGroup bannerContainer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each missing input ends the activity before any view is set up, which is why onDestroy
        // and onLowMemory check their fields for null.
        if (getIntent() == null) {
            finish();
            return;
        }
        // -1 is the default when the extra is absent, and every id of zero or below is rejected.
        int cityId = getIntent().getIntExtra("cityId", -1);
        if (cityId <= 0) {
            finish();
            return;
        }
        CityDataManager model = CityListManager.findCityById(cityId);
        if (model == null) {
            finish();
            return;
        }
        airQualityData = model.request;

        Window window = getWindow();
        View decorView = window.getDecorView();
        // Content is laid out under the status bar, which is made transparent.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.setStatusBarColor(Color.TRANSPARENT);
        setContentView(LayoutIds._base_activity_air_quality_map);

        _GmsMapView mapView = (_GmsMapView) findViewById(ViewIds.base_google_map_GmsMapView);
        // Hands the activity lifecycle to the map view's helper before the async map request.
        mapView.lifecycleHelper.observe(getLifecycle());
        gmsMapView = mapView;
        mapView.mapView.getMapAsync(new AirQualityMapReadyCallback(this));
        // Mode 0 handles the fullscreen button and mode 1 the reset button.
        findViewById(ViewIds.base_google_map_btn_fullscreen).setOnClickListener(new AirQualityMapClickListener(this, 0));
        findViewById(ViewIds.base_google_map_btn_reset).setOnClickListener(new AirQualityMapClickListener(this, 1));

        bannerContainer = (ViewGroup) findViewById(ViewIds.base_layout_banner_ads);
        BannerAdsLayout bannerAdsLayout = new BannerAdsLayout(bannerContainer.getContext());
        // The ad layout fills the container's width and wraps its height.
        bannerContainer.addView(bannerAdsLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (bannerContainer != null) {
            bannerContainer.removeAllViews();
        }
    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();
        if (gmsMapView != null) {
            // Forwards the low-memory signal to the embedded map view; the null check covers an
            // onCreate that finished early.
            gmsMapView.mapView.onLowMemory();
        }
    }
}
