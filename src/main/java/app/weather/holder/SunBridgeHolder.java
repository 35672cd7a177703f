/*
 * Keeps the inflated mode 2 views of the hourly card and the hourly and daily items last drawn
 * into them, for change checks.
 */
package app.weather.holder;

import app.adapter.RecyclerAdapterBase;
import app.weather.animation.FragmentMainHolderTheme3Binding;

public final class SunBridgeHolder extends RecyclerAdapterBase {
    public FragmentMainHolderTheme3Binding views;

    public Object currentDaily;
    public Object currentHourly;

    public SunBridgeHolder(Object host, int kind) {
        super(host, kind);
    }
}
