/*
 * Robolectric tests that drive the radar card, the radar source and layer dialogs, the JMA map
 * link and the air quality maps through the main screen. They rely on ScenesTest's helpers to add
 * a Japanese city, show all cards, find a card by its holder and tap past the app's throttles.
 * open() takes the next intent the main screen started, checks its target and starts it. Every
 * controller it builds, and every controller in viewersCloseWithoutAKnownCity, is kept in viewers
 * so finish() can tear them down before TestHost.finish(). Marker checks use map(), a GoogleMap
 * built over dynamic proxies that record every added marker.
 */
package fenvaro.app.weather.weather_01;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import airquality.AirQualityMapCard;
import airquality.AirQualityMapReadyCallback;
import airquality.AirQualityPageHelper;
import androidx.recyclerview.widget.RecyclerView;
import app.city.CityDataManager;
import app.city.StringIds;
import app.layoutids.ViewIds;
import app.radar.LayerDialog;
import app.radar.RadarDialog;
import app.radar.RadarLayerItem;
import app.radar.WebLayerHelper;
import app.weather.holder.AlertCardHolder;
import app.weather.holder.JmaMapCardHolder;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzi;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import fenvaro.app.weather.weather_01.fragment.base_scene.RadarActivity;
import fenvaro.lib.weather.ui_helper.activity.AirQualityMapActivity;
import fenvaro.lib.weather.ui_helper.google_map._GmsMapView;
import fenvaro.lib.weather.ui_helper.scene_helper.jma._JmaMapWebView;
import fenvaro.lib.weather.ui_helper.scene_helper.radar._RadarWebView;
import fenvaro.weather.ui.WeatherPages;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import weather.scene.AirQualityScene;

/**
 * The main page's radar card shows the radar page of its city and opens RadarActivity for
 * it; the air quality page's map opens the full-screen AirQualityMapActivity for the city. The
 * radar pages are web pages (the job ends in loading the city's URL); the map is the maps
 * library's MapView, which under the test host has no map service to draw with.
 */
@RunWith(RobolectricTestRunner.class)
public class RadarTest {
    /**
     * Holds every activity controller started by a test, so each one is torn down after the test.
     */
    private final List<ActivityController<?>> viewers = new ArrayList<>();

    @After
    public void finish() {
        for (ActivityController<?> viewer : viewers) {
            // Follows the lifecycle order pause, stop, destroy, so each viewer ends its life
            // before the host is finished.
            viewer.pause().stop().destroy();
        }
        TestHost.finish();
    }

    @Test
    public void radarCardAndAirQualityMapOpenTheViewersOfTheCity() {
        CityDataManager city = ScenesTest.addJapaneseCity();
        MainActivity main = ScenesTest.startMainWithCards(city);
        RecyclerView list = main.findViewById(ViewIds.fg_main_page_RecyclerView);
        // Locale.US keeps a dot as the decimal separator, and NO_WRAP keeps the Base64 on one line
        // so it can be matched at the URL's end; e.g. lon 139.69171 and lat 35.68950 give
        // {"x":"139.69171","y":"35.68950"} before encoding.
        String loc = Base64.encodeToString(String.format(Locale.US, "{\"x\":\"%.5f\",\"y\":\"%.5f\"}",
                city.request.lon, city.request.lat).getBytes(), Base64.NO_WRAP);

        // the radar card shows the city's radar page and its button opens the radar screen
        View card = ScenesTest.card(list, h -> h instanceof AlertCardHolder && ((AlertCardHolder) h).kind == 4);
        assertTrue(radarUrl(card).endsWith("?loc=" + loc));
        ScenesTest.tap(card.findViewById(ViewIds.btn_more));
        RadarActivity radar = (RadarActivity) open(main, RadarActivity.class);
        // The radar screen keeps its radar web view under baseSceneGroup, so the same URL lookup
        // works there.
        assertTrue(radarUrl(radar.baseSceneGroup).endsWith("?loc=" + loc));

        // the air quality page's map opens the full-screen map of the city
        ScenesTest.tap(ScenesTest.card(list, h -> h instanceof AlertCardHolder && ((AlertCardHolder) h).kind == 0).findViewById(ViewIds.btn_more));
        // The scene's content is built off the main thread, so the test waits both for the scene
        // and for its fullscreen button.
        TestHost.idleUntil(() -> ScenesTest.shown(main) instanceof AirQualityScene
                && ScenesTest.shown(main).getView().findViewById(ViewIds.base_google_map_btn_fullscreen) != null);
        ScenesTest.tap(ScenesTest.shown(main).getView().findViewById(ViewIds.base_google_map_btn_fullscreen));
        AirQualityMapActivity map = (AirQualityMapActivity) open(main, AirQualityMapActivity.class);
        // assertSame requires the very request object of the city, not an equal one.
        assertSame(city.request, map.airQualityData);
        assertNotNull(((_GmsMapView) map.findViewById(ViewIds.base_google_map_GmsMapView)).mapView);
    }

