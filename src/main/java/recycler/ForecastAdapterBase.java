package recycler;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * A RecyclerView adapter over one list of items; subclasses create and bind the rows and read
 * the rows' data from items.
 */
public abstract class ForecastAdapterBase extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Variant number of the adapter; subclasses pass 0 or 1, and nothing reads it.
     */
    public final int variant;
    /**
     * The rows' data, in display order. setItems replaces its content; the list itself stays.
     */
    public final ArrayList items = new ArrayList();

    public ForecastAdapterBase(int variant) {
        this.variant = variant;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Replaces the items and redraws every row.
     */
    public void setItems(ArrayList list) {
        setItems(list, false);
    }

    /**
     * Replaces the items with a copy of list (null counts as empty). With animate, rows that stay
     * are reported as changed and only the difference in count as inserted or removed, so the list
     * animates the update; otherwise the whole data set is reported as changed.
     */
    public void setItems(ArrayList list, boolean animate) {
        int oldSize = items.size();
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        int newSize = items.size();
        if (!animate || oldSize == 0) {
            notifyDataSetChanged();
            return;
        }
        int common = Math.min(oldSize, newSize);
        if (common > 0) {
            notifyItemRangeChanged(0, common);
        }
        if (newSize > oldSize) {
            notifyItemRangeInserted(oldSize, newSize - oldSize);
        } else if (oldSize > newSize) {
            notifyItemRangeRemoved(newSize, oldSize - newSize);
        }
    }
}
