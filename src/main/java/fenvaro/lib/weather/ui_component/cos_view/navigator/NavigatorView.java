package fenvaro.lib.weather.ui_component.cos_view.navigator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.DelegatingAdapterObserver;

/**
 * Base of the page indicators that follow an adapter: each change of the adapter's items calls
 * syncWithAdapter (through DelegatingAdapterObserver kind 4).
 */
public abstract class NavigatorView extends View {
    public RecyclerView.Adapter adapter;
    public final DelegatingAdapterObserver adapterObserver = new DelegatingAdapterObserver(this, 4);

    public NavigatorView(Context context) {
        super(context);
    }

    public NavigatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NavigatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Follows newAdapter from now on, instead of the previous one, and syncs at once.
     */
    public void setAdapter(RecyclerView.Adapter newAdapter) {
        if (adapter == newAdapter) {
            return;
        }
        if (adapter != null) {
            adapter.unregisterAdapterDataObserver(adapterObserver);
        }
        adapter = newAdapter;
        if (newAdapter != null) {
            newAdapter.registerAdapterDataObserver(adapterObserver);
        }
        syncWithAdapter();
    }

    /**
     * Number of items of the adapter, 0 without one.
     */
    public int getItemCount() {
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /**
     * Called when the adapter or its items changed.
     */
    public abstract void syncWithAdapter();
}
