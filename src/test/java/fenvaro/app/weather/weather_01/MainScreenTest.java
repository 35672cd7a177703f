/*
 * Checks the main screen's pager with two cities. One city comes from TestHost.addCity, and the
 * second entry of CityRepository.getTopCities is requested through CityListManager before the
 * activity starts. Helpers find a city's page among the adapter's attached pages, read its top
 * card at list position 0 and walk every card for its title. They return null while a page or card
 * is unbound, so the test polls with TestHost.idleUntil before it asserts. A screen counts as
 * shown when its fragment, tagged with its class name, is visible.
 */
package fenvaro.app.weather.weather_01;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.dispatch.CityManagementFragment;
import app.city.CityDataManager;
import app.city.CityListManager;
import app.city.CityRepository;
import app.layoutids.ViewIds;
import app.settings.ui.SettingsFragment;
import app.weather.holder.ForecastListController;
import app.weather.holder.MainFragment;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import model.CityInfo;
import model.HourlyItem;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The main weather screen with two saved cities: a page per city, the cards of a page and
 * the toolbar buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @After
    public void finish() {
        // Runs after every test so the next one starts after TestHost.finish.
        TestHost.finish();
    }

    @Test
    public void pagesShowEachCityWithItsCardsAndToolbar() {
        TestHost.startServices();
        TestHost.pastFirstRun();
        TestHost.addCity();
        CityInfo second = (CityInfo) CityRepository.getTopCities().get(1);
        // awaitResult blocks until the request ends, so both cities are saved before the main
        // activity starts.
        CityListManager.requestUpdate(second, null, false, false, 0, null).awaitResult();
        MainActivity activity = TestHost.startMain(null);
        MainFragment main = (MainFragment) activity.mainFragment;
        // City order in CityListManager matches the pager, with index 0 as the first page and 1 as
        // the second.
        CityDataManager first = (CityDataManager) CityListManager.getCities().get(0);
        CityDataManager next = (CityDataManager) CityListManager.getCities().get(1);

        // the first city's page: its name in the toolbar, its current weather on the top card
        TestHost.idleUntil(() -> topCard(main, 0) != null);
        assertEquals(first.request.name, text(activity.findViewById(ViewIds.toolbar_tv_city_name)));
        // The top card must match the city's current hourly item as formatted by
        // assertTopCardShows.
        assertTopCardShows(topCard(main, 0), first.dataRunnable.getCurrentHourly());

        // the bar under the top card brings the other cards in
        ((View) page(main, 0).binding.headerLayout).performClick();
        // Only cards with a title view are listed, in adapter order, so this list can be shorter
        // than the adapter's item count.
        assertEquals(Arrays.asList("Hourly forecast", "Daily forecast", "Current weather", "Air quality",
                "Sunrise/Sunset", "Precipitation", "Wind (kmh)", "Radar", "Earthquakes"), cardTitles(page(main, 0)));

        // swiping shows the second city
        main.viewPager.setCurrentItem(1);
        // Both conditions must hold, because a bound card alone does not show that the toolbar has
        // switched to the second city.
        TestHost.idleUntil(() -> topCard(main, 1) != null
                && next.request.name.equals(text(activity.findViewById(ViewIds.toolbar_tv_city_name))));
        assertEquals(next.request.name, text(activity.findViewById(ViewIds.toolbar_tv_city_name)));
        assertTopCardShows(topCard(main, 1), next.dataRunnable.getCurrentHourly());

        // the toolbar buttons open the city manager and the settings
        activity.findViewById(ViewIds.fg_main_iv_menu).performClick();
        TestHost.idleUntil(() -> shown(activity, CityManagementFragment.class));
        assertTrue(shown(activity, CityManagementFragment.class));
        // Back returns to the main fragment, and the wait makes sure it is visible before the
        // settings button is clicked.
        activity.onBackPressed();
        TestHost.idleUntil(() -> main.isVisible());
        activity.findViewById(ViewIds.fg_main_iv_settings).performClick();
        TestHost.idleUntil(() -> shown(activity, SettingsFragment.class));
        assertTrue(shown(activity, SettingsFragment.class));
    }

    /**
     * A fragment that was never added gives null, and one that was added but is hidden counts as
     * not shown.
     */
    private static boolean shown(MainActivity activity, Class<?> screen) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(screen.getName());
        return fragment != null && fragment.isVisible();
    }

    private static ForecastListController page(MainFragment main, int index) {
        // attachedPages holds only pages the adapter has attached, matched by lastIndex against
        // the pager position, so a page not attached yields null.
        for (ForecastListController page : main.adapter.attachedPages) {
            if (page.lastIndex == index) {
                return page;
            }
        }
        return null;
    }

    /** The top card of the city page at index, once the page is bound; else null. */
    private static View topCard(MainFragment main, int index) {
        ForecastListController page = page(main, index);
        // Both a missing page and an unbound position 0 give null, which lets idleUntil keep
        // polling.
        RecyclerView.ViewHolder holder = page == null ? null : page.recyclerView.findViewHolderForAdapterPosition(0);
        return holder == null ? null : holder.itemView;
    }

    private static void assertTopCardShows(View card, HourlyItem now) {
        // Values are rounded half up before formatting: a temperature of 21.6 shows as "22°", and
        // a precipitation of 37.4 shows as "37%".
        assertEquals(Math.round(now.temperature) + "\u00b0", text(card.findViewById(ViewIds.holder_top_tv_temp)));
        assertEquals(now.description, text(card.findViewById(ViewIds.holder_top_tv_des)));
        assertEquals(Math.round(now.precipitation) + "%", text(card.findViewById(ViewIds.holder_top_tv_prec)));
    }

    /** Scrolls through the page and reads each card's title. */
    private static List<String> cardTitles(ForecastListController page) {
        RecyclerView list = page.recyclerView;
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each position is scrolled to and idled a second so its holder is bound; an
            // off-screen position would give a null holder here.
            list.scrollToPosition(i);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            View title = list.findViewHolderForAdapterPosition(i).itemView.findViewById(ViewIds.holder_tv_title);
            // Cards without a title view are skipped.
            if (title != null) {
                titles.add(text(title));
            }
        }
        return titles;
    }

    private static String text(View view) {
        // The cast expects a TextView, and any other view throws ClassCastException.
        return ((TextView) view).getText().toString();
    }
}
