/*
 * Shows the JMA maps card with a fixed title, view type 0, and a more-button listener built with
 * code 26. Unlike the alert cards, it has no kind switch.
 */
package app.weather.holder;

import android.view.View;

import androidx.appcompat.app.g0;
import androidx.appcompat.widget.AppCompatTextView;

import fenvaro.app.weather.weather_01.MainActivity;
import fenvaro.lib.weather.ui_helper.scene_helper.jma._JmaMapWebView;
import app.city.StringIds;

/**
 * Holder for the JMA map card.
 */
public final class JmaMapCardHolder extends WeatherCardHolder {
    public static final int DEFAULT_KIND;
    public _JmaMapWebView mapView;

    static {
        DEFAULT_KIND = 0;
    }

    public JmaMapCardHolder(ThreeViewBinding viewBinding , g0 helper,
                            boolean showInList, MainActivity activity, MainFragment fragment) {
        super(viewBinding ,helper, showInList, activity, fragment);
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final void setTitle(AppCompatTextView title) {
        title.setText(StringIds.w_jma_Maps);
    }

    @Override
    public final void bindClickListener(View btnView) {
        // Only the more button gets a listener; the helper container is left without one.
        btnView.setOnClickListener(new androidx.appcompat.app.c_2(this, 26));
    }
}
