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
import app.weather.holder.AlertCardHolder;
import app.weather.holder.CurrentWeatherHolder;
import app.weather.scene.ScenePresenter;
import data.AlertData;
import fenvaro.weather.ui.WeatherPages;
import java.util.ArrayList;
import java.util.List;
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
import weather.scene.AirQualityScene;
import weather.scene.BaseScene;
import weather.scene.EarthquakeScene;
import weather.scene.LifeIndexScene;
import weather.scene.SevereAlertScene;

/**
 * Job 7: the scenes open from where the program offers them (the main page's toolbar and cards,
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
    public void alertButtonAndAlertNotificationShowTheCitysAlertsAndNearbyEarthquakes() {
        CityDataManager city = addJapaneseCity();
        MainActivity main = startMainWithCards(city);
        main.findViewById(ViewIds.fg_main_iv_alert).performClick();
        TestHost.idleUntil(() -> shown(main) instanceof SevereAlertScene);
        List<String> texts = texts(shown(main).getView());
        List<AlertData> alerts = city.getLocationCities();
        for (AlertData alert : alerts) {
            assertTrue(alert.title, texts.contains(alert.title));
        }
        int nearby = 0;
        for (Object quake : city.getRecentCopy()) {
            EarthquakeInfo info = (EarthquakeInfo) quake;
            if (info.distanceTo(city.request) < 700000 && info.magnitude >= 4.5) {
                assertTrue(info.title, texts.contains(info.title));
                nearby++;
            }
        }
        assertTrue(alerts.size() + nearby > 0);
        TestHost.finish();

        // the alert notification's intent opens the same scene for its city
        AlertData alert = alerts.isEmpty() ? new AlertData() : alerts.get(0);
        MainActivity fromNotification = TestHost.startMain(((App) RuntimeEnvironment.getApplication()).createIntent(city.request.cityId, alert));
        TestHost.idleUntil(() -> shown(fromNotification) instanceof SevereAlertScene);
        assertTrue(texts(shown(fromNotification).getView()).contains(
                fromNotification.getString(new SevereAlertScene().getTitleResId()) + "·" + city.info.name));
    }

    @Test
    public void cardsOpenAirQualityAndEarthquakeScenesAndCurrentWeatherOpensLifeIndex() {
        CityDataManager city = addJapaneseCity();
        MainActivity main = startMainWithCards(city);
        RecyclerView list = main.findViewById(ViewIds.fg_main_page_RecyclerView);

        // air quality: the index and every pollutant of the city
        card(list, h -> h instanceof AlertCardHolder && ((AlertCardHolder) h).kind == 0).findViewById(ViewIds.btn_more).performClick();
        TestHost.idleUntil(() -> shown(main) instanceof AirQualityScene);
        AirQualityIndex air = city.getWeatherData();
        View scene = shown(main).getView();
        TestHost.idleUntil(() -> String.valueOf((int) Math.ceil(air.index)).contentEquals(text(scene, ViewIds.base_air_quality_tv_aqi)));
        assertEquals(String.valueOf((int) Math.ceil(air.index)), text(scene, ViewIds.base_air_quality_tv_aqi).toString());
        assertEquals(air.category, text(scene, ViewIds.base_air_quality_tv_category).toString());
        assertEquals(AirQualityIndex.formatValue(air.pm25), text(scene, ViewIds.base_air_quality_tv_value_pm25).toString());
        assertEquals(AirQualityIndex.formatValue(air.pm10), text(scene, ViewIds.base_air_quality_tv_value_pm10).toString());
        assertEquals(AirQualityIndex.formatValue(air.o3), text(scene, ViewIds.base_air_quality_tv_value_o3).toString());
        assertEquals(AirQualityIndex.formatValue(air.no2), text(scene, ViewIds.base_air_quality_tv_value_no2).toString());
        assertEquals(AirQualityIndex.formatValue(air.so2), text(scene, ViewIds.base_air_quality_tv_value_so2).toString());
        assertEquals(AirQualityIndex.formatValue(air.co), text(scene, ViewIds.base_air_quality_tv_value_co).toString());
        back(main);

        // earthquakes: the map page holds the city's recent earthquakes (the map can't draw here)
        card(list, h -> h instanceof AlertCardHolder && ((AlertCardHolder) h).kind == 1).findViewById(ViewIds.btn_more).performClick();
        TestHost.idleUntil(() -> shown(main) instanceof EarthquakeScene);
        ScenePresenter map = (ScenePresenter) WeatherPages.earthquakeMapPage.b.get(((BaseScene) shown(main)).container);
        assertEquals(city.getRecentCopy().size(), map.earthquakes.size());
        assertFalse(map.earthquakes.isEmpty());
        assertEquals(View.GONE, ((View) map.binding.b).getVisibility());
        back(main);

        // life index: today's indexes of the city, from the current weather page's button
        card(list, h -> h instanceof CurrentWeatherHolder && ((CurrentWeatherHolder) h).kind == 0).findViewById(ViewIds.btn_more).performClick();
        TestHost.idleUntil(() -> main.findViewById(ViewIds.fg_current_btn_life_index) != null);
        main.findViewById(ViewIds.fg_current_btn_life_index).performClick();
        TestHost.idleUntil(() -> shown(main) instanceof LifeIndexScene && !texts(shown(main).getView()).isEmpty());
        List<String> lifeTexts = texts(shown(main).getView());
        int today = 0;
        for (Object index : city.getTopCopy()) {
            DailyIndexInfo info = (DailyIndexInfo) index;
            if (info.date <= System.currentTimeMillis() && System.currentTimeMillis() < info.date + 86400000L) {
                assertTrue(info.name, lifeTexts.contains(info.name));
                assertTrue(info.value, lifeTexts.contains(info.value));
                today++;
            }
        }
        assertTrue(today > 0);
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
        main.findViewById(ViewIds.fg_main_page_div_drag_up).performClick();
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

    /** The screen on top: the fragment in the activity's screen container. */
    static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(app.weather.R.id._base_ac_weather_div_fragment);
    }

    static void back(MainActivity main) {
        main.getOnBackPressedDispatcher().onBackPressed();
        TestHost.idleUntil(() -> shown(main) == main.mainFragment);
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
