package app.weather.ui;

import android.view.View;

import app.city.CityNode;
import app.util.ClickGuard;
import fenvaro.app.weather.weather_01.fragment.city_management.CitySearchActivity;
import fenvaro.lib.weather.base.base_activity.CitySearchActivityBase;

/**
 * OnClickListener for the city search screen; the mode selects the action
 * (show keyboard, clear search input, back navigation).
 * Fast repeated clicks are ignored for the guarded actions.
 */
public final class CitySearchClickListener implements View.OnClickListener {
    public final int mode; // 0: show keyboard, 1: clear search input, otherwise: back navigation
    public final CitySearchActivity activity;

    public CitySearchClickListener(CitySearchActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final CitySearchActivity activity = this.activity;
        // Keyboard and back actions go through ClickGuard, so fast repeat taps are dropped.
        // Clearing the input is not guarded and runs on every tap.
        switch (mode) {

            case 0:
                if (!ClickGuard.isFastClick()) {
                    final CityNode cityNode = CitySearchActivityBase.selectedCity;

                    activity.showKeyboard();
                }
                break;
            case 1:
                // Clear Input Logic
                if (activity.searchInput.getText() != null)
                    activity.searchInput.getText().clear();
                break;
            default:
                // Back Navigation Logic
                if (!ClickGuard.isFastClick()) {
                    // Back goes through the activity's own back handling rather than finishing the
                    // activity directly.
                    activity.onBackPressed();
                }
                break;
        }
    }
}
