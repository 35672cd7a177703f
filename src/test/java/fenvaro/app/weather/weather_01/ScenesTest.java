package fenvaro.app.weather.weather_01;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.city.CityDataManager;
import app.city.CityListManager;
import app.city.CityRepository;
import app.layoutids.ViewIds;
import app.ui.BaseLoadingFragment;
import app.weather.holder.AlertCardHolder;
import app.weather.holder.CurrentWeatherHolder;
import app.weather.jma.ReportItem;
import app.weather.scene2.EarthquakeListRefresher;
import app.weather.scene.ScenePresenter;
import app.weatherbase.BaseViewIds;
import data.AlertData;
import fenvaro.lib.weather.ui_helper.cos_view._DashBarView;
import fenvaro.lib.weather.ui_helper.cos_view._DashCurveView;
import fenvaro.weather.ui.WeatherPages;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;
import model.AirQualityIndex;
import model.CityInfo;
import model.DailyIndexInfo;
import model.EarthquakeInfo;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import weather.scene.AirQualityScene;
import weather.scene.BaseScene;
import weather.scene.EarthquakeScene;
import weather.scene.JmaReportScene;
import weather.scene.LifeIndexScene;
import weather.scene.SevereAlertScene;
import weather.scene.VolcanoScene;

/**
 * The scenes open from where the program offers them (the main page's toolbar and cards,
 * an alert notification's intent) and show the city's data. The city is in Japan, where the main
 * page also lists the JMA cards.
 */
@RunWith(RobolectricTestRunner.class)
public class ScenesTest {
    @After
    public void finish() {
        TestHost.finish();
    }

