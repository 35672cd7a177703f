package fenvaro.app.weather.weather_01;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import app.city.CityDataManager;
import app.city.CityListManager;
import app.layoutids.ViewIds;
import java.util.concurrent.TimeUnit;
import model.CityUpdateRequest;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Job 4: the location wizard finds the device's place and adds it as the first city. */
@RunWith(RobolectricTestRunner.class)
public class LocationTest {
    @After
    public void finish() {
        TestHost.finish();
    }

    @Test
    public void wizardLocatesTheDeviceAndAddsItsCity() {
        TestHost.startServices();
        TestHost.pastFirstRun();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        MainActivity activity = TestHost.startMain(null);
        TestHost.idleUntil(() -> activity.findViewById(ViewIds.fg_location_btn_ok) != null);
        activity.findViewById(ViewIds.fg_location_btn_ok).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(35.68);
        fix.setLongitude(139.76);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locations).simulateLocation(fix);
        TestHost.idleUntil(() -> CityListManager.getCityCount() > 0);
        assertEquals(1, CityListManager.getCityCount());
        CityUpdateRequest located = ((CityDataManager) CityListManager.cities.get(0)).request;
        assertTrue(located.currentLocation);
        TestHost.idleUntil(() -> activity.mainFragment.isVisible());
        assertTrue(activity.mainFragment.isVisible());
    }
}
