package app.weather.ui;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import recycler.ForecastAdapterBase;
import app.city.CityChangeEvent;
import city.CityManager;
import app.dispatch.CityManagementAdapter;
import app.city.CityDataManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.WeakHashMap;

/**
 * Drag reorder for the city list. The new order is stored when a drag ends.
 */
public final class DragCallback extends androidx.recyclerview.widget.ItemTouchHelper.Callback {
    public boolean dragging;
    /**
     * Set to -1 (no row) by the adapter when it creates this callback.
     */
    public int selectedPosition;

    @Override
    public final void clearView(RecyclerView view, RecyclerView.ViewHolder holder) {
        View itemView = holder.itemView;
        Object tag = itemView.getTag(androidx.recyclerview.R.id.item_touch_helper_previous_elevation);
        // Elevation is restored only when the tag holds a Float.
        if (tag instanceof Float) {
            float floatValue = (Float) tag;
            ViewCompat.setElevation(itemView, floatValue);
        }

        itemView.setTag(androidx.recyclerview.R.id.item_touch_helper_previous_elevation, null);
        itemView.setTranslationX(0.0F);
        itemView.setTranslationY(0.0F);
        this.dragging = false;
        ForecastAdapterBase adapter = (CityManagementAdapter) view.getAdapter();
        if (adapter != null) {
            ArrayList items = adapter.items;

            // Store the new order after a drag
            synchronized (CityManager.cities) {
                int size = items.size();

                // Each city's position becomes its adapter index. Items no longer in the manager
                // list are skipped.
                for (int i = 0; i < size; ++i) {
                    CityDataManager city = (CityDataManager) items.get(i);
                    if (CityManager.cities.contains(city)) {
                        city.entity.setPosition(i);
                    }
                }
            }

            // Saved after the lock is released, then change event 5 is published.
            CityManager.saveOrder();
            CityManager.changes.post(new CityChangeEvent(5));
        }
    }

    @Override
    public final int getMovementFlags(RecyclerView view, RecyclerView.ViewHolder holder) {
        ForecastAdapterBase adapter = (CityManagementAdapter) view.getAdapter();
        if (adapter != null) {
            ArrayList items = adapter.items;
            // The located city at the top cannot be moved
            if (items.size() > 1) {
                // With one item nothing moves. Position 0 is fixed only when it is the my-location
                // city.
                if (holder.getAbsoluteAdapterPosition() != 0 || !((CityDataManager) items.get(0)).info.isMyLocation) {
                    // A nonzero value lets the item move. 0 blocks it.
                    return 196611;
                }
            }
        }

        return 0;
    }

    /**
     * A drag has started: from now until clearView the adapter drops list updates.
     */
    @Override
    public final void onSelectedChanged(RecyclerView.ViewHolder holder, int actionState) {
        super.onSelectedChanged(holder, actionState);
        if (actionState == androidx.recyclerview.widget.ItemTouchHelper.ACTION_STATE_DRAG) {
            this.dragging = true;
        }
    }

    /**
     * Moves the dragged row over the target row in the adapter's list; the order is saved in
     * clearView. Nothing is moved above a located city at the top.
     */
    @Override
    public final boolean onMove(RecyclerView view, RecyclerView.ViewHolder holder, RecyclerView.ViewHolder target) {
        ForecastAdapterBase adapter = (CityManagementAdapter) view.getAdapter();
        int from = holder.getAbsoluteAdapterPosition();
        int to = target.getAbsoluteAdapterPosition();
        if (adapter == null || from < 0 || to < 0) {
            return false;
        }
        if (to == 0 && ((CityDataManager) adapter.items.get(0)).request.currentLocation) {
            return false;
        }
        Collections.swap(adapter.items, from, to);
        adapter.notifyItemMoved(from, to);
        return true;
    }

    /**
     * Rows are never swiped: getMovementFlags gives no swipe directions.
     */
    @Override
    public final void onSwiped(RecyclerView.ViewHolder holder, int direction) {
    }
}
