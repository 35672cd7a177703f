package listener;

import android.view.View;
import android.view.WindowInsets;

import fenvaro.lib.weather.ui_helper.activity.AirQualityMapActivity;

/**
 * AirQualityMapActivity draws under a transparent status bar; a view given this listener keeps
 * its content below the bar by taking the bar's height as top padding.
 */
public final class FullscreenListener implements View.OnApplyWindowInsetsListener {
    public final AirQualityMapActivity activity;

    public FullscreenListener(AirQualityMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        v.setPadding(v.getPaddingLeft(), insets.getSystemWindowInsetTop(), v.getPaddingRight(), v.getPaddingBottom());
        return insets;
    }
}