    @Test
    public void airQualityMapsMarkTheProxysStationsAroundTheCity() throws Exception {
        CityDataManager city = ScenesTest.addJapaneseCity();
        MainActivity main = ScenesTest.startMainWithCards(city);
        RecyclerView list = main.findViewById(ViewIds.fg_main_page_RecyclerView);
        ScenesTest.tap(ScenesTest.card(list, h -> h instanceof AlertCardHolder && ((AlertCardHolder) h).kind == 0).findViewById(ViewIds.btn_more));
        TestHost.idleUntil(() -> ScenesTest.shown(main) instanceof AirQualityScene);
        AirQualityScene scene = (AirQualityScene) ScenesTest.shown(main);
        // Reads the station list from the same URL that the map-ready callback uses, so the
        // expected markers match what the callback gets.
        JSONArray stations = new JSONArray(new String(new URL(AirQualityMapReadyCallback.stationsUrl(city.request.lat, city.request.lon))
                .openStream().readAllBytes(), StandardCharsets.UTF_8));

        // the page's map card and the full-screen map get their maps as the maps library hands them over
        AirQualityPageHelper page = (AirQualityPageHelper) WeatherPages.airQualityIndexPage.b.get(scene.container).get();
        List<MarkerOptions> cardMarkers = new ArrayList<>();
        page.listeners.stream().filter(c -> c instanceof AirQualityMapCard)
                .forEach(c -> new AirQualityMapReadyCallback(c).onMapReady(map(cardMarkers)));
        ScenesTest.tap(scene.getView().findViewById(ViewIds.base_google_map_btn_fullscreen));
        List<MarkerOptions> markers = new ArrayList<>();
        new AirQualityMapReadyCallback(open(main, AirQualityMapActivity.class)).onMapReady(map(markers));
        // Stations reach the maps asynchronously, so the test waits until both lists hold one
        // marker per station.
        TestHost.idleUntil(() -> markers.size() == stations.length() && cardMarkers.size() == stations.length());

        // each station's marker: its name, place and level (the index here stays under 100)
        for (List<MarkerOptions> shown : List.of(cardMarkers, markers)) {
            assertEquals(stations.length(), shown.size());
            for (int i = 0; i < stations.length(); i++) {
                JSONObject station = stations.getJSONObject(i);
                assertEquals(station.getString("name"), shown.get(i).getTitle());
                assertEquals(new LatLng(station.getDouble("lat"), station.getDouble("lon")), shown.get(i).getPosition());
                // An index of 50 or less must read as good, and above that as medium; e.g. 42
                // reads as good and 73 as medium.
                assertEquals(main.getString(station.getDouble("aqi") <= 50 ? StringIds.co_air_info_good : StringIds.co_air_info_medium),
                        shown.get(i).getSnippet());
            }
        }
        // Together with the loop above, this requires the first station in the list to carry the
        // city's name.
        assertEquals(city.info.name, markers.get(0).getTitle());
    }

    @Test
    public void goWeatherRadarLoadsTheTappedLayerUnderItsShortName() {
        CityDataManager city = ScenesTest.addJapaneseCity();
        MainActivity main = ScenesTest.startMainWithCards(city);
        View card = ScenesTest.card(main.findViewById(ViewIds.fg_main_page_RecyclerView),
                h -> h instanceof AlertCardHolder && ((AlertCardHolder) h).kind == 4);
        _RadarWebView radar = card.findViewById(ViewIds.base_view_radar_map_MapView);
        // Row 2 of the source dialog is the source this test treats as GoWeatherRadar; its rain
        // button adds the short layer name to the URL.
        pickSource(main, radar, 2);
        ScenesTest.tap(radar.mViewBinding.btnRain);
        // The URL is passed as the failure message, so a mismatch shows what was loaded.
        assertTrue(radarUrl(card), radarUrl(card).endsWith("&overlay=rain"));
        // MSN names the layer saved for GoWeatherRadar in full
        pickSource(main, radar, 0);
        assertTrue(radarUrl(card).contains("/maps/precipitation/"));
    }

    /** The layer button lists the layers that the radar page reported, in their order on the page. */
    @Test
    public void layerButtonListsThePagesLayersInTheirOrder() {
        CityDataManager city = ScenesTest.addJapaneseCity();
        MainActivity main = ScenesTest.startMainWithCards(city);
        View card = ScenesTest.card(main.findViewById(ViewIds.fg_main_page_RecyclerView),
                h -> h instanceof AlertCardHolder && ((AlertCardHolder) h).kind == 4);
        _RadarWebView radar = card.findViewById(ViewIds.base_view_radar_map_MapView);
        WebLayerHelper page = (WebLayerHelper) radar.currentHelper;
        // The layers are added with first values 1 then 0, and the dialog must list them as 0 then
        // 1, not in insertion order.
        page.layers.add(new RadarLayerItem(1, "Wind", "wind", ""));
        page.layers.add(new RadarLayerItem(0, "Rain", "rain", ""));
        ScenesTest.tap(radar.mViewBinding.btnLayer);
        // Lets the dialog's fragment transaction commit, so findFragmentByTag can find it.
        ShadowLooper.idleMainLooper();
        LayerDialog dialog = (LayerDialog) main.getSupportFragmentManager().findFragmentByTag("_RadarWebViewLayerDialog");
        assertEquals("rain", ((RadarLayerItem) dialog.layers.get(0)).key);
        assertEquals("wind", ((RadarLayerItem) dialog.layers.get(1)).key);
    }

