/*
 * Routes clicks on the main screen's toolbar views to their screens, with one listener class
 * serving five targets chosen by the index given at construction. MainFragment passes 0 for the
 * menu button, 1 for settings, 2 for the widget button, 3 for the alert button and 4 for the city
 * title. Each branch first returns early when ClickGuard.isFastClick() is true. It then reads the
 * fragment's activity, pager and adapter at click time rather than caching them.
 */
package app.weather.holder;

import android.view.View;

import app.city.CityDataManager;
import app.settings.ui.ThemeFragment;
import app.ui.BaseLoadingFragment;
import app.util.ClickGuard;
import app.weather.ui.LocationMenuDialog;
import fenvaro.lib.weather.base.base_activity.WeatherActivityBase;

import java.util.Objects;

public final class MainClickListener implements View.OnClickListener {
    public final int index;
    public final MainFragment fragment;

    public MainClickListener(MainFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        MainFragment fragment = this.fragment;
        // Any index other than 0 to 3 falls to the default branch, which MainFragment reaches with
        // 4.
        switch (this.index) {
            case 0:
                if (ClickGuard.isFastClick()) return;
                int menuFlag = MainFragment.DEFAULT_FLAG;
                ((WeatherActivityBase) fragment.activity).scheduleFragment(((WeatherActivityBase) fragment.activity).createManagementFragment());
                return;
            case 1:
                if (ClickGuard.isFastClick()) return;
                int settingsFlag = MainFragment.DEFAULT_FLAG;
                ((WeatherActivityBase) fragment.activity).scheduleFragment(((WeatherActivityBase) fragment.activity).createSettingsFragment());
                return;
            case 2:
                if (ClickGuard.isFastClick()) return;
                BaseLoadingFragment<WeatherActivityBase> themeFragment = new ThemeFragment();
                int themeFlag = MainFragment.DEFAULT_FLAG;
                themeFragment.bind((WeatherActivityBase) fragment.activity, null);
                ((WeatherActivityBase) fragment.activity).showWithAd(themeFragment);
                return;
            case 3:
                if (ClickGuard.isFastClick()) return;
                int location = fragment.viewPager.getCurrentItem();
                // The pager position is checked against adapter.items, so an empty city list or a
                // position past its end yields null instead of calling getItem out of range.
                CityDataManager item = (location >= 0 && location < fragment.adapter.items.size()) ? fragment.adapter.getItem(location) : null;
                int alertFlag = MainFragment.DEFAULT_FLAG;
                Objects.toString(item);
                // Without a city for the current page the alert button does nothing.
                if (item != null) {
                    ((WeatherActivityBase) fragment.activity).showWithAd(((WeatherActivityBase) fragment.activity).createAlertScene(item.request.cityId));
                }
                return;
            default:
                if (ClickGuard.isFastClick()) return;
                int menuLocation = fragment.viewPager.getCurrentItem();
                // Same bounds check as the alert branch; a found city opens its
                // LocationMenuDialog, otherwise the click does nothing.
                CityDataManager menuCity = (menuLocation >= 0 && menuLocation < fragment.adapter.items.size()) ? fragment.adapter.getItem(menuLocation) : null;
                if (menuCity != null) {
                    new LocationMenuDialog(fragment.activity, menuCity).showDialog();
                    return;
                }
        }
    }
}
