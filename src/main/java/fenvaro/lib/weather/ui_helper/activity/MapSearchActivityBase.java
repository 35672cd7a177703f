/*
 * Base screen for picking a place on a Google map; subclasses receive geocoding results through
 * onSearchResult. onCreate draws edge to edge, handles window insets, disables the search button,
 * binds the map view to the lifecycle and requests the map through MapSearchMapReadyCallback.
 * requestLocation asks for coarse location permission, shows a dialog when network location is
 * off, or requests one network fix for locationListener, which onDestroy unregisters. Two static
 * helpers turn a geocoder Address into a CityInfo and judge whether a query reads like an address.
 */
package fenvaro.lib.weather.ui_helper.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.ViewCompat;
import androidx.work.impl.model.e;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import fenvaro.lib.weather.ui_helper.google_map._GmsMapView;

import insets.InsetsListener;

import listener.CameraListener;
import listener.LocationDialogClickListener;
import listener.MapSearchClickListener;
import listener.MapSearchLocationListener;
import listener.MapSearchMapReadyCallback;
import listener.SearchHelper;
import listener.SearchWatcher;

import app.runner.TaskRunner;

import fenvaro.weather.ui.LayoutIds;
import app.city.StringIds;
import app.layoutids.ViewIds;

import app.widget.WidgetHelper;

import java.util.ArrayList;

public abstract class MapSearchActivityBase extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;
    public final MapSearchLocationListener locationListener = new MapSearchLocationListener(this, 0);
    public final CameraListener cameraListener = new CameraListener(this);
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final TaskRunner suggestionClickListener = new TaskRunner(this, 7);
    public final SearchWatcher searchWatcher = new SearchWatcher(this);
    public AppCompatTextView cityNameView;
    public AppCompatTextView searchButton;
    public GoogleMap googleMap;
    public _GmsMapView gmsMapView;
    public SearchHelper searchHelper;
    public e layoutHelper;

    /**
     * Name and position come from the arguments, not from the address. Locality falls back to the
     * sub-admin area, and each text field becomes "" when null or empty: an address with no
     * locality and a sub-admin area X gives locality X.
     */
    public static model.CityInfo buildLocationInfo(Address address, String name, LatLng pos) {
        model.CityInfo locationInfo = new model.CityInfo();
        locationInfo.name = name;
        locationInfo.latitude = pos.latitude;
        locationInfo.longitude = pos.longitude;
        String locality = address.getLocality();
        if (TextUtils.isEmpty(locality)) {
            locality = address.getSubAdminArea();
            if (TextUtils.isEmpty(locality)) {
                locality = "";
            }
        }
        locationInfo.locality = locality;
        String adminArea = address.getAdminArea();
        if (TextUtils.isEmpty(adminArea)) {
            adminArea = "";
        }
        locationInfo.adminArea = adminArea;
        String countryName = address.getCountryName();
        if (TextUtils.isEmpty(countryName)) {
            countryName = "";
        }
        locationInfo.countryName = countryName;
        String countryCode = address.getCountryCode();
        if (TextUtils.isEmpty(countryCode)) {
            countryCode = "";
        }
        locationInfo.countryCode = countryCode;
        return locationInfo;
    }

    /**
     * Strips all whitespace, then scans for a run of consecutive characters that are not digits,
     * '.' or '-'. The result is true once any run reaches targetSize: 2, or 4 when mustHaveNumber
     * is set or one of the two markers appears. Examples: "12-34" has no run and gives false;
     * "Main St" becomes "MainSt", a run of 6, so true; "ab1" with target 4 peaks at 2, so false.
     * mustHaveNumber only raises the run length needed; no digit is required.
     */
    public static boolean looksLikeAddress(String query, boolean mustHaveNumber) {
        if (TextUtils.isEmpty(query)) {
            return false;
        }
        // 1. 去除空格
        query = query.replaceAll("\\s", "");
        // 2. 快速判断地址特殊字符
        if (query.contains("丁目")) {
            mustHaveNumber = true;
        }
        if (query.contains("道路")) {
            mustHaveNumber = true;
        }
        boolean result = false;
        int targetSize = mustHaveNumber ? 4 : 2;
        // posCount resets on each separator character, but result stays true once set.
        for (int i = 0, length = query.length(), posCount = 0; i < length; i++) {
            char c = query.charAt(i);
            if (Character.isDigit(c) || c == '.' || c == '-' || c == ' ') {
                posCount = 0;
            } else {
                posCount++;
                if (posCount >= targetSize) {
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * Subclasses handle a list of geocoded addresses along with a latitude and longitude.
     */
    public abstract void onSearchResult(ArrayList<Address> addresses, double lat, double lng);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds._base_activity_search_city_map);
        // The status bar style passes 0 for both scrims; the navigation bar uses the default light
        // and dark scrims.
        EdgeToEdge.enable(this,
                WidgetHelper.createSystemBarStyle(
                        0,
                        0),
                WidgetHelper.createSystemBarStyle(
                        EdgeToEdge.getDefaultLightScrim(),
                        EdgeToEdge.getDefaultDarkScrim())
        );
        Window window = getWindow();
        View decorView = window.getDecorView();
        // Insets go to InsetsListener mode 20 on the decor view, since the content is drawn under
        // the system bars.
        ViewCompat.setOnApplyWindowInsetsListener(
                decorView,
                new InsetsListener(this, 20)
        );

        cityNameView = (AppCompatTextView) findViewById(ViewIds.base_google_map_tv_city_name);

        AppCompatTextView searchButton = (AppCompatTextView) findViewById(ViewIds.base_google_map_btn_search);
        searchButton.setOnClickListener(new MapSearchClickListener(this, 0));
        // Starts disabled; nothing in this class enables it.
        searchButton.setEnabled(false);
        this.searchButton = searchButton;

        _GmsMapView mapView = (_GmsMapView) findViewById(ViewIds.base_google_map_GmsMapView);
        // Binds the map view to the activity lifecycle before the async map request.
        mapView.lifecycleHelper.observe(getLifecycle());
        gmsMapView = mapView;
        mapView.mapView.getMapAsync(new MapSearchMapReadyCallback(this));

        findViewById(ViewIds.base_google_map_btn_location).setOnClickListener(new MapSearchClickListener(this, 1));
    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();
        if (gmsMapView != null) {
            gmsMapView.mapView.onLowMemory();
        }
    }

    @Override
    public void onDestroy() {
        // A single update may still be pending; removing the listener here keeps it from firing
        // after the activity is gone.
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
        super.onDestroy();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 201 is the request code that requestLocation uses. The permission is checked again
        // directly instead of reading grantResults, and a grant retries requestLocation.
        if (requestCode == 201) {
            if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                requestLocation();
            }
        }
    }

    public final void requestLocation() {
        // There are three outcomes. Without permission, it asks for it and the answer arrives in
        // onRequestPermissionsResult. With permission but no LocationManager or the network
        // provider off, it shows a cancelable dialog whose positive button uses
        // LocationDialogClickListener. Otherwise it asks for one network fix.
        if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            boolean enabled = locationManager != null && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            if (!enabled) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(StringIds.Wech_lbs_disabled_dialog_text);
                builder.setCancelable(true);
                builder.setPositiveButton(android.R.string.yes, new LocationDialogClickListener(this, 0));
                builder.show();
            } else {
                // locationManager is non-null here because enabled is true only when it exists; a
                // null Looper makes the callback run on the calling thread's looper.
                locationManager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, locationListener, null);
            }
        } else {
            androidx.core.app.ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                    201);
        }
    }
}
