/*
 * Observes two data streams for a CityManagerFragmentBase, with the handler chosen by the type
 * given at construction. Type 0 ignores the pushed value and reads LocationState.status itself. It
 * then swaps the two location icons, reposts the fragment's refresh task, and picks an icon or a
 * toast for the state. After a user-requested location it opens a LocationMenuDialog for the
 * located city, and it sets the title text. Any other type takes a CityChangeEvent and skips it if
 * it is the same object as the last one handled. Otherwise it reloads the adapter and the city
 * counts from CityManager.
 */
package app.weather.ui;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.weather.R;
import app.city.CityDataManager;
import app.city.CityChangeEvent;
import city.CityManager;
import city.LocationState;

import java.util.ArrayList;
import java.util.Iterator;

public final class FragmentObserver implements androidx.lifecycle.Observer {
    public final int type;

    public final CityManagerFragmentBase owner;

    public FragmentObserver(CityManagerFragmentBase fragment, int i) {
        this.type = i;
        this.owner = fragment;
    }

    @Override
    public final void onChanged(Object object) {
        boolean z = true;
        CityManagerFragmentBase b = this.owner;
        switch (type) {
            case 0:
                {
                    Integer integer = (Integer) object;
                    int i = CityManagerFragmentBase.NO_FLAGS;
                    // The pushed Integer is not used; the state is read fresh, and a null status
                    // counts as 0.
                    Integer integer1 = (Integer) LocationState.status.current();
                    int i1;
                    if (integer1 == null) {
                        i1 = 0;
                    } else {
                        i1 = integer1.intValue();
                    }

                    // States: 0 idle, 1 and 2 locating, 3 located, 4 failed
                    if (b.firstIcon != null && b.secondIcon != null) {
                        MainThreadTask refresh = b.refreshRunnable;
                        Handler handler = b.handler;
                        // Outside the two locating states the first icon shows and the second
                        // hides; while locating it is the other way round.
                        if (i1 != 1 && i1 != 2) {
                            b.firstIcon.setVisibility(View.VISIBLE);
                            b.secondIcon.setVisibility(View.INVISIBLE);
                            // Removing before posting keeps at most one refresh queued on the
                            // handler.
                            handler.removeCallbacks(refresh);
                            handler.post(refresh);
                            switch (i1) {
                                case 0:
                                    b.firstIcon.setImageResource(b.scrollOffset);
                                    break;
                                case 3:
                                    b.firstIcon.setImageResource(b.lastWidth);
                                    // The flag is consumed here, so the dialog opens once per
                                    // request and only for the first city marked isMyLocation.
                                    if (b.locationRequested) {
                                        b.locationRequested = false;

                                        Iterator iterator = CityManager.getCities().iterator();

                                        while (iterator.hasNext()) {
                                            CityDataManager city = (CityDataManager) iterator.next();
                                            if (city.info.isMyLocation) {
                                                new LocationMenuDialog(b.activity, city).show();
                                                break;
                                            }
                                        }
                                    }
                                    break;
                                case 4:
                                    b.firstIcon.setImageResource(b.failedIconRes);
                                    // The failure toast appears only when there is no title view
                                    // to show the same text.
                                    if (b.titleView == null) {
                                        Toast.makeText(b.activity, R.string.w_Manager_locate_failed, Toast.LENGTH_SHORT).show();
                                    }
                                    break;
                            }
                        } else {
                            b.firstIcon.setVisibility(View.INVISIBLE);
                            b.secondIcon.setVisibility(View.VISIBLE);
                            handler.removeCallbacks(refresh);
                            handler.post(refresh);
                        }
                    }

                    TextView titleView = b.titleView;
                    if (titleView != null) {
                        // A state outside 0 to 4 leaves the title text unchanged.
                        switch (i1) {
                            case 0:
                                titleView.setText(R.string.w_Manager_find_my_location);
                                return;
                            case 1:
                            case 2:
                                titleView.setText(R.string.w_Manager_locating);
                                return;
                            case 3:
                                titleView.setText(R.string.w_Manager_locate_successful);
                                return;
                            case 4:
                                titleView.setText(R.string.w_Manager_locate_failed);
                                return;
                            default:
                                return;
                        }
                    }

                    return;
                }
            default:
                {
                    CityChangeEvent change = (CityChangeEvent) object;
                    // Events are compared by reference, so redelivering the same object is skipped
                    // but a new event with equal contents is not.
                    if (b.lastChange != change) {
                        b.lastChange = change;
                        ArrayList list = CityManager.getCities();
                        // The second argument is true only with two or more cities; for a list of
                        // one it is false.
                        b.listAdapter.setItems(list, list.size() <= 1 ? false : z);
                        b.updateCityCounts(list);
                        // The list is pinned to the top only when it already sits there, so a user
                        // who has scrolled down keeps their place.
                        if (b.recyclerView.computeVerticalScrollOffset() == 0) {
                            b.recyclerView.scrollToPosition(0);
                        }
                    }

                    return;
                }
        }
    }
}
