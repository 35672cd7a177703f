package common.app.weather.ui.page.component.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import fenvaro.app.weather.weather01.ui.activity.ac_settings.SettingsFragment2;

/**
 * The notification tab of the older widget screen: the settings page with only its notification
 * rows (weather notification, its theme, headlines, temperature reminder, alert style, daily
 * push) showing.
 */
public class NotificationSettingsFragment extends SettingsFragment2 {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        View[] others = {themeView, tempUnitView, windUnitView, precipitationUnitView, visibilityUnitView,
                dateFormatView, hour24View, timeFormatView, fontSizeView, checkForUpdateView, rateForUsView, policyView};
        for (View row : others) {
            row.setVisibility(View.GONE);
        }
        return view;
    }
}
