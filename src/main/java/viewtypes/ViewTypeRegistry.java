package viewtypes;

import android.util.SparseArray;

import lifecycle.Releasable;

/**
 * Subclasses supply a factory for each int view type. viewTypes is keyed by that int.
 */
public abstract class ViewTypeRegistry {
    public final SparseArray viewTypes = new SparseArray();

    public abstract Releasable getFactory(int viewType);
}