    @Test
    public void mainPageOpensEachSceneWithTheCitysData() {
        CityDataManager city = addJapaneseCity();
        MainActivity main = startMainWithCards(city);
        RecyclerView list = main.findViewById(ViewIds.fg_main_page_RecyclerView);

        // alerts: the city's alerts, then its near and recent earthquakes; the first one is shown
        tap(main.findViewById(ViewIds.fg_main_iv_alert));
        TestHost.idleUntil(() -> shown(main) instanceof SevereAlertScene);
        List<String> texts = texts(shown(main).getView());
        List<Object> expected = new ArrayList<>(city.getLocationCities());
        for (Object quake : city.getRecentCopy()) {
            EarthquakeInfo info = (EarthquakeInfo) quake;
            if (info.distanceTo(city.request) < 700000 && info.magnitude >= 4.5 && info.time + 86400000L > System.currentTimeMillis()) {
                expected.add(info);
            }
        }
        if (expected.isEmpty()) {
            assertTrue(texts.contains(main.getString(app.city.StringIds.Wech_edgemode_provider_severe_empty)));
        } else {
            Object first = expected.get(0);
            String title = first instanceof AlertData ? ((AlertData) first).title : ((EarthquakeInfo) first).title;
            assertTrue(title + " in " + texts, texts.contains(title));
        }
        back(main);

        // air quality: the index and every pollutant of the city
        tap(card(list, h -> h instanceof AlertCardHolder && ((AlertCardHolder) h).kind == 0).findViewById(ViewIds.btn_more));
        TestHost.idleUntil(() -> shown(main) instanceof AirQualityScene);
        AirQualityIndex air = city.getWeatherData();
        View scene = shown(main).getView();
        TestHost.idleUntil(() -> String.valueOf((int) Math.ceil(air.index)).contentEquals(text(scene, ViewIds.base_air_quality_tv_aqi)));
        assertEquals(String.valueOf((int) Math.ceil(air.index)), text(scene, ViewIds.base_air_quality_tv_aqi).toString());
        assertEquals(air.category, text(scene, ViewIds.base_air_quality_tv_category).toString());
        assertEquals(AirQualityIndex.formatValue(air.pm25), text(scene, ViewIds.base_air_quality_tv_value_pm25).toString());
        assertEquals(AirQualityIndex.formatValue(air.co), text(scene, ViewIds.base_air_quality_tv_value_co).toString());
        // its daily forecast: a column a day of the picked pollutant (O3, then PM2.5), from today
        RecyclerView days = scene.findViewById(ViewIds.base_air_quality_daily_RecyclerView);
        TestHost.idleUntil(() -> days.getChildCount() > 0);
        assertEquals(air.daily.get("O3").size(), days.getAdapter().getItemCount());
        assertEquals(String.valueOf(Math.round(air.daily.get("O3").get(0).meanValue)),
                ((_DashCurveView) days.getChildAt(0).findViewById(BaseViewIds.base_air_quality_daily_DashCurveView)).text);
        tap(scene.findViewById(ViewIds.base_air_quality_daily_btn_pm25));
        ShadowLooper.idleMainLooper();
        assertEquals(String.valueOf(Math.round(air.daily.get("PM2_5").get(0).maxValue)),
                ((_DashBarView) days.getChildAt(0).findViewById(BaseViewIds.base_air_quality_daily_DashBarView_max)).text);
        SimpleDateFormat date = new SimpleDateFormat("M/d", Locale.getDefault());
        date.setTimeZone(city.request.timeZone);
        assertEquals(date.format(new Date()), text(days.getChildAt(0), BaseViewIds.base_air_quality_daily_tv_date).toString());
        back(main);

        // earthquakes: the map page holds the city's recent earthquakes (the map can't draw here)
        tap(card(list, h -> h instanceof AlertCardHolder && ((AlertCardHolder) h).kind == 1).findViewById(ViewIds.btn_more));
        TestHost.idleUntil(() -> shown(main) instanceof EarthquakeScene);
        ScenePresenter map = (ScenePresenter) WeatherPages.earthquakeMapPage.b.get(((BaseScene) shown(main)).container).get();
        assertFalse(map.earthquakes.isEmpty());
        assertEquals(city.getRecentCopy().size(), map.earthquakes.size());
        back(main);

        // a Japanese city's JMA report and volcano cards open their scenes; their lists come from
        // the JMA site (the replacement): the volcano scene lists the latest earthquake
        tap(card(list, h -> h instanceof AlertCardHolder && ((AlertCardHolder) h).kind == 2).findViewById(ViewIds.btn_more));
        TestHost.idleUntil(() -> shown(main) instanceof JmaReportScene);
        assertTrue(texts(shown(main).getView()).contains(main.getString(new JmaReportScene().getTitleResId()) + "·" + city.info.name));
        back(main);
        tap(card(list, h -> h instanceof AlertCardHolder && ((AlertCardHolder) h).kind == 3).findViewById(ViewIds.btn_more));
        TestHost.idleUntil(() -> shown(main) instanceof VolcanoScene);
        assertTrue(texts(shown(main).getView()).contains(main.getString(new VolcanoScene().getTitleResId()) + "·" + city.info.name));
        TestHost.idleUntil(() -> !((List<?>) EarthquakeListRefresher.instance.listData.getValue()).isEmpty()
                && shown(main).getView().findViewById(ViewIds.base_jma_RecyclerView) != null
                && ((RecyclerView) shown(main).getView().findViewById(ViewIds.base_jma_RecyclerView)).getChildCount() > 0);
        ReportItem latest = (ReportItem) ((List<?>) EarthquakeListRefresher.instance.listData.getValue()).get(0);
        assertTrue(latest.title + " in " + texts(shown(main).getView()), texts(shown(main).getView()).contains("1." + latest.title));
        back(main);

        // life index: today's indexes of the city, from the current weather page's button
        tap(card(list, h -> h instanceof CurrentWeatherHolder && ((CurrentWeatherHolder) h).kind == 0).findViewById(ViewIds.btn_more));
        TestHost.idleUntil(() -> main.findViewById(ViewIds.fg_current_btn_life_index) != null);
        tap(main.findViewById(ViewIds.fg_current_btn_life_index));
        TestHost.idleUntil(() -> shown(main) instanceof LifeIndexScene
                && ((RecyclerView) shown(main).getView().findViewById(ViewIds.base_life_index_RecyclerView)).getChildCount() > 0);
        List<String> lifeTexts = texts(shown(main).getView());
        DailyIndexInfo first = null;
        for (Object index : city.getTopCopy()) {
            DailyIndexInfo info = (DailyIndexInfo) index;
            if (first == null && info.date <= System.currentTimeMillis() && System.currentTimeMillis() < info.date + 86400000L) {
                first = info;
            }
        }
        assertNotNull(first);
        assertTrue(first.name + " in " + lifeTexts, lifeTexts.contains(first.name));
        assertTrue(first.value + " in " + lifeTexts, lifeTexts.contains(first.value));
        // stored indexes that begin tomorrow: the old list goes and the progress bar shows
        ArrayList<Object> later = new ArrayList<>(city.getTopCopy());
        later.removeIf(index -> ((DailyIndexInfo) index).date <= System.currentTimeMillis());
        CityDataManager.replaceTopCities(city, later);
        WeatherPages.dispatchUpdate(city.request.id, 16, false);
        View lifeScene = shown(main).getView();
        assertEquals(0, ((RecyclerView) lifeScene.findViewById(ViewIds.base_life_index_RecyclerView)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, lifeScene.findViewById(ViewIds.base_life_index_ProgressBar).getVisibility());
    }

    @Test
    public void alertNotificationOpensTheAlertSceneOfItsCity() {
        CityDataManager city = addJapaneseCity();
        MainActivity main = TestHost.startMain(((App) RuntimeEnvironment.getApplication()).createIntent(city.request.cityId, new AlertData()));
        TestHost.idleUntil(() -> shown(main) instanceof SevereAlertScene);
        assertTrue(texts(shown(main).getView()).contains(main.getString(new SevereAlertScene().getTitleResId()) + "·" + city.info.name));
    }

    /** Adds the first Japanese city of the app's top cities, as the city search does. */
    static CityDataManager addJapaneseCity() {
        TestHost.startServices();
        TestHost.pastFirstRun();
        for (Object top : CityRepository.getTopCities()) {
            if ("JP".equals(((CityInfo) top).countryCode)) {
                CityListManager.requestUpdate((CityInfo) top, null, false, false, 0, null).awaitResult();
                ShadowLooper.idleMainLooper();
                break;
            }
        }
        return (CityDataManager) CityListManager.getCities().get(0);
    }

    /**
     * Starts the main screen, waits until the top card's data (alerts, air quality, earthquakes)
     * is in, and shows all cards as the "more forecasts" bar does.
     */
    static MainActivity startMainWithCards(CityDataManager city) {
        MainActivity main = TestHost.startMain(null);
        TestHost.idleUntil(() -> city.resolveFlags(32 | 64 | 256) == 0);
        tap(main.findViewById(ViewIds.fg_main_page_div_drag_up));
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** Scrolls the main page's list until a card that the test accepts is laid out. */
    static View card(RecyclerView list, Predicate<RecyclerView.ViewHolder> wanted) {
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            ShadowLooper.idleMainLooper();
            for (int child = 0; child < list.getChildCount(); child++) {
                if (wanted.test(list.getChildViewHolder(list.getChildAt(child)))) {
                    return list.getChildAt(child);
                }
            }
        }
        throw new AssertionError("no such card");
    }

    /**
     * The screen on top: the fragment in the activity's screen container, once it has attached the
     * content that it builds on a background thread (null until then).
     */
    static Fragment shown(MainActivity main) {
        Fragment screen = main.getSupportFragmentManager().findFragmentById(app.weather.R.id._base_ac_weather_div_fragment);
        return screen instanceof BaseLoadingFragment && !((BaseLoadingFragment) screen).ready ? null : screen;
    }

    static void back(MainActivity main) {
        main.getOnBackPressedDispatcher().onBackPressed();
        TestHost.idleUntil(() -> shown(main) == main.mainFragment);
    }

    /**
     * Taps a view after the app's tap throttles have let the last tap pass: ClickGuard's on the
     * clock, AppState's (300 ms) on the wall clock.
     */
    static void tap(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        try {
            Thread.sleep(300L);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        view.performClick();
    }

    static CharSequence text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText();
    }

    /** The texts of the shown text views under root. */
    static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        if (root != null && root.getVisibility() == View.VISIBLE) {
            if (root instanceof TextView && ((TextView) root).getText().length() > 0) {
                texts.add(((TextView) root).getText().toString());
            }
            if (root instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                    texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
                }
            }
        }
        return texts;
    }
}
