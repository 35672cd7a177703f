package app.ui.holder;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.weather.holder.ActionClickListener;

/**
 * View holder with a small per-holder {@link SparseArray} view cache and an
 * optional {@link OnItemClickListener} for clicks on {@code itemView}.
 */
public class ClickableViewHolder extends RecyclerView.ViewHolder {

    /** Per-holder view cache keyed by view id. */
    public final SparseArray viewCache = new SparseArray();
    /** Arbitrary data bound to this holder. */
    public Object data;
    /** Arbitrary tag bound to this holder. */
    public Object tag;
    /** Listener slot. Null when unbound. */
    public OnItemClickListener listener;
    /** Click handler registered on itemView while a listener is set. */
    public final ActionClickListener clickHandler = new ActionClickListener(this, 13);

    /**
     * @param view       item view to wrap
     * @param preloadIds optional view ids to pre-cache up-front
     */
    public ClickableViewHolder(View view, int... preloadIds) {
        super(view);
        // Preloading here moves findViewById cost out of binding; ids missing from the tree are
        // skipped, not cached.
        for (int id : preloadIds) {
            findViewCached(id);
        }
    }

    /**
     * View lookup with caching — avoids repeated findViewById calls during binding.
     * Returns null if the id is not found in the tree; never caches a null.
     */
    public final View findViewCached(int id) {
        SparseArray cache = viewCache;
        View cached = (View) cache.get(id);
        if (cached != null) return cached;
        View found = itemView.findViewById(id);
        // Misses stay uncached, so a view added later under that id is still found on a later
        // call.
        if (found != null) {
            cache.put(id, found);
        }
        return found;
    }

    /**
     * Attaches click handling to {@code itemView} via {@code setOnClickListener};
     * a null listener removes it.
     */
    public final void setOnItemClickListener(OnItemClickListener listener) {
        // One handler instance is reused for every listener; only the stored field changes between
        // bindings.
        this.listener = listener;
        if (listener == null) {
            itemView.setOnClickListener(null);
        } else {
            itemView.setOnClickListener(clickHandler);
        }
    }
}
