/*
 * Builds a dialog listing the candidate locations from a CityDataManager's request in a vertical
 * RecyclerView, using ForecastItemAdapter type 0. The adapter's rows send clicks to this dialog's
 * MultiTypeHandler. With one candidate or none, the constructor builds no views and showDialog
 * does nothing.
 */
package app.weather.ui;

import androidx.viewbinding.ViewBindings;

import android.app.Activity;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.task.LayoutIds;
import app.layoutids.ViewIds;
import app.city.CityDataManager;
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;
import dialog.BaseDialog;
import app.ui.handler.MultiTypeHandler;
import recycler.ForecastAdapterBase;

import java.util.ArrayList;

public final class LocationMenuDialog extends BaseDialog {
    public final MultiTypeHandler clickListener = new MultiTypeHandler(this, 16);
    public boolean pendingDismiss = false;
    /**
     * Set in the constructor when there is at most one candidate. It both skips view creation and
     * suppresses showDialog.
     */
    public boolean singleLocation;
    public final CityDataManager menuData;

    public LocationMenuDialog(Activity activity, CityDataManager menuData) {
        super(activity);
        singleLocation = false;
        this.menuData = menuData;

        // getCandidates() must return a non-null list, because its size decides whether any views
        // are built.
        ArrayList list = menuData.request.getCandidates();
        if (list.size() <= 1) {
            singleLocation = true;
            return;
        }
        // inflater and container are inherited from BaseDialog, so the base constructor must
        // already have set them.
        View view = inflater.inflate(LayoutIds._base_dialog_location_menu, container, false);
        container.addView(view);
        // missingId always holds the id of the lookup in progress, so the exception below names
        // whichever required view was absent.
        int missingId = ViewIds.base_dialog_RecyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, missingId);
        if (recyclerView != null) {
            missingId = ViewIds.base_dialog_tv_title;
            if ((FontScaleTextView) ViewBindings.findChildViewById(view, missingId) != null) {
                ConstraintLayout root = (ConstraintLayout) view;
                recyclerView.setLayoutManager(new LinearLayoutManager(activity, 1, false));
                // Only lists longer than five get a fixed height, from one row measured
                // unconstrained. For example, a 48 px row with 8 px top and bottom padding gives
                // 48 × 5.5 + 16 = 280.
                if (list.size() > 5) {
                    // Limit the list to five and a half rows
                    View childView = inflater.inflate(LayoutIds._base_dialog_location_menu_item, recyclerView, false);
                    childView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    int measuredHeight = childView.getMeasuredHeight();

                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) recyclerView.getLayoutParams();
                    layoutParams.height = (int) (measuredHeight * 5.5F
                            + recyclerView.getPaddingTop()
                            + recyclerView.getPaddingBottom());
                }
                // The adapter receives the same candidate list that was counted above.
                ForecastAdapterBase adapter = new ForecastItemAdapter(this, 0);
                recyclerView.setAdapter(adapter);
                adapter.setItems(list);
                return;
            }
        }
        // Reached only when one of the two view lookups returned null; the resource name for
        // missingId goes into the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void showDialog() {
        if (!this.singleLocation) {
            super.showDialog();
        }
    }
}
