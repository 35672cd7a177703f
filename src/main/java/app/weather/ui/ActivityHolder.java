package app.weather.ui;

import androidx.fragment.app.FragmentManager;

import app.city.CityListManager;
import fenvaro.lib.weather.base.base_activity.WeatherActivityBase;

/**
 * Holds one WeatherActivityBase reference, fixed at construction.
 */
public final class ActivityHolder implements FragmentManager.OnBackStackChangedListener {
    public final WeatherActivityBase activity;

    public ActivityHolder(WeatherActivityBase activity) {
        this.activity = activity;
    }

    /**
     * A change caused by clearStack only lowers popPending, since the caller adds the next page
     * itself. When the user closed the last page and the main page was never added (a launch
     * straight into a detail page), the main page is shown in its place.
     */
    @Override
    public void onBackStackChanged() {
        WeatherActivityBase activity = this.activity;
        if (activity.popPending) {
            activity.popPending = false;
            return;
        }
        if (activity.fragmentManager.getBackStackEntryCount() == 0 && !activity.mainFragment.isAdded()
                && CityListManager.getCityCount() > 0) {
            activity.showMain();
        }
    }
}
