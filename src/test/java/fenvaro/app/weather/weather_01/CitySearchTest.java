/*
 * Robolectric tests that add a first city in three ways: by name search, through the city folders,
 * or from a map position. openManager starts the app with no city and opens the city manager from
 * the location wizard's manual button. openFromManager taps a toolbar button and opens the
 * recorded intent through open(). Each test drives that screen and finally checks the manager's
 * single row. open() registers every controller in opened so that finish() destroys it. tap()
 * waits a second before each click.
 */
package fenvaro.app.weather.weather_01;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.city.WeatherContext;
import app.dispatch.CityManagementFragment;
import app.layoutids.ViewIds;
import com.google.android.gms.maps.model.LatLng;
import fenvaro.app.weather.weather_01.fragment.city_management.CityFolderActivity;
import fenvaro.app.weather.weather_01.fragment.city_management.CitySearchActivity;
import fenvaro.lib.weather.base.base_activity.MapSearchActivity;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import listener.SearchHelper;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import weatherproxy.WeatherProxyServer;

/** Adding a city by searching its name, browsing the city folders or picking it on the map. */
@RunWith(RobolectricTestRunner.class)
public class CitySearchTest {
    /**
     * Every activity built through open(), kept so finish() can destroy each one in order.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void finish() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        TestHost.finish();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        opened.add(controller);
        controller.setup();
        // Idles once so work queued during setup runs before the caller uses the activity.
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /** Taps a view a second after the last tap, as a user does. */
    private static void tap(View view) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        view.performClick();
    }

    private static void layout(RecyclerView list) {
        // EXACTLY specs fix the list at 480 × 4000 px, so the manual layout binds rows from the
        // top of the list down to that height.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
    }

    /** Lays the list out and taps the last row whose text view shows the text. */
    private static void tapRow(RecyclerView list, int textId, String text) {
        // If no row shows the text, row stays null and the tap fails with a NullPointerException.
        layout(list);
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(textId)).getText().toString().equals(text)) {
                row = list.getChildAt(i);
            }
        }
        tap(row);
    }

    /**
     * Starts the app with no city yet and opens the city manager from the location wizard's
     * manual button.
     */
    private static CityManagementFragment openManager() {
        TestHost.startServices();
        TestHost.pastFirstRun();
        MainActivity main = TestHost.startMain(null);
        // Waits until the location wizard has put its manual button on screen.
        TestHost.idleUntil(() -> main.findViewById(ViewIds.fg_location_btn_manual) != null);
        tap(main.findViewById(ViewIds.fg_location_btn_manual));
        String tag = CityManagementFragment.class.getName();
        TestHost.idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag(tag) != null
                && ((CityManagementFragment) main.getSupportFragmentManager().findFragmentByTag(tag)).binding != null);
        return (CityManagementFragment) main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Taps the manager's toolbar button and opens the screen it starts. */
    private <T extends Activity> T openFromManager(CityManagementFragment manager, View button, Class<T> type) {
        tap(button);
        // The manager's activity records the start, and the intent's class must be the screen the
        // caller expects.
        Intent started = shadowOf(manager.activity).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        return open(type, started);
    }

    /** Types the text into the search box, searches, and waits for the results. */
    private static void type(CitySearchActivity search, String text) {
        search.searchInput.setText(text);
        // A second passes between typing and the search action.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        search.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ShadowLooper.idleMainLooper();
        // The test treats savedText turning null as the sign that the search results have arrived.
        TestHost.idleUntil(() -> search.savedText == null);
    }

    /** The city manager's rows once it lists one city: name and place. */
    private static List<String> managerRow(CityManagementFragment manager) {
        // The manager is expected to list exactly one city, the one just added.
        TestHost.idleUntil(() -> manager.adapter.getItemCount() == 1);
        layout(manager.recyclerView);
        View row = manager.recyclerView.getChildAt(0);
        return List.of(((TextView) row.findViewById(ViewIds.fg_management_item_tv_city)).getText().toString(),
                ((TextView) row.findViewById(ViewIds.fg_management_item_tv_location)).getText().toString());
    }

    @Test
    public void typedNameIsFoundThroughTheProxyAndAdded() {
        CityManagementFragment manager = openManager();
        CitySearchActivity search = openFromManager(manager, manager.binding.addButton, CitySearchActivity.class);

        // a name that no top city has is asked of the weather proxy
        RecyclerView results = search.findViewById(ViewIds.ac_city_search_RecyclerView);
        // No top city has this name, so the search reaches the weather proxy, which returns one
        // match.
        type(search, "札幌");
        assertEquals(1, results.getAdapter().getItemCount());
        tapRow(results, ViewIds.ac_city_search_item_tv_city_name, "札幌市");
        TestHost.idleUntil(search::isFinishing);
        // The row shows the city name and its place as "region,city,country".
        assertEquals(List.of("札幌市", "北海道,札幌市,日本"), managerRow(manager));
    }

    @Test
    public void searchListsPopularCitiesFirstThenOtherNameMatchesOnce() throws Exception {
        CityManagementFragment manager = openManager();
        // a proxy whose places also hold a city that is no top city
        Path extra = Files.createTempFile("places", ".json");
        // The extra places file adds one city that is not in the top list.
        Files.writeString(extra, "[{\"key\":\"tokorozawa-jp\",\"name\":\"Tokorozawa\",\"country\":\"Japan\",\"countryCode\":\"JP\","
                + "\"adminArea\":\"Saitama\",\"timeZone\":\"Asia/Tokyo\",\"lat\":35.80,\"lon\":139.47}]");
        // The proxy serves both the extra places and the top city list, so "Tok" matches
        // Tokorozawa from the extra places file and Tokyo from the top list.
        WeatherProxyServer proxy = WeatherProxyServer.start(extra, Paths.get("src/main/res/raw/top_city_list.json"));
        // Points the proxy host preference at this server, so the search asks it.
        WeatherContext.getPrefs().edit().putString("ProxyUpdateHost", proxy.baseUrl()).apply();
        try {
            CitySearchActivity search = openFromManager(manager, manager.binding.addButton, CitySearchActivity.class);
            RecyclerView results = search.findViewById(ViewIds.ac_city_search_RecyclerView);
            type(search, "Tok");

            // the proxy answers Tokorozawa, then Tokyo; Tokyo, a top city, comes first and once
            layout(results);
            List<String> names = new ArrayList<>();
            for (int i = 0; i < results.getChildCount(); i++) {
                names.add(((TextView) results.getChildAt(i).findViewById(ViewIds.ac_city_search_item_tv_city_name)).getText().toString());
            }
            // Tokyo, a top city, comes first and once, followed by Tokorozawa.
            assertEquals(List.of("Tokyo", "Tokorozawa"), names);
        } finally {
            // Stops the proxy and deletes the temp file even when an assertion fails.
            proxy.stop();
            Files.delete(extra);
        }
    }

    @Test
    @Config(qualifiers = "ja")
    public void cityPickedInTheFoldersIsAdded() {
        // The ja qualifier gives Japanese folder names, which the row texts below match.
        CityManagementFragment manager = openManager();
        CitySearchActivity search = openFromManager(manager, manager.binding.addButton, CitySearchActivity.class);
        View folderButton = search.findViewById(ViewIds.btn_search_city_folder);
        TestHost.idleUntil(() -> folderButton.getVisibility() == View.VISIBLE);
        tap(folderButton);
        // The folder screen is started for a result, so its intent is read from the for-result
        // record.
        Intent started = shadowOf(search).getNextStartedActivityForResult().intent;
        CityFolderActivity folders = open(CityFolderActivity.class, started);

        // region, then prefecture, then the city
        RecyclerView rows = folders.findViewById(ViewIds.rv_search_result);
        // The first level lists 7 regions; after the region and the prefecture, the list shows 11
        // rows.
        assertEquals(7, rows.getAdapter().getItemCount());
        tapRow(rows, ViewIds.tv_city_folder_name, "関東");
        tapRow(rows, ViewIds.tv_city_folder_name, "東京都");
        assertEquals(11, rows.getAdapter().getItemCount());
        // the ward's folder, then the ward itself
        tapRow(rows, ViewIds.tv_city_folder_name, "新宿区");
        assertTrue(folders.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(folders).getResultCode());

        // The two screens run under separate controllers, so the OK result is handed back to the
        // search screen by hand, with no data.
        shadowOf(search).receiveResult(started, Activity.RESULT_OK, null);
        TestHost.idleUntil(search::isFinishing);
        assertEquals("新宿区", managerRow(manager).get(0));
    }

    @Test
    public void placePickedOnTheMapIsLookedUpAndAdded() {
        CityManagementFragment manager = openManager();
        MapSearchActivity map = openFromManager(manager, manager.binding.mapButton, MapSearchActivity.class);
        // the search the map starts when its camera comes to rest; the device's geocoder names nothing
        new SearchHelper(map.getApplicationContext(), new LatLng(34.69, 135.50), map.searchWatcher).run();
        ShadowLooper.idleMainLooper();
        // A completed lookup enables the search button.
        assertTrue(map.searchButton.isEnabled());

        tap(map.searchButton);
        TestHost.idleUntil(map::isFinishing);
        assertEquals(List.of("大阪市", "大阪府,大阪市,日本"), managerRow(manager));
    }
}
