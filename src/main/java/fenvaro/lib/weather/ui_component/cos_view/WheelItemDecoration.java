/*
 * Adds blank space above the first row and below the last row of a WheelRvView, so those rows can
 * scroll to the middle of its three-row window.
 */
package fenvaro.lib.weather.ui_component.cos_view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class WheelItemDecoration extends RecyclerView.ItemDecoration {
    public final WheelRvView wheelView;

    public WheelItemDecoration(WheelRvView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = this.wheelView.localLayoutManager.getPosition(view);
        // Pad the first and last items by one row so they can reach the center
        if (position == 0) {
            // One row is a third of the view height: a 300 px view gives 100 px of padding.
            outRect.top = this.wheelView.initMeasuredHeight / 3;
        }

        if (position == this.wheelView.localAdapter.items.size() - 1) {
            outRect.bottom = this.wheelView.initMeasuredHeight / 3;
        }

    }
}
