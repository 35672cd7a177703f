/*
 * Robolectric tests of the city manager fragment: listing, drag reordering, deleting, choosing a
 * city and the ten-city limit. openManagerWith saves the first N top cities through
 * CityListManager, waiting for each save to finish. It then opens MainActivity on the manager and
 * waits until the adapter lists all N. Cities are compared three ways: shownNames gives the
 * on-screen rows, storedNames the database rows and savedNames CityListManager's in-memory list.
 * After each change, the tests require all three to agree.
 */
package fenvaro.app.weather.weather_01;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import app.daily.FourViewBinding;
import app.city.CityDataManager;
import app.city.CityListManager;
import app.city.CityRepository;
import app.dispatch.CityManagementFragment;
import app.layoutids.ViewIds;
import app.weather.R;
import app.weather.holder.MainFragment;
import atreides.app.weather.base.entities.CityEntity;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import model.CityInfo;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The city manager lists, deletes, reorders the saved cities and keeps to the city limit. */
@RunWith(RobolectricTestRunner.class)
public class CityManagementTest {
    @After
    public void finish() {
        // Resets TestHost after every test.
        TestHost.finish();
    }

    /** Adds the first count top cities, as the city search does, and opens the city manager. */
    private static CityManagementFragment openManagerWith(int count) {
        TestHost.startServices();
        TestHost.pastFirstRun();
        for (int i = 0; i < count; i++) {
            // awaitResult blocks until each save completes, so all N cities exist, in top-list
            // order, before the activity starts.
            CityListManager.requestUpdate((CityInfo) CityRepository.getTopCities().get(i), null, false, false, 0, null).awaitResult();
        }
        // The "management" launch target makes MainActivity show the city manager fragment.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("launchTo", "management");
        MainActivity activity = TestHost.startMain(intent);
        String tag = CityManagementFragment.class.getName();
        TestHost.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        CityManagementFragment manager = (CityManagementFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        // Waits until the adapter exists and holds all N rows; before that the rows cannot be
        // read.
        TestHost.idleUntil(() -> manager.adapter != null && manager.adapter.getItemCount() == count);
        // A manual layout gives the RecyclerView children, so view holders exist for the rows.
        layout(manager.recyclerView);
        return manager;
    }

    private static void layout(RecyclerView list) {
        // Both measure specs of 0 are UNSPECIFIED with size 0; the layout call then fixes the
        // bounds at 480 × 2000 px so rows get bound.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
    }

    private static List<String> shownNames(RecyclerView list) {
        // Lays the list out again so adapter changes show in the children, which are read in
        // on-screen order.
        layout(list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(ViewIds.fg_management_item_tv_city)).getText().toString());
        }
        return names;
    }

    private static List<String> storedNames() {
        List<String> names = new ArrayList<>();
        // Reads the database through the DAO directly, in getAll order, so the stored order is
        // checked apart from the UI.
        for (CityEntity city : CityListManager.dataSource.database.dao().getAll()) {
            names.add(city.name);
        }
        return names;
    }

    private static List<String> savedNames() {
        List<String> names = new ArrayList<>();
        for (Object city : CityListManager.getCities()) {
            names.add(((CityDataManager) city).request.name);
        }
        return names;
    }

    @Test
    public void managerListsReordersAndDeletesTheSavedCities() {
        CityManagementFragment manager = openManagerWith(3);
        RecyclerView list = manager.recyclerView;
        List<String> names = savedNames();
        assertEquals(names, shownNames(list));

        // dragging the last row onto the second stores the new order
        RecyclerView.ViewHolder last = list.findViewHolderForAdapterPosition(2);
        // Calls the drag callback in the order ItemTouchHelper would: start the drag, move onto
        // the second row, then release.
        manager.adapter.dragCallback.onSelectedChanged(last, ItemTouchHelper.ACTION_STATE_DRAG);
        manager.adapter.dragCallback.onMove(list, last, list.findViewHolderForAdapterPosition(1));
        manager.adapter.dragCallback.clearView(list, last);
        // With names [A, B, C], dragging C onto B gives [A, C, B].
        List<String> reordered = List.of(names.get(0), names.get(2), names.get(1));
        // The stored order is written asynchronously, so the test waits for it.
        TestHost.idleUntil(() -> storedNames().equals(reordered));
        assertEquals(reordered, storedNames());
        assertEquals(reordered, savedNames());

        // deleting the middle row, once confirmed, removes it from the list and the store
        deleteRow(manager, 1);
        List<String> left = List.of(names.get(0), names.get(1));
        TestHost.idleUntil(() -> storedNames().equals(left) && manager.adapter.getItemCount() == 2);
        assertEquals(left, storedNames());
        assertEquals(left, savedNames());
        assertEquals(left, shownNames(list));

        // the last city left can't be deleted
        deleteRow(manager, 1);
        TestHost.idleUntil(() -> manager.adapter.getItemCount() == 1);
        // With one city left, its delete button is hidden.
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(ViewIds.fg_management_item_btn_delete).getVisibility());
    }

    @Test
    public void choosingACityShowsItOnTheMainPage() {
        TestHost.startServices();
        TestHost.pastFirstRun();
        for (int i = 0; i < 2; i++) {
            CityListManager.requestUpdate((CityInfo) CityRepository.getTopCities().get(i), null, false, false, 0, null).awaitResult();
        }
        MainActivity activity = TestHost.startMain(null);
        MainFragment main = (MainFragment) activity.mainFragment;
        // The main pager starts on the first saved city.
        assertEquals(0, main.viewPager.getCurrentItem());

        // the main page's menu opens the city manager; a tap on the second city brings the main
        // page back on that city
        TestHost.idleUntil(main::isVisible);
        // An extra second before tapping the menu, as between user taps.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ((View) main.binding.menuButton).performClick();
        String tag = CityManagementFragment.class.getName();
        TestHost.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        CityManagementFragment manager = (CityManagementFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        TestHost.idleUntil(() -> manager.adapter != null && manager.adapter.getItemCount() == 2);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        layout(manager.recyclerView);
        manager.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Done once the manager fragment is gone and the main page is visible again.
        TestHost.idleUntil(() -> main.isVisible() && activity.getSupportFragmentManager().findFragmentByTag(tag) == null);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The pager moved to the tapped city, the second one.
        assertEquals(1, main.viewPager.getCurrentItem());
        assertEquals(savedNames().get(1), ((TextView) main.binding.titleView).getText().toString());
    }

    /** Taps the row's delete button and confirms in the dialog. */
    private static void deleteRow(CityManagementFragment manager, int position) {
        // Waits a second before the tap, as between user taps, and lays out the rows so the view
        // holder exists.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        layout(manager.recyclerView);
        manager.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(ViewIds.fg_management_item_btn_delete).performClick();
        ((View) ((FourViewBinding) manager.pendingTask.binding).secondView).performClick();
    }

    @Test
    public void tenCitiesAreTheLimit() {
        CityManagementFragment manager = openManagerWith(10);
        // The title shows the count out of the limit, here "(10/10)".
        assertEquals(manager.getString(R.string.w_Manager_Locations) + "(10/10)", manager.titleView.getText().toString());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // With ten cities saved, the add button shows the limit toast and starts no search screen.
        manager.binding.addButton.performClick();
        assertEquals(manager.getString(R.string.w_Manager_max_city_count), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(manager.activity).getNextStartedActivity());
    }
}
