package fenvaro.lib.weather.remote_view.ui.cos_view;

import android.database.DataSetObserver;

import app.weather.holder.MainFragment;
import app.weather.ui.WeatherMainFragment;

/**
 * Observer of a pager adapter's data, picked by kind. Kind 2 watches the main screen's city
 * pages: when the cities change, the page navigator and the toolbar of the current page follow.
 */
public final class PagerObserver extends DataSetObserver {
    public final Object owner;
    public final int kind;

    public PagerObserver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged() {
        MainFragment fragment = (MainFragment) owner;
        fragment.updateNavigator(fragment.adapter.items);
        WeatherMainFragment.updateCurrentPage(fragment);
    }
}
