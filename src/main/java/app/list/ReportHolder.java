package app.list;

import android.view.View;

import app.ui.holder.ClickableViewHolder;
import app.ui.holder.OnItemClickListener;

/**
 * Row holder of the report, alert, life index and layer lists. Besides the cached views and the
 * data of a ClickableViewHolder it keeps the list item the row shows.
 */
public class ReportHolder extends ClickableViewHolder {
    /**
     * The list item bound to the row; data may hold the row's view binding instead.
     */
    public Object item;

    public ReportHolder(View view, int... preloadIds) {
        super(view, preloadIds);
    }

    /**
     * Looks up a view of the row, cached after the first lookup.
     */
    public final View findView(int id) {
        return findViewCached(id);
    }

    /**
     * Sets who is told when the row is tapped; null stops listening.
     */
    public final void setCallback(OnItemClickListener listener) {
        setOnItemClickListener(listener);
    }
}
