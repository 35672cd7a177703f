/*
 * Holds the views of the alert page: the list of alerts and earthquakes with its no-data text, and
 * a details panel split into an alert part and an earthquake part. The alert part shows six
 * labelled fields, each a key label paired with the value label of the same suffix. The
 * constructor only stores its arguments and checks none of them.
 */
package app.weather.binding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import fenvaro.lib.weather.ui_helper.cos_view._HelperRootView;

/**
 * Views of the alert page (_base_view_alert_page): the list of alerts and earthquakes with its
 * empty text, and the details panel with its alert part (key and value labels) and earthquake
 * part.
 */
public final class SceneViews {
    public final _HelperRootView root;
    /**
     * Key labels for area, end, source, start, summary and text; these match the AlertData fields
     * that AlertSource fills from each alert area.
     */
    public final AppCompatTextView keyArea;
    public final AppCompatTextView keyEnd;
    public final AppCompatTextView keySource;
    public final AppCompatTextView keyStart;
    public final AppCompatTextView keySummary;
    public final AppCompatTextView keyText;
    public final AppCompatTextView title;
    public final AppCompatTextView valueArea;
    public final AppCompatTextView valueEnd;
    public final AppCompatTextView valueSource;
    public final AppCompatTextView valueStart;
    public final AppCompatTextView valueSummary;
    public final AppCompatTextView valueText;
    public final NestedScrollView valueTextScrollView;
    /**
     * The details panel, holding detailsAlert and detailsEarthquake.
     */
    public final ConstraintLayout details;
    /**
     * The two parts inside details; nothing in this class chooses between them.
     */
    public final ConstraintLayout detailsAlert;
    public final ConstraintLayout detailsEarthquake;
    public final RecyclerView recyclerView;
    /**
     * The text for when the list has nothing to show.
     */
    public final AppCompatTextView noData;

    /**
     * Parameters run keys, title, values, scroll view, panels, list and no-data text. The twelve
     * key and value labels share one type, so a swapped pair compiles and only mislabels the page.
     */
    public SceneViews(_HelperRootView root, AppCompatTextView keyArea, AppCompatTextView keyEnd,
                      AppCompatTextView keySource, AppCompatTextView keyStart, AppCompatTextView keySummary,
                      AppCompatTextView keyText, AppCompatTextView title, AppCompatTextView valueArea,
                      AppCompatTextView valueEnd, AppCompatTextView valueSource, AppCompatTextView valueStart,
                      AppCompatTextView valueSummary, AppCompatTextView valueText,
                      NestedScrollView valueTextScrollView, ConstraintLayout details,
                      ConstraintLayout detailsAlert, ConstraintLayout detailsEarthquake,
                      RecyclerView recyclerView, AppCompatTextView noData) {
        this.root = root;
        this.keyArea = keyArea;
        this.keyEnd = keyEnd;
        this.keySource = keySource;
        this.keyStart = keyStart;
        this.keySummary = keySummary;
        this.keyText = keyText;
        this.title = title;
        this.valueArea = valueArea;
        this.valueEnd = valueEnd;
        this.valueSource = valueSource;
        this.valueStart = valueStart;
        this.valueSummary = valueSummary;
        this.valueText = valueText;
        this.valueTextScrollView = valueTextScrollView;
        this.details = details;
        this.detailsAlert = detailsAlert;
        this.detailsEarthquake = detailsEarthquake;
        this.recyclerView = recyclerView;
        this.noData = noData;
    }
}
