/*
 * Routes a unit-settings change to one of four reactions chosen by the kind fixed at construction.
 * Each branch casts the stored target to the type that branch expects.
 */
package app.task;

import android.os.Handler;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import fenvaro.lib.weather.base.WeatherAppBase;
import fenvaro.lib.weather.base.base_settings.DailyPushTimeSettingsItem;

import app.adapter.MultiTypeAdapter;
import app.prefs.UnitSettingsListener;
import app.runner.TaskRunner;
import app.weather.holder.ForecastListController;
import app.weather.holder.WizardSettingsDialog;

public final class SettingsChangeRouter implements UnitSettingsListener {
    /**
     * Values 0, 1 and 2 are matched directly; any other value, negatives included, takes the
     * default branch.
     */
    public final int kind;
    /**
     * Nothing checks this against kind until the branch's cast runs, so a mismatched pair throws
     * ClassCastException on a change rather than at construction.
     */
    public final Object target;

    public SettingsChangeRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onUnitSettingsChange() {
        switch (this.kind) {
            case 0:
                {
                    WeatherAppBase weatherApp = (WeatherAppBase)this.target;
                    Handler handler = weatherApp.mainHandler;
                    DispatchTask task = weatherApp.initializer;
                    // Removing before re-posting keeps at most one pending run. For example, three
                    // changes 200 ms apart run the task once, 750 ms after the last change.
                    handler.removeCallbacks(task);
                    handler.postDelayed(task, 750L);
                    return;
                }
            case 1:
                {
                    MultiTypeAdapter adapter = ((ForecastListController)this.target).adapter;
                    // Rebinds every row; with an empty adapter this notifies a range of 0 items.
                    adapter.notifyItemRangeChanged(0, adapter.getItemCount());
                    return;
                }
            case 2:
                ((DailyPushTimeSettingsItem)this.target).onLoadSettingsInfo();
                return;
            default:
                {
                    WizardSettingsDialog dialog = (WizardSettingsDialog)this.target;
                    View view = (ConstraintLayout) dialog.binding.root;
                    TaskRunner task = dialog.unitListener;
                    // Applies the same coalescing on the root view's queue, but with no delay.
                    view.removeCallbacks(task);
                    ((ConstraintLayout) dialog.binding.root).post(task);
                    return;
                }
        }
    }

}
