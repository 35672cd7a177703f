/*
 * FrameLayout subclass created from a context alone. BaseLoadingFragment.createContentView
 * receives one as its parent argument.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import fenvaro.lib.weather.base.WeatherAppBase;

import v7.AppContext;

public final class BaseFrameLayout extends FrameLayout {
    public BaseFrameLayout(Context context) {
        super(context);
    }

    // Does not attach the child view.
    @Override
    public final void addView(View view, int i, ViewGroup.LayoutParams layoutParams) {
        WeatherAppBase weatherAppBase = AppContext.app;
    }
}
