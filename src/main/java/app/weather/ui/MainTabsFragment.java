/*
 * Shows a two-tab ViewPager whose adapter is created on the first show only, with this fragment as
 * host, so selectedTab decides which tab holds the widget settings.
 */
package app.weather.ui;

import androidx.viewpager.widget.ViewPager;

import app.ui.BaseLoadingFragment;
import fenvaro.lib.weather.base.base_activity.WeatherActivityBase;

public abstract class MainTabsFragment extends BaseLoadingFragment<WeatherActivityBase> {
    public ViewPager viewPager;
    public int selectedTab = 0;

    @Override
    public final void onShow() {
        if (viewPager.getAdapter() == null) {
            ViewPager vp2 = viewPager;
            TabsPagerAdapter ap2 = new TabsPagerAdapter(getChildFragmentManager());
            ap2.host = this;
            vp2.setAdapter(ap2);
        }
    }

    @Override
    public final void onHide() {

    }
}
