/*
 * Handles the keyboard action in the city search screen. Search, none and unspecified actions are
 * consumed and post a task to the text view, unless the click guard reports a fast repeat. Other
 * actions, and any action while the activity is finishing, return false so the default handling
 * runs.
 */
package app.weather.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.util.ClickGuard;
import fenvaro.app.weather.weather_01.fragment.city_management.CitySearchActivity;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final CitySearchActivity activity;

    public SearchEditorActionListener(CitySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (activity.isFinishing() || (actionId != EditorInfo.IME_ACTION_SEARCH
                && actionId != EditorInfo.IME_ACTION_NONE
                && actionId != EditorInfo.IME_ACTION_UNSPECIFIED)) {
            return false;
        } else {
            if (!ClickGuard.isFastClick()) {
                v.post(new MainThreadTask(this, 16));
            }
            return true;
        }
    }
}
