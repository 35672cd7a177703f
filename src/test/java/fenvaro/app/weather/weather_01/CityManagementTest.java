package fenvaro.app.weather.weather_01;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.city.CityDataManager;
import app.city.CityListManager;
import app.city.CityRepository;
import app.dispatch.CityManagementFragment;
import app.layoutids.ViewIds;
import app.weather.R;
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

/** Job 10: the city manager lists, deletes, reorders the saved cities and keeps to the city limit. */
@RunWith(RobolectricTestRunner.class)
public class CityManagementTest {
    @After
    public void finish() {
        TestHost.finish();
    }

    /** Adds the first count top cities, as the city search does, and opens the city manager. */
    private static CityManagementFragment openManagerWith(int count) {
        TestHost.startServices();
        TestHost.pastFirstRun();
        for (int i = 0; i < count; i++) {
            CityListManager.requestUpdate((CityInfo) CityRepository.getTopCities().get(i), null, false, false, 0, null).awaitResult();
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("launchTo", "management");
        MainActivity activity = TestHost.startMain(intent);
        String tag = CityManagementFragment.class.getName();
        TestHost.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        CityManagementFragment manager = (CityManagementFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        TestHost.idleUntil(() -> manager.adapter != null && manager.adapter.getItemCount() == count);
        manager.recyclerView.measure(0, 0);
        manager.recyclerView.layout(0, 0, 480, 2000);
        return manager;
    }

    private static List<String> shownNames(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(ViewIds.fg_management_item_tv_city)).getText().toString());
        }
        return names;
    }

    private static List<String> storedNames() {
        List<String> names = new ArrayList<>();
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
        manager.adapter.dragCallback.onSelectedChanged(last, androidx.recyclerview.widget.ItemTouchHelper.ACTION_STATE_DRAG);
        manager.adapter.dragCallback.onMove(list, last, list.findViewHolderForAdapterPosition(1));
        manager.adapter.dragCallback.clearView(list, last);
        List<String> reordered = List.of(names.get(0), names.get(2), names.get(1));
        TestHost.idleUntil(() -> storedNames().equals(reordered));
        assertEquals(reordered, savedNames());
        assertEquals(reordered, storedNames());

        // deleting the middle row, after the confirmation, removes it from the list and the store
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(ViewIds.fg_management_item_btn_delete).performClick();
        ((android.view.View) ((androidx.work.impl.model.v_2) manager.pendingTask.binding).c).performClick();
        List<String> left = List.of(names.get(0), names.get(1));
        TestHost.idleUntil(() -> storedNames().equals(left) && manager.adapter.getItemCount() == 2);
        assertEquals(left, savedNames());
        assertEquals(left, storedNames());
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        assertEquals(left, shownNames(list));
    }

    @Test
    public void tenCitiesAreTheLimit() {
        CityManagementFragment manager = openManagerWith(10);
        assertEquals(manager.getString(R.string.w_Manager_Locations) + "(10/10)", manager.titleView.getText().toString());
        manager.binding.addButton.performClick();
        assertEquals(manager.getString(R.string.w_Manager_max_city_count), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(manager.activity).getNextStartedActivity());
    }
}
