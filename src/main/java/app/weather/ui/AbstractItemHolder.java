/*
 * Base for list-item view holders that bind a city and show selection, progress and alpha, with a
 * helper that reports a change of the shared unit-settings timestamp once per change.
 */
package app.weather.ui;

import android.view.View;

import app.city.CityDataManager;
import app.ui.holder.ClickableViewHolder;
import app.prefs.UnitSettings;

public abstract class AbstractItemHolder extends ClickableViewHolder {
    /**
     * Starts at the stamp current when the holder is created, so a new holder reports no change
     * until that stamp moves.
     */
    public long lastState = UnitSettings.lastUpdateTime;


    public AbstractItemHolder(View columnsView) {
        super(columnsView);
    }


    // Reports once per change whether the shared stamp has moved since the last check.
    public final boolean consumeChange() {
        long last = this.lastState;
        long current = UnitSettings.lastUpdateTime;


        if (last != current) {
            this.lastState = current;
            return true;
        }


        return false;
    }


    public abstract int getViewType();


    public abstract void bind(CityDataManager city);


    public abstract void setSelectedState(boolean selected);


    public abstract void setProgressValue(int value);


    public abstract void setAlphaValue(int value);
}