    /** A link of the JMA map that no installed app opens leaves the main page as it is. */
    @Test
    public void jmaMapLinkThatNoAppOpensKeepsThePage() {
        CityDataManager city = ScenesTest.addJapaneseCity();
        MainActivity main = ScenesTest.startMainWithCards(city);
        View card = ScenesTest.card(main.findViewById(ViewIds.fg_main_page_RecyclerView), h -> h instanceof JmaMapCardHolder);
        WebView web = ((_JmaMapWebView) card.findViewById(ViewIds.base_jma_JmaMapWebView)).getWebView();
        // With activity checking on, starting an intent that no activity resolves throws, as it
        // would on a device with no app for the link.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // The link must be reported as handled while the main activity keeps running.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://www.jma.go.jp/bosai/map.html"));
        assertFalse(main.isFinishing());
    }

    @Test
    public void viewersCloseWithoutAKnownCity() {
        TestHost.startServices();
        TestHost.pastFirstRun();
        for (Class<? extends Activity> viewer : List.of(RadarActivity.class, AirQualityMapActivity.class)) {
            // No city is added in this test, so both −1 and 12345 name no known city.
            for (int cityId : new int[] {-1, 12345}) {
                Intent intent = new Intent(RuntimeEnvironment.getApplication(), viewer).putExtra("cityId", cityId);
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(viewer, intent);
                viewers.add(controller);
                // setup() runs the activity through create and resume; the viewer must already be
                // finishing when it returns.
                assertTrue(viewer.getSimpleName() + " " + cityId, controller.setup().get().isFinishing());
            }
        }
    }

    /** Starts the activity that the main screen asked for, checking its kind and city. */
    private Activity open(MainActivity main, Class<? extends Activity> kind) {
        // Pops the intent from the shadow's queue, so each call sees the next started activity.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(kind.getName(), intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(kind, intent);
        viewers.add(controller);
        return controller.setup().get();
    }

    /**
     * A map as the maps library hands it to a map-ready callback, over a map service that keeps
     * the markers added to it and takes camera moves and marker icons as they are.
     */
    private static GoogleMap map(List<MarkerOptions> markers) {
        // Hands proxies to CameraUpdateFactory and BitmapDescriptorFactory through their zza
        // methods before building the map over a third proxy; all three record into the same
        // markers list.
        CameraUpdateFactory.zza(service(ICameraUpdateFactoryDelegate.class, markers));
        BitmapDescriptorFactory.zza(service(zzi.class, markers));
        return new GoogleMap(service(IGoogleMapDelegate.class, markers));
    }

    private static <T> T service(Class<T> type, List<MarkerOptions> markers) {
        // Every interface call lands in this handler: addMarker records its options, and methods
        // returning IObjectWrapper get their first argument wrapped back, so camera updates and
        // icons pass through as they are.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            if (method.getName().equals("addMarker")) {
                markers.add((MarkerOptions) args[0]);
            }
            // Any other method returns null.
            return method.getReturnType() == IObjectWrapper.class ? ObjectWrapper.wrap(args[0]) : null;
        }));
    }

    /** Picks the radar source in this row of the radar's source dialog. */
    private static void pickSource(MainActivity main, _RadarWebView radar, int row) {
        ScenesTest.tap(radar.mViewBinding.btnRadar);
        ShadowLooper.idleMainLooper();
        RadarDialog dialog = (RadarDialog) main.getSupportFragmentManager().findFragmentByTag("_RadarWebViewRadarDialog");
        RecyclerView sources = (RecyclerView) dialog.binding.c;
        // Without a measure and layout pass the list has no child rows, so getChildAt(row) would
        // return null.
        sources.measure(0, 0);
        sources.layout(0, 0, 1000, 1000);
        ScenesTest.tap(sources.getChildAt(row));
        // Runs the click's follow-up on the main looper, so the picked source has loaded its page
        // before the caller checks the URL.
        ShadowLooper.idleMainLooper();
    }

    /** The URL that the radar web view under root has loaded. */
    private static String radarUrl(View root) {
        _RadarWebView radar = root.findViewById(ViewIds.base_view_radar_map_MapView);
        // getLastLoadedUrl is the URL of the most recent loadUrl call on the web view.
        return shadowOf(radar.getWebView()).getLastLoadedUrl();
    }
}
