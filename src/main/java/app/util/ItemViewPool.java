package app.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * A pool of item views of one layout, filled when it is built so that lists and pages can take
 * ready views instead of inflating while they scroll. Views are inflated against the given parent
 * (for its layout params) but not attached to it. An empty pool makes a new view on demand.
 */
public class ItemViewPool {
    public final int layoutId;
    public final ViewGroup parent;
    public final LayoutInflater inflater;
    /**
     * Views made in advance and not yet handed out.
     */
    public final ArrayList<Object> items;

    /**
     * Makes count views at once through instantiate, so a subclass's fields must be set before
     * this constructor runs.
     */
    public ItemViewPool(int layoutId, ViewGroup parent, int count) {
        this.layoutId = layoutId;
        this.parent = parent;
        this.inflater = LayoutInflater.from(parent.getContext());
        this.items = new ArrayList<>(Math.max(count, 0));
        for (int i = 0; i < count; i++) {
            items.add(instantiate());
        }
    }

    /**
     * Makes one pooled item; a view of the layout unless a subclass builds something else.
     */
    public Object instantiate() {
        return createView();
    }

    /**
     * Inflates one view of the layout with the parent's layout params, not attached.
     */
    public View createView() {
        return inflater.inflate(layoutId, parent, false);
    }

    /**
     * Takes the next ready item, or makes a new one when none is left.
     */
    public Object obtain() {
        if (!items.isEmpty()) {
            return items.remove(items.size() - 1);
        }
        return instantiate();
    }
}
