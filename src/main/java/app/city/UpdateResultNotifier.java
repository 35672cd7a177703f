/*
 * Runs on the main thread and applies an UpdateRequest's outcome to the CitySearchActivityBase
 * that owns its holder. Action 0 is a cancel; any other action reports the result, where null
 * shows a failure toast and a manager closes the screen. Each path acts only while the activity is
 * not finishing and its pendingCity is still this request's city. It then clears pendingCity and
 * weatherTask.
 */
package app.city;

import app.bridge.TaggedDelegate;
import app.city.StringIds;

import fenvaro.lib.weather.base.base_activity.CitySearchActivityBase;

public final class UpdateResultNotifier implements Runnable {
    public final UpdateRequest request;
    public final int action;

    @Override
    public void run() {
        switch (this.action) {
            case 0:
                {
                    TaggedDelegate holder = this.request.activityHolder;
                    CitySearchActivityBase activity = (CitySearchActivityBase) holder.owner;
                    model.CityInfo finished = this.request.cityInfo;
                    // Compares by reference, so only the exact city object this request was made
                    // for counts as still pending.
                    if (!activity.isFinishing() && activity.pendingCity == finished) {
                        activity.cancelPendingWork();
                        activity.pendingCity = null;
                        activity.weatherTask = null;
                    }
                    break;
                }
            default:
                CityDataManager result = this.request.result;
                model.CityInfo cityInfo = this.request.cityInfo;
                TaggedDelegate holder = this.request.activityHolder;
                if (result == null) {
                    CitySearchActivityBase activity = (CitySearchActivityBase) holder.owner;
                    if (activity.isFinishing() || activity.pendingCity != cityInfo) {
                        break;
                    }

                    activity.cancelPendingWork();
                    String value = activity.getString(StringIds.w_common_update_data_failed);
                    // The previous failure toast is cancelled first, so repeated failures replace
                    // each other instead of queueing.
                    android.widget.Toast toast = activity.emptyResultToast;
                    if (toast != null) {
                        toast.cancel();
                    }

                    // 0 is Toast.LENGTH_SHORT.
                    activity.emptyResultToast = android.widget.Toast.makeText(activity, value, 0);
                    activity.emptyResultToast.setText(value);
                    activity.emptyResultToast.show();
                    activity.pendingCity = null;
                    activity.weatherTask = null;
                } else {
                    CitySearchActivityBase activity = (CitySearchActivityBase) holder.owner;
                    if (!activity.isFinishing() && activity.pendingCity == cityInfo) {
                        activity.cancelPendingWork();
                        activity.finish();
                        activity.pendingCity = null;
                        activity.weatherTask = null;
                    }
                }
        }
    }

    public UpdateResultNotifier(UpdateRequest request, int action) {
        this.action = action;
        this.request = request;
    }
}
