/*
 * Delivers a finished city search to a CitySearchActivityBase. The mode chosen at construction
 * decides between two paths: answering the query the user typed, or refreshing the activity's
 * default result list.
 */
package app.weather.ui;

import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatEditText;

import app.city.CityNode;
import fenvaro.lib.weather.base.base_activity.CitySearchActivityBase;

import java.util.ArrayList;
import java.util.Objects;

public final class CitySearchResultHandler {
    public final int mode;
    public final CitySearchActivityBase activity;

    public CitySearchResultHandler(CitySearchActivityBase activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * source must not be null, because both branches call methods on it.
     */
    public final void deliverResults(final String query, final ArrayList source) {
        final CitySearchActivityBase activity = this.activity;
        switch (mode) {
            case 0:
                // Results apply only while the activity is not finishing and only for the query
                // still held in savedText, so a reply for an older query fails this match and is
                // dropped. Pending work is cancelled before the list or the empty-result toast is
                // shown.
                if (!activity.isFinishing() && Objects.equals(activity.savedText, query)) {
                    activity.cancelPendingWork();
                    if (source.isEmpty()) {
                        activity.showNoResultToast();
                        activity.showKeyboard();
                    } else {
                        activity.searchHelper.setItems(source);
                    }
                    // Clearing savedText makes any later delivery for the same query fail the
                    // check above.
                    activity.savedText = null;
                }
                break;
            default:
                // Any mode other than 0 replaces the contents of activity.results with source. The
                // list is shown only when searchHelper exists and the search box exists and is
                // empty, so with text typed the new list is stored but not displayed.
                ArrayList cityNodes = activity.results;
                cityNodes.clear();
                cityNodes.addAll(source);
                CityNode selectedCity = CitySearchActivityBase.selectedCity;
                cityNodes.size();
                if (activity.searchHelper != null) {
                    AppCompatEditText editText = activity.searchInput;
                    if (editText != null && TextUtils.isEmpty(editText.getText()))
                        activity.searchHelper.setItems(cityNodes);
                }
        }
    }

}
