package listener;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import fenvaro.lib.weather.ui_helper.activity.MapSearchActivityBase;

/**
 * Positive button of the map pick screen's "location is off" dialog: opens the system location
 * settings. kind is 0, the only kind created.
 */
public final class LocationDialogClickListener implements DialogInterface.OnClickListener {
    public final MapSearchActivityBase activity;
    public final int kind;

    public LocationDialogClickListener(MapSearchActivityBase activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}
