package app.weather.ui;

import android.view.View;

import androidx.core.view.d1_2;
import androidx.recyclerview.widget.RecyclerView;

import adapter.BaseListAdapter;
import city.City;
import city.CityChange;
import city.CityManager;
import app.dispatch.CityManagementAdapter;

import java.util.ArrayList;
import java.util.WeakHashMap;

/**
 * Drag reorder for the city list. The new order is stored when a drag ends.
 */
public final class DragCallback extends androidx.recyclerview.widget.i0_2 {
    public boolean dragging;

    @Override
    public final void a(RecyclerView view, RecyclerView.ViewHolder holder) {
        View itemView = holder.itemView;
        Object tag = itemView.getTag(androidx.recyclerview.R.id.item_touch_helper_previous_elevation);
        // Elevation is restored only when the tag holds a Float.
        if (tag instanceof Float) {
            float floatValue = (Float) tag;
            WeakHashMap a = d1_2.a;
            androidx.core.view.r0.s(itemView, floatValue);
        }

        itemView.setTag(androidx.recyclerview.R.id.item_touch_helper_previous_elevation, null);
        itemView.setTranslationX(0.0F);
        itemView.setTranslationY(0.0F);
        this.dragging = false;
        BaseListAdapter adapter = (CityManagementAdapter) view.getAdapter();
        if (adapter != null) {
            ArrayList items = adapter.items;

            // Store the new order after a drag
            synchronized (CityManager.cities) {
                int size = items.size();

                // Each city's position becomes its adapter index. Items no longer in the manager
                // list are skipped.
                for (int i = 0; i < size; ++i) {
                    City city = (City) items.get(i);
                    if (CityManager.cities.contains(city)) {
                        city.entity.setPosition(i);
                    }
                }
            }

            // Saved after the lock is released, then change event 5 is published.
            CityManager.saveOrder();
            CityManager.changes.k(new CityChange(5));
        }
    }

    @Override
    public final int d(RecyclerView view, RecyclerView.ViewHolder holder) {
        BaseListAdapter adapter = (CityManagementAdapter) view.getAdapter();
        if (adapter != null) {
            ArrayList items = adapter.items;
            // The located city at the top cannot be moved
            if (items.size() > 1) {
                // With one item nothing moves. Position 0 is fixed only when it is the my-location
                // city.
                if (holder.getAbsoluteAdapterPosition() != 0 || !((City) items.get(0)).info.isMyLocation) {
                    // A nonzero value lets the item move. 0 blocks it.
                    return 196611;
                }
            }
        }

        return 0;
    }
}
