/*
 * Reacts to text edits for one of two screens, chosen by mode. In mode 0 it filters the city
 * search activity's results on every change. An empty query shows the full results and hides the
 * clear icon. Otherwise the query is lower-cased, stripped of all whitespace and matched as a
 * substring against each city's searchKey. Any other mode forwards onTextChanged to
 * FeedbackActivity, and the before and after callbacks reach only empty private methods. The
 * activity must be a CitySearchActivity in mode 0 and a FeedbackActivity otherwise, or the cast
 * throws.
 */
package app.weather.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import model.CityInfo;
import fenvaro.app.weather.weather_01.fragment.city_management.CitySearchActivity;

import java.util.ArrayList;

import net.fenvaro.android.xmlparser.feedback.FeedbackActivity;

public final class CitySearchTextWatcher implements TextWatcher {

    public final int mode;
    public final AppCompatActivity activity;

    public CitySearchTextWatcher(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    private void onBeforeTextInternal(CharSequence s, int start, int count, int after) {
    }

    private void onTextChangedInternal(CharSequence s, int start, int before, int count) {
    }

    private void onBeforeChangedInternal(Editable s) {
    }

    private void onAfterChangedInternal(Editable s) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (mode) {
            case 0:

                CitySearchActivity citySearchActivity = (CitySearchActivity) activity;

                //  Hides the "clear search" icon if the input field is empty.
                citySearchActivity.searchIcon.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);

                ArrayList source = citySearchActivity.results;
                if (s.length() == 0) {
                    citySearchActivity.searchHelper.setItems(source, false);
                } else {
                    String query = s.toString();

                    ArrayList queryResult = new ArrayList<>();
                    // For example "New York" becomes "newyork"; searchKey is compared unchanged,
                    // so a match needs it stored in the same lower-case, space-free form.
                    query = query.toLowerCase().replaceAll("\\s", "");
                    for (int i = 0; i < source.size(); i++) {
                        CityInfo temp = (CityInfo) source.get(i);
                        if (temp.searchKey.contains(query)) {
                            queryResult.add(temp);
                        }
                    }

                    // When nothing matches, setItems is not called and the list keeps showing
                    // whatever items it had before.
                    if (!queryResult.isEmpty()) {
                        citySearchActivity.searchHelper.setItems(queryResult, false);
                    }
                }
                break;
            default:
                FeedbackActivity.onFeedbackTextChanged((FeedbackActivity) activity);
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (mode) {
            case 0:
                onBeforeTextInternal(s, start, count, after);
                break;
            default:
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (mode) {
            case 0:
                onAfterChangedInternal(s);
                break;
            default:
        }
    }
}
