/*
 * Supplies settings pages to a ViewPager in one of two fixed modes chosen by the constructor. Mode
 * 0, built from a FragmentManager, has two pages and reads selectedTab from host, which must be a
 * MainTabsFragment assigned before pages are requested. Mode 1, built from a ThemeFragment, has
 * four pages in a fixed order, and getPageTitle follows the same position mapping as getItem.
 */
package app.weather.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.city.StringIds;
import app.settings.pages.NotificationSettingsFragment;
import app.settings.pages.WidgetSettingsFragment;
import app.settings.ui.PicBackgroundSettingsFragment;
import app.settings.ui.ThemeFragment;
import app.ui.BaseLoadingFragment;

import background.settings.BackgroundSettingsFragment;

public final class TabsPagerAdapter extends FragmentPagerAdapter {
    public final int mode;
    /**
     * Gives access to strings and, in mode 0, to selectedTab; the ThemeFragment constructor sets
     * it, and mode 0 callers must assign it.
     */
    public BaseLoadingFragment host;

    public TabsPagerAdapter(FragmentManager fm) {
        super(fm);
        mode = 0;
    }

    public TabsPagerAdapter(ThemeFragment host) {
        super(host.getChildFragmentManager());
        mode = 1;
        this.host = host;
    }

    @Override
    public final Fragment getItem(int position) {
        switch (mode) {
            case 0: {
                // The page at selectedTab holds widget settings and every other position holds
                // notification settings; with selectedTab 1, position 0 is notifications and
                // position 1 is widgets. Each call returns a new fragment.
                return position == ((MainTabsFragment)host).selectedTab ? new WidgetSettingsFragment() : new NotificationSettingsFragment();
            }
            default: {
                switch (position) {
                    case 0: {
                        // Positions 0 to 2 map to background, picture background and notification
                        // settings; 3 or any higher position maps to widget settings.
                        return new BackgroundSettingsFragment();
                    }
                    case 1: {
                        return new PicBackgroundSettingsFragment();
                    }
                    case 2: {
                        return new NotificationSettingsFragment();
                    }
                    default: {
                        return new WidgetSettingsFragment();
                    }
                }
            }
        }
    }

    @Override
    public final int getCount() {
        switch (mode) {
            case 0: {
                return 2;
            }
            default: {
                return 4;
            }
        }
    }

    @Override
    public final String getPageTitle(int position) {
        switch (mode) {
            case 0: {
                return position == ((MainTabsFragment)host).selectedTab
                       ? ((MainTabsFragment)host).getString(StringIds.w_Widget_title)
                       : ((MainTabsFragment)host).getString(StringIds.w_Settings_notification);
            }
            default: {
                switch (position) {
                    case 0: {
                        return ((ThemeFragment) host).getString(StringIds.fenvaro_background_text);
                    }
                    case 1: {
                        return ((ThemeFragment) host).getString(StringIds.w_Settings_theme_title);
                    }
                    case 2: {
                        return ((ThemeFragment) host).getString(StringIds.w_Settings_notification);
                    }
                    default: {
                        return ((ThemeFragment) host).getString(StringIds.w_Widget_title);
                    }
                }
            }
        }
    }
}
