/*
 * Scheduler callback that reposts the owner dialog's unitListener on its binding's root view, so
 * repeated triggers collapse into a single pending run on the main thread.
 */
package app.weather.holder;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.prefs.SchedulerCallbacks;

public final class CardRefreshTask extends SchedulerCallbacks {
    public final WizardSettingsDialog owner;

    public CardRefreshTask(WizardSettingsDialog owner) {
        this.owner = owner;
    }

    // Drops any pending refresh before posting a new one.
    @Override
    public final void execute() {
        ((ConstraintLayout) this.owner.binding.root).removeCallbacks(this.owner.unitListener);
        ((ConstraintLayout) this.owner.binding.root).post(this.owner.unitListener);
    }
}
