/*
 * Builds a JMA list card and keeps it styled and refreshed. When type is 1 it inflates the
 * earthquake card with two rows; every other type inflates the report card with four rows. In both
 * cases the rows are wrapped in JmaDetailBinding, the root is handed to setRootView, and the
 * presenter is registered against the lifecycle on the main thread. applyTextStyle recolors and
 * resizes the rows through the static style helpers, and setWeatherData asks a refresher for new
 * data. The static bind helpers fill one row from a list entry, or hide the row when there is no
 * entry.
 */
package app.weather.scene2;

import androidx.viewbinding.ViewBindings;

import android.content.res.ColorStateList;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Lifecycle;
import app.daily.FourViewBinding;

import app.runner.TaskRunner;
import app.weather.binding.JmaDetailBinding;
import app.weather.ui.LiveDataDispatcher;
import cards.BaseCardHolder;
import fenvaro.lib.weather.ui_helper.cos_view._HelperRootView;
import dialogs.DialogViewHolder;
import app.weather.jma.EarthquakeItem;
import app.weather.jma.ReportItem;
import presenters.CallbackInterface;
import scenes.MapLifecycleHelper;
import fenvaro.weather.ui.LayoutIds;
import app.layoutids.ViewIds;

import java.util.ArrayList;

public final class EarthquakeReportCardHolder extends BaseCardHolder {

    public final Observer stateListener;
    public final Lifecycle lifecycleOwner;
    public final MapLifecycleHelper presenter;
    /**
     * Holds a FourViewBinding when type is 1 and a DialogViewHolder for every other type. Any code
     * that casts it must branch on type the same way the constructor does.
     */
    public final Object binding;
    /**
     * Fixed at construction. It selects the layout, the binding class, the style branch and the
     * refresh source: 1 is the two-row earthquake card and 0 is the four-row report card.
     */
    public final int type;

