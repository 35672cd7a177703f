/*
 * Tests the first-run location flow. locate grants both location permissions, enables GPS on the
 * shadow LocationManager and presses the wizard's OK button. It then feeds a simulated fix near
 * Tokyo and waits for the city list to hold exactly one city. Two tests build on locate: one
 * follows the wizard to the unit settings dialog, and the other swaps in NamingGeocoder through
 * @Config so the place name comes from the shadowed Geocoder. The remaining test starts with a
 * city already saved and checks that a cancelled result from the app settings leads to no new
 * permission request.
 */
package fenvaro.app.weather.weather_01;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import app.city.CityDataManager;
import app.city.CityListManager;
import app.layoutids.ViewIds;
import app.prefs.UnitSettings;
import app.weather.holder.AlertCardHolder;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import model.CityUpdateRequest;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;

/**
 * The location wizard finds the device's place and adds it as the first city, then the unit
 * settings open over the main page.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationTest {
    @After
    public void finish() {
        // Runs after every test so each starts after TestHost.finish, whatever the previous one
        // left behind.
        TestHost.finish();
    }

    /** Coming back from the app's settings without the permission asks for it no more. */
    @Test
    public void backFromTheAppSettingsWithoutPermissionAsksNoMore() {
        TestHost.startServices();
        TestHost.pastFirstRun();
        TestHost.addCity();
        MainActivity activity = TestHost.startMain(null);
        // Idles a simulated second so that any permission request made at start is recorded before
        // it is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Whatever the shadow saw last, possibly null, is kept to compare by identity.
        Object asked = shadowOf(activity).getLastRequestedPermission();
        // Delivers a cancelled result with request code 2201 and no data intent, as when the user
        // backs out of the app's settings.
        activity.onActivityResult(2201, Activity.RESULT_CANCELED, null);
        // The same object is still the last request, so handling the result asked for nothing new.
        assertSame(asked, shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void wizardLocatesTheDeviceAddsItsCityAndOpensTheUnitSettings() {
        MainActivity activity = locate();
        CityUpdateRequest located = ((CityDataManager) CityListManager.cities.get(0)).request;
        // The flag marks the city as the device's located place rather than one the user picked.
        assertTrue(located.currentLocation);
        TestHost.idleUntil(() -> activity.mainFragment.isVisible());
        assertTrue(activity.mainFragment.isVisible());

        // the first city ends the wizard: the unit settings dialog opens over the main page
        TestHost.idleUntil(() -> activity.findViewById(ViewIds.dialog_wizard_btn_english) != null);
        // Celsius holds before the dialog is touched.
        assertTrue(UnitSettings.isCelsius());
        // One click on the English button moves temperature off Celsius and sets both the speed
        // and the precipitation units to 1.
        SettingsTest.click(activity.findViewById(ViewIds.dialog_wizard_btn_english));
        assertFalse(UnitSettings.isCelsius());
        assertEquals(1, UnitSettings.getSpeedUnit());
        assertEquals(1, UnitSettings.getPrecipitationUnit());
        // the temperature row switches back to Celsius alone
        SettingsTest.click(activity.findViewById(ViewIds.dialog_wizard_radio_temp_unit));
        assertTrue(UnitSettings.isCelsius());
        assertEquals(1, UnitSettings.getSpeedUnit());
    }

    /** The device's geocoder names the place; the place keeps the key of the city it lies in. */
    @Test
    @Config(shadows = NamingGeocoder.class)
    public void placeNamedByTheGeocoderLoadsItsAirQuality() {
        MainActivity activity = locate();
        CityDataManager city = (CityDataManager) CityListManager.cities.get(0);
        // The name is the locality that NamingGeocoder returns.
        assertEquals("Chiyoda", city.request.name);
        // Cards are read only after the main page is visible and resolveFlags(64) returns 0.
        TestHost.idleUntil(() -> activity.mainFragment.isVisible() && city.resolveFlags(64) == 0);
        // Dragging up brings in the cards below the top card, among them the one searched for
        // next.
        ScenesTest.tap(activity.findViewById(ViewIds.fg_main_page_div_drag_up));
        ShadowLooper.idleMainLooper();
        View card = ScenesTest.card(activity.findViewById(ViewIds.fg_main_page_RecyclerView),
                h -> h instanceof AlertCardHolder && ((AlertCardHolder) h).kind == 0);
        // The card must show no loading text; on failure the message lists every text the card
        // holds.
        assertFalse(ScenesTest.texts(card).toString(), ScenesTest.texts(card).contains(activity.getString(app.weather.R.string.co_loading_1)));
    }

    /** Starts the app with no city, and lets the wizard locate the device in Tokyo; the main screen. */
    static MainActivity locate() {
        TestHost.startServices();
        // No city is added here, so starting the app leads to the location wizard and not to a
        // city page.
        TestHost.pastGuide();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The GPS provider must be enabled on the shadow so the app can request updates from it.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        MainActivity activity = TestHost.startMain(null);
        TestHost.idleUntil(() -> activity.findViewById(ViewIds.fg_location_btn_ok) != null);
        activity.findViewById(ViewIds.fg_location_btn_ok).performClick();
        // The second of idle time lets the location request be made before the fix is simulated.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(35.68);
        fix.setLongitude(139.76);
        // The fix carries the current time, so its age is near zero when it arrives.
        fix.setTime(System.currentTimeMillis());
        shadowOf(locations).simulateLocation(fix);
        TestHost.idleUntil(() -> CityListManager.getCityCount() > 0);
        // After the wait, exactly one city must exist: a single fix adds one city and no more.
        assertEquals(1, CityListManager.getCityCount());
        return activity;
    }

    /** A device geocoder that names every position the Japanese ward Chiyoda. */
    @Implements(Geocoder.class)
    public static class NamingGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // The locality becomes the city's name, as placeNamedByTheGeocoderLoadsItsAirQuality
            // asserts.
            Address address = new Address(Locale.JAPAN);
            address.setLocality("Chiyoda");
            address.setAdminArea("Tokyo");
            address.setCountryName("Japan");
            address.setCountryCode("JP");
            return List.of(address);
        }
    }
}
