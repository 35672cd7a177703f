/*
 * Click handler for the location wizard: type 0 asks the activity to make sure location is
 * enabled, and any other type opens the city manager. Both paths ignore clicks that ClickGuard
 * reports as fast repeats, and both cast the owner's activity to WeatherActivityBase.
 */
package app.weather.ui;

import android.view.View;

import fenvaro.lib.weather.base.base_activity.WeatherActivityBase;

import app.dispatch.LocationWizardFragment;
import app.util.ClickGuard;

public final class WeatherClickListener implements View.OnClickListener {
    
    public final int type;
    public final LocationWizardFragment owner;

    public WeatherClickListener(LocationWizardFragment owner, int type) {
        this.type=type;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0:
                if (!ClickGuard.isFastClick()) {
                    ((WeatherActivityBase) owner.activity).ensureLocationEnabled(true,false);
                }
                break;
            default:
                if (!ClickGuard.isFastClick()) {
                    ((WeatherActivityBase) owner.activity).startCityManager();
                }
                break;
        }
    }
}