    public EarthquakeReportCardHolder(ViewGroup parent, Lifecycle lifecycleOwner, int type) {
        super();
        this.type = type;
        // Only case 1 is singled out. Type 0 and every other value fall to default and build the
        // four-row report card.
        switch (this.type) {
            case 1:
                this.stateListener = new LiveDataDispatcher(this, 11);
                this.presenter = new CallbackInterface(this, 4);

                // Inflating with attachToRoot false and then calling addView gives the root layout
                // params taken from parent, while the holder keeps a direct reference to the
                // inflated view.
                View v1 = LayoutInflater.from(parent.getContext()).inflate(
                        LayoutIds._base_view_jma_earthquake_card, parent, false);
                parent.addView(v1);

                int id1 = ViewIds.base_jma_ProgressBar;
                ContentLoadingProgressBar bar1 = (ContentLoadingProgressBar) ViewBindings.findChildViewById(v1, id1);
                // Each required child is checked straight after lookup. A missing one aborts
                // construction with a NullPointerException naming the resource, and by then v1 has
                // already been added to parent.
                if (bar1 == null) throw new NullPointerException("Missing required view with ID: " + v1.getResources().getResourceName(id1));

                id1 = ViewIds.base_view_jma_earthquake_item_0;
                View item0 = ViewBindings.findChildViewById(v1, id1);
                if (item0 == null) throw new NullPointerException("Missing required view with ID: " + v1.getResources().getResourceName(id1));
                // applyTextStyle reads FourViewBinding's firstView as the progress bar and
                // secondView and thirdView as these two rows, so the argument order below must
                // stay as it is.
                JmaDetailBinding itemB0 = JmaDetailBinding.bind(item0);

                id1 = ViewIds.base_view_jma_earthquake_item_1;
                View item1 = ViewBindings.findChildViewById(v1, id1);
                if (item1 == null) throw new NullPointerException("Missing required view with ID: " + v1.getResources().getResourceName(id1));
                JmaDetailBinding itemB1 = JmaDetailBinding.bind(item1);

                this.binding = new FourViewBinding((_HelperRootView) v1, bar1, itemB0, itemB1);
                this.lifecycleOwner = lifecycleOwner;
                setRootView((_HelperRootView) v1);
                // observe is called here only when the constructor already runs on the main
                // thread. Otherwise a TaskRunner is posted to the main looper instead of calling
                // observe directly.
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    presenter.observe(lifecycleOwner);
                } else {
                    new Handler(Looper.getMainLooper()).post(new TaskRunner(this, 26));
                }
                break;

            default:
                this.stateListener = new LiveDataDispatcher(this, 9);
                this.presenter = new CallbackInterface(this);

                View v0 = LayoutInflater.from(parent.getContext()).inflate(
                        LayoutIds._base_view_jma_report_card, parent, false);
                parent.addView(v0);

                int id0 = ViewIds.base_jma_ProgressBar;
                ContentLoadingProgressBar bar0 = (ContentLoadingProgressBar) ViewBindings.findChildViewById(v0, id0);
                if (bar0 == null) throw new NullPointerException("Missing required view with ID: " + v0.getResources().getResourceName(id0));

                id0 = ViewIds.base_view_jma_report_item_0;
                View item00 = ViewBindings.findChildViewById(v0, id0);
                if (item00 == null) throw new NullPointerException("Missing required view with ID: " + v0.getResources().getResourceName(id0));
                JmaDetailBinding itemB00 = JmaDetailBinding.bind(item00);

                id0 = ViewIds.base_view_jma_report_item_1;
                View item01 = ViewBindings.findChildViewById(v0, id0);
                if (item01 == null) throw new NullPointerException("Missing required view with ID: " + v0.getResources().getResourceName(id0));
                JmaDetailBinding itemB01 = JmaDetailBinding.bind(item01);

                id0 = ViewIds.base_view_jma_report_item_2;
                View item02 = ViewBindings.findChildViewById(v0, id0);
                if (item02 == null) throw new NullPointerException("Missing required view with ID: " + v0.getResources().getResourceName(id0));
                JmaDetailBinding itemB02 = JmaDetailBinding.bind(item02);

                id0 = ViewIds.base_view_jma_report_item_3;
                View item03 = ViewBindings.findChildViewById(v0, id0);
                if (item03 == null) throw new NullPointerException("Missing required view with ID: " + v0.getResources().getResourceName(id0));
                JmaDetailBinding itemB03 = JmaDetailBinding.bind(item03);

                // applyTextStyle reads progressBar as the bar and firstItem through fourthItem as
                // these rows in this order, so reordering the arguments restyles the wrong views.
                this.binding = new DialogViewHolder((_HelperRootView) v0, bar0, itemB00, itemB01, itemB02, itemB03);
                this.lifecycleOwner = lifecycleOwner;
                setRootView((_HelperRootView) v0);
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    presenter.observe(lifecycleOwner);
                } else {
                    new Handler(Looper.getMainLooper()).post(new TaskRunner(this, 23));
                }
                break;
        }
    }

    @Override
    public final void update(int position, int pageCount, boolean scrolled) {
        // No type reacts to paging, because every branch is empty.
        switch (type) {
            case 0:
                break;
            case 1:
                break;
            default:
                break;
        }
    }

    @Override
    public final void applyTextStyle(float progress, int textColor, int bodyColor) {
        // Case 0 matches the DialogViewHolder that the constructor builds for type 0. The default
        // branch casts to FourViewBinding, which matches type 1. Both style helpers have identical
        // bodies, so which one a branch calls does not change the result.
        switch (type) {
            case 0:
                // After the rows are styled, the bar's indeterminate tint is set to -1, which as
                // an ARGB int is 0xFFFFFFFF (opaque white), whatever textColor is passed.
                DialogViewHolder d1 = (DialogViewHolder) binding;
                applyEarthquakeStyle((JmaDetailBinding) d1.firstItem, textColor, bodyColor, progress);
                applyEarthquakeStyle((JmaDetailBinding) d1.secondItem, textColor, bodyColor, progress);
                applyEarthquakeStyle((JmaDetailBinding) d1.thirdItem, textColor, bodyColor, progress);
                applyEarthquakeStyle((JmaDetailBinding) d1.fourthItem, textColor, bodyColor, progress);

                ((ContentLoadingProgressBar) d1.progressBar).setIndeterminateTintList(ColorStateList.valueOf(-1));
                break;
            default:
                FourViewBinding d = (FourViewBinding) binding;
                applyReportStyle((JmaDetailBinding) d.secondView, textColor, bodyColor, progress);
                applyReportStyle((JmaDetailBinding) d.thirdView, textColor, bodyColor, progress);

                ((ContentLoadingProgressBar) d.firstView).setIndeterminateTintList(ColorStateList.valueOf(-1));
                break;
        }
    }

    private final void onPageSettled(int position, int state, boolean isIdle) {
    }

    private final void onPageLoading(int position, int pageCount, boolean scrolled) {
    }

    @Override
    public final void setWeatherData(int position) {
        // position is ignored. Type 0 asks PressListRefresher, which returns early while a fetch
        // is marked in progress or the last fetch is at most two hours old. Every other type asks
        // EarthquakeListRefresher.
        switch (type) {
            case 0:
                PressListRefresher.instance.fetchPressListIfStale();
                break;
            default:
                EarthquakeListRefresher.instance.fetchEarthquakeListIfStale();
                break;
        }
    }

    private final void onShow() {
    }

    private final void onHide() {
    }

    private final void onResume() {
    }

    private final void onPause() {
    }

    /**
     * The title takes textColor and both other fields take bodyColor. Sizes are in dp, since unit
     * 1 is TypedValue.COMPLEX_UNIT_DIP, and are scaled by t: t = 1 gives 16 dp and 15 dp, and t =
     * 0.5 gives 8 dp and 7.5 dp.
     */
    public static void applyEarthquakeStyle(JmaDetailBinding item, int textColor, int bodyColor, float t) {
        item.tvTitle.setTextColor(textColor);
        item.tvTime.setTextColor(bodyColor);
        item.tvDescription.setTextColor(bodyColor);

        item.tvTitle.setTextSize(1, 16f * t);
        item.tvTime.setTextSize(1, 15f * t);
        item.tvDescription.setTextSize(1, 15f * t);
    }

    /**
     * The body is identical to applyEarthquakeStyle, so a caller gets the same colors and sizes
     * from either helper.
     */
    public static void applyReportStyle(JmaDetailBinding item, int textColor, int bodyColor, float t) {
        item.tvTitle.setTextColor(textColor);
        item.tvTime.setTextColor(bodyColor);
        item.tvDescription.setTextColor(bodyColor);

        item.tvTitle.setTextSize(1, 16f * t);
        item.tvTime.setTextSize(1, 15f * t);
        item.tvDescription.setTextSize(1, 15f * t);
    }

    /**
     * The row is shown only when index is inside the list and the entry is not null; otherwise it
     * is set to GONE, so an empty list hides every row. index must not be negative, because -1
     * passes the size check and list.get then throws. Entries must be EarthquakeItem, or the cast
     * throws ClassCastException.
     */
    public static void bindShortItem(EarthquakeReportCardHolder h, ArrayList list, int index, JmaDetailBinding b) {
        if (list.size() > index) {
            EarthquakeItem item = (EarthquakeItem) list.get(index);
            if (item != null) {
                b.rootView.setVisibility(View.VISIBLE);
                // Numbering is one-based and has no space after the dot: index 2 with title "A"
                // gives "3.A".
                String title = (index + 1) + "." + item.title;
                b.tvTitle.setText(title);

                b.tvTime.setText(item.time);
                // The short row never shows a description. It is hidden again each time the row is
                // bound as visible.
                b.tvDescription.setVisibility(View.GONE);
                return;
            }
        }
        b.rootView.setVisibility(View.GONE);
    }

    /**
     * Same visibility rule as bindShortItem, but this row also shows the description, and the
     * time passes through ReportItem.formatTime.
     */
    public static void bindFullItem(EarthquakeReportCardHolder h, ArrayList list, int index, JmaDetailBinding b) {
        if (list.size() > index) {
            // Entries are cast to ReportItem, so passing a list meant for bindShortItem throws
            // ClassCastException here.
            ReportItem item = (ReportItem) list.get(index);
            if (item != null) {
                b.rootView.setVisibility(View.VISIBLE);
                String title = (index + 1) + "." + item.title;
                b.tvTitle.setText(title);

                b.tvTime.setText(ReportItem.formatTime(item.time));
                b.tvDescription.setText(item.description);
                return;
            }
        }
        b.rootView.setVisibility(View.GONE);
    }

    @Override
    public final void onStart() {
        // Every branch is empty, so starting has no effect for any type, and the same holds for
        // onStop.
        switch (type) {
            case 0:
                break;
            case 1:
                break;
            default:
                break;
        }
    }

    @Override
    public final void onStop() {
        switch (type) {
            case 0:
                break;
            case 1:
                break;
            default:
                break;
        }
    }
}
