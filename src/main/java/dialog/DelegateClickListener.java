package dialog;

import android.view.View;

import androidx.core.app.ActivityCompat;

import app.weather.preview.ActivityDelegate;
import fenvaro.lib.weather.ui_component.activity.BaseFragmentActivity;

/**
 * Buttons of the location explanation dialog that BaseFragmentActivity shows over a page. Code 0
 * (allow) closes it and asks the system for the location permission; any other code (deny) closes
 * it and reports the refusal to the activity.
 */
public final class DelegateClickListener implements View.OnClickListener {
    public final ActivityDelegate delegate;
    public final int code;

    public DelegateClickListener(ActivityDelegate delegate, int code) {
        this.delegate = delegate;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        delegate.dismiss();
        BaseFragmentActivity activity = (BaseFragmentActivity) delegate.activity;
        if (code == 0) {
            // Stamped right before the request, as the direct request does, so the result
            // handler can tell an instant refusal from a user choice.
            activity.lastPermissionRequestTime = System.currentTimeMillis();
            ActivityCompat.requestPermissions(activity, BaseFragmentActivity.PERMISSIONS_LOCATION, 101);
        } else {
            activity.onLocationPermissionDenied();
        }
    }
}
