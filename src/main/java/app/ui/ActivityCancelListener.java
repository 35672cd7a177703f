/*
 * Dialog cancel listener that reports a denied location permission to its activity. The type
 * switch has three branches, and each does the same thing.
 */
package app.ui;

import android.content.DialogInterface;

import fenvaro.lib.weather.ui_component.activity.BaseFragmentActivity;

public final class ActivityCancelListener implements DialogInterface.OnCancelListener {
    /**
     * Any int is accepted. Values other than 0 and 1 go to the default branch.
     */
    public final int type;
    public final BaseFragmentActivity activity;

    public ActivityCancelListener(BaseFragmentActivity activity, int i) {
        this.type = i;
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        switch (this.type) {
            case 0:
                BaseFragmentActivity baseFragmentActivity = this.activity;
                // When the activity is already finishing, the cancel is ignored and no callback
                // runs.
                if (!baseFragmentActivity.isFinishing()) {
                    baseFragmentActivity.onLocationPermissionDenied();
                    return;
                }
                return;
            case 1:
                BaseFragmentActivity baseFragmentActivity2 = this.activity;
                if (!baseFragmentActivity2.isFinishing()) {
                    baseFragmentActivity2.onLocationPermissionDenied();
                    return;
                }
                return;
            default:
                BaseFragmentActivity baseFragmentActivity3 = this.activity;
                if (!baseFragmentActivity3.isFinishing()) {
                    baseFragmentActivity3.onLocationPermissionDenied();
                    return;
                }
                return;
        }
    }
}
