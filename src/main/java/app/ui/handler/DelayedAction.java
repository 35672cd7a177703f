package app.ui.handler;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentResultListener;
import androidx.room.Room;

import app.adapter.MultiTypeAdapter;
import app.city.WeatherContext;
import app.ui.holder.ClickableViewHolder;
import app.ui.holder.OnItemClickListener;
import app.weather.ui.CityClickListener;
import app.weather.ui.CityManagerFragmentBase;
import background.settings.BackgroundTheme;
import background.settings.ThemeAdapter;
import atreides.app.weather.base.entities.CityEntity;
import fenvaro.lib.weather.ui_component.cos_view.tab_view.TabRecyclerView;
import fenvaro.lib.weather.ui_helper.base_view.background.PicBackgroundView;
import fenvaro.lib.weather.weather_data.module_management.room_database._RoomDb;
import model.CityUpdateRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Several small jobs under one class, picked by kind. Kind 1 is the store of the saved cities,
 * kind 14 a holder of one value, kinds 12, 20 and 28 listeners working on their target, and
 * {@link #bind} gives the binding of the "view more" button layout.
 */
public final class DelayedAction implements OnItemClickListener, FragmentResultListener {
    /**
     * File of the saved-cities database.
     */
    public static final String DATABASE_NAME = "city_data.db";

    public final int kind;
    /**
     * What a listener kind works on: the tab strip's MultiTypeAdapter (12), the city management
     * fragment (20) or the theme adapter (28).
     */
    public final Object target;
    /**
     * Root of the "view more" button layout; null for every other use.
     */
    public final ConstraintLayout root;
    /**
     * The saved-cities database of kind 1; null for every other kind.
     */
    public final _RoomDb database;
    /**
     * The value a kind 14 holder keeps; null until set.
     */
    public volatile Object value;
    /**
     * The handler whose target returns to the main screen when showAdOrJump shows no ad.
     */
    public Object handler;

    /**
     * Kind 1 opens the saved-cities database. Main-thread queries are allowed, because the city
     * count is read on the main thread.
     */
    public DelayedAction(int kind) {
        this.kind = kind;
        this.target = null;
        this.root = null;
        this.database = Room.databaseBuilder(WeatherContext.appContext, _RoomDb.class, DATABASE_NAME)
                .allowMainThreadQueries()
                .build();
    }

    /**
     * Kind 14: a holder that starts empty. The flag is not read.
     */
    public DelayedAction(int kind, boolean flag) {
        this.kind = kind;
        this.target = null;
        this.root = null;
        this.database = null;
    }

    /**
     * A listener of the given kind acting on target.
     */
    public DelayedAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
        this.root = null;
        this.database = null;
    }

    private DelayedAction(ConstraintLayout root) {
        this.kind = 0;
        this.target = null;
        this.root = root;
        this.database = null;
    }

    /**
     * Binds the "view more" button layout, whose root is a ConstraintLayout.
     */
    public static DelayedAction bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new DelayedAction((ConstraintLayout) rootView);
    }

    // ---- kind 1: saved cities ----

    /**
     * Number of saved cities.
     */
    public int count() {
        return database.dao().count();
    }

    /**
     * Every saved city as an update request, in sortIndex order.
     */
    public ArrayList loadAll() {
        List<CityEntity> entities = database.dao().getAll();
        ArrayList requests = new ArrayList(entities.size());
        for (CityEntity entity : entities) {
            requests.add(entity.toRequest());
        }
        return requests;
    }

    /**
     * Stores the city, replacing a stored city with the same id.
     */
    public void save(CityUpdateRequest req) {
        database.dao().insert(new CityEntity(req));
    }

    // ---- kind 14: one value ----

    /**
     * The value last set, or null.
     */
    public Object get() {
        return value;
    }

    /**
     * Replaces the kept value.
     */
    public void set(Object value) {
        this.value = value;
    }

    // ---- listeners ----

    /**
     * Kind 12: a tapped tab moves the pager to its page. onclickPosition marks the tab as
     * clicked until the posted onClickRunnable clears it. Kind 28: a tapped theme row becomes the
     * background theme, and the rows of every theme grid are rebound so the check mark moves to it.
     */
    @Override
    public void onItemClick(ClickableViewHolder holder) {
        switch (kind) {
            case 12: {
                TabRecyclerView tabView = (TabRecyclerView) ((MultiTypeAdapter) target).data;
                int position = holder.getAdapterPosition();
                tabView.removeCallbacks(tabView.onClickRunnable);
                tabView.onclickPosition = position;
                tabView.mViewPager.setCurrentItem(position);
                tabView.post(tabView.onClickRunnable);
                break;
            }
            case 28: {
                BackgroundTheme theme = (BackgroundTheme) holder.data;
                // Tapping the current theme changes nothing.
                if (!theme.equals(PicBackgroundView.getTheme())) {
                    PicBackgroundView.setTheme(theme);
                    for (ThemeAdapter grid : ThemeAdapter.themeGrids) {
                        grid.notifyDataSetChanged();
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Kind 20: the "addCity" result runs the fragment's add-city action, the same as its add
     * button: city search opens, or a toast tells that the city limit is reached.
     */
    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        if (kind == 20) {
            new CityClickListener((CityManagerFragmentBase) target, 1).onClick(null);
        }
    }
}
