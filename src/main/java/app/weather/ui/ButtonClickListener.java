/*
 * Handles clicks for buttons on a CityManagementFragment, with the action chosen by the int given
 * at construction. Type 1 opens MapSearchActivity to add a city. Once the fragment already counts
 * ten or more normal cities, type 1 shows a max-city-count toast instead, replacing any toast
 * still showing. Type 0 and every other type ask the host WeatherActivityBase to enable location
 * and set the fragment's locationRequested flag. Each action is dropped when
 * ViewUtils.isFastClick() returns true.
 */
package app.weather.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.weather.R;
import fenvaro.lib.weather.base.WeatherAppBase;
import fenvaro.lib.weather.base.base_activity.MapSearchActivity;
import fenvaro.lib.weather.base.base_activity.WeatherActivityBase;
import app.dispatch.CityManagementFragment;
import utils.ViewUtils;

public final class ButtonClickListener implements View.OnClickListener {
    public final int type;

    public final CityManagementFragment owner;

    public ButtonClickListener(CityManagementFragment fragment, int i) {
        this.type = i;
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                if (!ViewUtils.isFastClick()) {
                    // The owner's activity must be a WeatherActivityBase, or this cast throws
                    // ClassCastException.
                    WeatherActivityBase weatherActivityBase = (WeatherActivityBase) this.owner.activity;
                    weatherActivityBase.ensureLocationEnabled(true, true);
                    CityManagementFragment fragment = this.owner;
                    // The flag is set after the request so the owner can tell that this location
                    // attempt came from a user tap.
                    fragment.locationRequested = true;
                }

                return;
            case 1:
                if (!ViewUtils.isFastClick()) {
                    CityManagementFragment b = this.owner;
                    // With normalCount 9 the map search opens; at 10 or more the toast path runs
                    // instead.
                    if (b.normalCount < 10) {
                        b.startActivity(new Intent(b.activity, MapSearchActivity.class));
                    } else {
                        String tag = WeatherAppBase.TAG;
                        Toast toast = b.toast;
                        // Cancelling the earlier toast keeps repeated taps from stacking several
                        // messages.
                        if (toast != null) {
                            toast.cancel();
                        }

                        b.toast = Toast.makeText(b.activity, R.string.w_Manager_max_city_count, Toast.LENGTH_LONG);
                        b.toast.show();
                    }
                }

                return;
            default:
                if (!ViewUtils.isFastClick()) {
                    WeatherActivityBase weatherActivityBase = (WeatherActivityBase) this.owner.activity;
                    weatherActivityBase.ensureLocationEnabled(true, true);
                    CityManagementFragment fragment = this.owner;
                    fragment.locationRequested = true;
                }
                return;
        }
    }
}
