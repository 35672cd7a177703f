/*
 * Routes two callbacks, q() and r(BaseDialog), to one of several unrelated owners held as a plain
 * Object and cast by the kind given at construction. In q(), kind 1 stops a MapSearchActivity's
 * place lookup, and kind 2 cancels a CitySearchActivity's running request or, with none, clears
 * its pending city and shows the keyboard. Kind 3 marks a RadarLayerPresenter's dialog as shown,
 * kind 4 dismisses a PopupHelper, and other kinds do nothing. In r(), only kind 0 acts. The target
 * must be the class its kind expects, or the cast throws ClassCastException.
 */
package app.weather.ui;

import app.startup.RadarLayerPresenter;
import app.city.UpdateRequest;
import fenvaro.app.weather.weather_01.fragment.city_management.CitySearchActivity;
import fenvaro.lib.weather.base.base_activity.MapSearchActivity;
import dialog.BaseDialog;
import management.CityMenuListener;
import popup.PopupHelper;
import utils.ViewUtils;

public final class CallbackDispatcher extends com.bumptech.glide.c_2 {
    public final int kind;

    public final Object target;

    public CallbackDispatcher(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public void q() {
        Object j = this.target;
        switch (kind) {
            case 1:
                {
                    PlaceLookupTask task = ((MapSearchActivity) j).weatherTask;
                    // A missing task is ignored; a task with no pending request only gets its
                    // cancelled flag.
                    if (task != null) {
                        task.cancelled = true;
                        UpdateRequest request = task.pending;
                        if (request != null) {
                            request.cancel();
                        }
                    }

                    return;
                }
            case 2:
                {
                    int e0 = CitySearchActivity.ZERO_VALUE;
                    CitySearchActivity activity = (CitySearchActivity) j;
                    UpdateRequest request = activity.weatherTask;
                    // While a request is running only it is cancelled; pendingCity and the
                    // keyboard are left alone.
                    if (request != null) {
                        request.cancel();
                    } else {
                        activity.pendingCity = null;
                        activity.showKeyboard();
                    }

                    return;
                }
            case 3:
                ((RadarLayerPresenter) j).dialogShown = true;
                return;
            case 4:
                {
                    PopupHelper popup = (PopupHelper) j;
                    // Nothing happens when the popup has no listener or the click is a fast
                    // repeat.
                    if ((CityMenuListener) popup.listener != null && !ViewUtils.isFastClick()) {
                        popup.dismiss();
                        ((CityMenuListener) popup.listener).getClass();
                    }

                    return;
                }
            default:
                return;
        }
    }

    @Override
    public void r(BaseDialog dialog) {
        switch (kind) {
            case 0:
                {
                    CityManagerFragmentBase fragment = (CityManagerFragmentBase) this.target;
                    // The reference check clears pendingTask only when it is this very dialog, so
                    // a different dialog reporting in leaves a newer task in place.
                    if (fragment.pendingTask == dialog) {
                        fragment.pendingTask = null;
                    }
                    return;
                }
            default:
                return;
        }
    }
}
