/*
 * Reacts to a view's layout changes in one of two ways, chosen by kind. Kind 0 takes the laid-out
 * view's top as the status bar height and the gap below its bottom as the navigation bar height,
 * stores both in static fields and pushes them to the bar views. Any other kind recomputes the
 * vertical offset of a PicBackgroundLomoView and redraws it.
 */
package app.runner;

import android.view.View;

import fenvaro.app.weather.weather_01.cos_view.FitsNavigationBarView;
import fenvaro.app.weather.weather_01.cos_view.FitsStatusBarView;
import fenvaro.app.weather.weather_01.cos_view.FitsSystemHelperView;
import fenvaro.app.weather.weather_01.cos_view.PicBackgroundLomoView;

public final class FitsInsetsListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final View target;

    public FitsInsetsListener(int kind, View target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Object anchor = view;
        switch (kind) {
            case 0: {
                FitsSystemHelperView.statusHeight = top;
                // Example: a target height of 2400 and a bottom of 2280 give a navigation height
                // of 120.
                FitsSystemHelperView.navHeight = ((FitsSystemHelperView) target).getHeight() - bottom;
                FitsStatusBarView.notifyStatusBarHeightUpdate(FitsSystemHelperView.statusHeight);
                FitsNavigationBarView.notifyStatusBarHeightUpdate(FitsSystemHelperView.navHeight);
                break;
            }
            default: {
                PicBackgroundLomoView background = (PicBackgroundLomoView) target;
                // Summing ancestor tops turns the view's local bottom into an offset from the top
                // of the hierarchy. The loop stops at the first parent that is not a View; for
                // example, a bottom of 100 under parents with tops 50 and 0 gives 150.
                background.lomoTop = view.getBottom();
                // add the tops of all ancestor views
                while (true) {
                    anchor = ((View) anchor).getParent();
                    if (!(anchor instanceof View)) {
                        break;
                    }
                    background.lomoTop = background.lomoTop + ((View) anchor).getTop();
                }
                background.gradient = null;
                background.invalidate();
                break;
            }
        }
    }
}
