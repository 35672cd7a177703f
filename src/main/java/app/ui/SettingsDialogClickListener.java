/*
 * Dialog button listener whose type picks the action. Type 0 opens this app's details page in
 * system settings with request code 2201. Type 1 opens location source settings with request code
 * 2202. Any other type reports a denied location permission. Every branch does nothing once the
 * activity is finishing.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import fenvaro.lib.weather.ui_component.activity.BaseFragmentActivity;

public final class SettingsDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final BaseFragmentActivity activity;

    public SettingsDialogClickListener(BaseFragmentActivity activity, int i) {
        this.type = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int what) {
        switch (this.type) {
            case 0:
                BaseFragmentActivity activity = this.activity;
                if (!activity.isFinishing()) {
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    // Uri.fromParts builds a "package" URI with this app's package name, so
                    // settings opens on this app's own page.
                    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivityForResult(intent, 2201);
                    // This runs right after the launch, not when the settings screen returns. The
                    // result comes later to the activity with request code 2201.
                    activity.onOverlayPermissionResult();
                    return;
                }
                return;
            case 1:
                BaseFragmentActivity activity2 = this.activity;
                if (!activity2.isFinishing()) {
                    activity2.startActivityForResult(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), 2202);
                    activity2.onOverlayPermissionResult();
                    return;
                }
                return;
            default:
                BaseFragmentActivity activity3 = this.activity;
                if (!activity3.isFinishing()) {
                    activity3.onLocationPermissionDenied();
                    return;
                }
                return;
        }
    }
}
