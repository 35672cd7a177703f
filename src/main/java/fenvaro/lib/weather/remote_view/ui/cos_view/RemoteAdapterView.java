package fenvaro.lib.weather.remote_view.ui.cos_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.DelegatingAdapterObserver;

/**
 * Base of the widget-preview views whose content comes from an adapter: each change of the
 * adapter's items calls onAdapterChanged (through DelegatingAdapterObserver kind 3).
 */
public abstract class RemoteAdapterView extends FrameLayout {
    public RecyclerView.Adapter adapter;
    public final DelegatingAdapterObserver adapterObserver = new DelegatingAdapterObserver(this, 3);

    public RemoteAdapterView(Context context) {
        super(context);
    }

    public RemoteAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Follows newAdapter from now on, instead of the previous one, and rebuilds at once.
     */
    public void setAdapter(RecyclerView.Adapter newAdapter) {
        if (adapter != null) {
            adapter.unregisterAdapterDataObserver(adapterObserver);
        }
        adapter = newAdapter;
        if (newAdapter != null) {
            newAdapter.registerAdapterDataObserver(adapterObserver);
        }
        onAdapterChanged();
    }

    /**
     * Called when the adapter or its items changed.
     */
    public abstract void onAdapterChanged();
}
