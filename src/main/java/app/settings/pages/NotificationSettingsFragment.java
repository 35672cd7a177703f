package app.settings.pages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

import fenvaro.lib.weather.base.base_settings.AlertPushSettingsItem;
import fenvaro.lib.weather.base.base_settings.DailyPushTimeSettingsItem;
import fenvaro.lib.weather.base.base_settings.NotificationWeatherSettingsItem;
import fenvaro.lib.weather.base.base_settings.TempRemindSettingsItem;

/**
 * The notification tab of the settings pagers: the weather notification switch, the alert push,
 * the daily push time and the temperature reminder, one row each. The rows open their own dialogs
 * in the hosting activity, so the fragment must be shown in a WeatherActivityBase.
 */
public class NotificationSettingsFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(requireActivity());
        LinearLayout rows = new LinearLayout(requireActivity());
        rows.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(rows, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addRow(rows, new NotificationWeatherSettingsItem(requireActivity()));
        addRow(rows, new AlertPushSettingsItem(requireActivity()));
        addRow(rows, new DailyPushTimeSettingsItem(requireActivity()));
        addRow(rows, new TempRemindSettingsItem(requireActivity()));
        return scrollView;
    }

    private static void addRow(LinearLayout rows, View row) {
        rows.addView(row, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
