package fenvaro.app.weather.weather_01;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.city.CityDataManager;
import app.layoutids.ViewIds;
import app.radar.RadarDialog;
import app.weather.holder.AlertCardHolder;
import fenvaro.app.weather.weather_01.fragment.base_scene.RadarActivity;
import fenvaro.lib.weather.ui_helper.activity.AirQualityMapActivity;
import fenvaro.lib.weather.ui_helper.google_map._GmsMapView;
import fenvaro.lib.weather.ui_helper.scene_helper.radar._RadarWebView;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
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
 * Job 8: the main page's radar card shows the radar page of its city and opens RadarActivity for
 * it; the air quality page's map opens the full-screen AirQualityMapActivity for the city. The
 * radar pages are web pages (the job ends in loading the city's URL); the map is the maps
 * library's MapView, which under the test host has no map service to draw with.
 */
@RunWith(RobolectricTestRunner.class)
public class RadarTest {
    private final List<ActivityController<?>> viewers = new ArrayList<>();

    @After
    public void finish() {
        for (ActivityController<?> viewer : viewers) {
            viewer.pause().stop().destroy();
        }
        TestHost.finish();
    }

    @Test
    public void radarCardAndAirQualityMapOpenTheViewersOfTheCity() {
        CityDataManager city = ScenesTest.addJapaneseCity();
        MainActivity main = ScenesTest.startMainWithCards(city);
        RecyclerView list = main.findViewById(ViewIds.fg_main_page_RecyclerView);
        String loc = Base64.encodeToString(String.format(Locale.US, "{\"x\":\"%.5f\",\"y\":\"%.5f\"}",
                city.request.lon, city.request.lat).getBytes(), Base64.NO_WRAP);

        // the radar card shows the city's radar page and its button opens the radar screen
        View card = ScenesTest.card(list, h -> h instanceof AlertCardHolder && ((AlertCardHolder) h).kind == 4);
        assertTrue(radarUrl(card).endsWith("?loc=" + loc));
        ScenesTest.tap(card.findViewById(ViewIds.btn_more));
        RadarActivity radar = (RadarActivity) open(main, RadarActivity.class);
        assertTrue(radarUrl(radar.baseSceneGroup).endsWith("?loc=" + loc));

        // the air quality page's map opens the full-screen map of the city
        ScenesTest.tap(ScenesTest.card(list, h -> h instanceof AlertCardHolder && ((AlertCardHolder) h).kind == 0).findViewById(ViewIds.btn_more));
        TestHost.idleUntil(() -> ScenesTest.shown(main) instanceof AirQualityScene
                && ScenesTest.shown(main).getView().findViewById(ViewIds.base_google_map_btn_fullscreen) != null);
        ScenesTest.tap(ScenesTest.shown(main).getView().findViewById(ViewIds.base_google_map_btn_fullscreen));
        AirQualityMapActivity map = (AirQualityMapActivity) open(main, AirQualityMapActivity.class);
        assertSame(city.request, map.airQualityData);
        assertNotNull(((_GmsMapView) map.findViewById(ViewIds.base_google_map_GmsMapView)).mapView);
    }

    @Test
    public void goWeatherRadarLoadsTheTappedLayerUnderItsShortName() {
        CityDataManager city = ScenesTest.addJapaneseCity();
        MainActivity main = ScenesTest.startMainWithCards(city);
        View card = ScenesTest.card(main.findViewById(ViewIds.fg_main_page_RecyclerView),
                h -> h instanceof AlertCardHolder && ((AlertCardHolder) h).kind == 4);
        _RadarWebView radar = card.findViewById(ViewIds.base_view_radar_map_MapView);
        pickSource(main, radar, 2);
        ScenesTest.tap(radar.mViewBinding.btnRain);
        assertTrue(radarUrl(card), radarUrl(card).endsWith("&overlay=rain"));
        // MSN names the layer saved for GoWeatherRadar in full
        pickSource(main, radar, 0);
        assertTrue(radarUrl(card).contains("/maps/precipitation/"));
    }

    @Test
    public void viewersCloseWithoutAKnownCity() {
        TestHost.startServices();
        TestHost.pastFirstRun();
        for (Class<? extends Activity> viewer : List.of(RadarActivity.class, AirQualityMapActivity.class)) {
            for (int cityId : new int[] {-1, 12345}) {
                Intent intent = new Intent(RuntimeEnvironment.getApplication(), viewer).putExtra("cityId", cityId);
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(viewer, intent);
                viewers.add(controller);
                assertTrue(viewer.getSimpleName() + " " + cityId, controller.setup().get().isFinishing());
            }
        }
    }

    /** Starts the activity that the main screen asked for, checking its kind and city. */
    private Activity open(MainActivity main, Class<? extends Activity> kind) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(kind.getName(), intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(kind, intent);
        viewers.add(controller);
        return controller.setup().get();
    }

    /** Picks the radar source in this row of the radar's source dialog. */
    private static void pickSource(MainActivity main, _RadarWebView radar, int row) {
        ScenesTest.tap(radar.mViewBinding.btnRadar);
        ShadowLooper.idleMainLooper();
        RadarDialog dialog = (RadarDialog) main.getSupportFragmentManager().findFragmentByTag("_RadarWebViewRadarDialog");
        RecyclerView sources = (RecyclerView) dialog.binding.c;
        sources.measure(0, 0);
        sources.layout(0, 0, 1000, 1000);
        ScenesTest.tap(sources.getChildAt(row));
        ShadowLooper.idleMainLooper();
    }

    /** The URL that the radar web view under root has loaded. */
    private static String radarUrl(View root) {
        _RadarWebView radar = root.findViewById(ViewIds.base_view_radar_map_MapView);
        return shadowOf(radar.getWebView()).getLastLoadedUrl();
    }
}
