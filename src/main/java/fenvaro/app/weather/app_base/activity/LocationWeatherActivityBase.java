package fenvaro.app.weather.app_base.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.location.LocationManagerCompat;
import androidx.lifecycle.Observer;

import app.city.CityDataManager;
import app.city.CityListManager;
import app.location.LocationService;

/**
 * A screen that can find the device's location. startLocating checks the network, the location
 * service and the permission, then starts LocationService; the result arrives through the
 * callbacks below, which subclasses override as needed.
 */
public abstract class LocationWeatherActivityBase extends WeatherActivityBase {

    /**
     * Request code of the location permission request.
     */
    public static final int REQUEST_LOCATION = 1001;

    /**
     * Turns the location service states into the callbacks: 1 started, 3 found, 4 not found.
     */
    public final Observer<Object> locationStateObserver = new Observer<Object>() {
        @Override
        public void onChanged(Object value) {
            int state = value == null ? 0 : (Integer) value;
            if (state == 1) {
                onLocationStart();
            } else if (state == 3) {
                onLocationSuccess();
            } else if (state == 4) {
                if (isNetworkAvailable()) {
                    onLocationFailed();
                } else {
                    onLocateNetworkNotConnected();
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocationService.stateLiveData.observe(this, locationStateObserver);
    }

    /**
     * Starts locating. With userRequested false it only refreshes an existing location city and
     * does nothing when there is none.
     */
    public void startLocating(String tag, boolean userRequested) {
        if (!userRequested && !hasLocationCity()) {
            return;
        }
        if (!isNetworkAvailable()) {
            onNetworkNotConnected();
            return;
        }
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (manager == null || !LocationManagerCompat.isLocationEnabled(manager)) {
            onLocateServiceDisabled();
            return;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION);
            return;
        }
        LocationService.start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_LOCATION) {
            return;
        }
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_GRANTED) {
                LocationService.start();
                return;
            }
        }
        onLocationFailed();
    }

    /**
     * Whether a saved city is the located one.
     */
    public static boolean hasLocationCity() {
        for (Object city : CityListManager.getCities()) {
            if (((CityDataManager) city).request.currentLocation) {
                return true;
            }
        }
        return false;
    }

    /**
     * The location was found and the location city saved.
     */
    public void onLocationSuccess() {
    }

    /**
     * Locating has started.
     */
    public void onLocationStart() {
    }

    /**
     * No location was found, or the permission was denied.
     */
    public void onLocationFailed() {
    }

    /**
     * Locating was not started because the device is offline.
     */
    public void onNetworkNotConnected() {
    }

    /**
     * Locating was not started because the location service is off.
     */
    public void onLocateServiceDisabled() {
    }

    /**
     * Locating failed while the device was offline.
     */
    public void onLocateNetworkNotConnected() {
    }
}
