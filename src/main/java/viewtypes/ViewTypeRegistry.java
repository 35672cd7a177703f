package viewtypes;

import android.util.SparseArray;

import app.common.Releasable;

/**
 * Subclasses supply a factory for each int view type. viewTypes is keyed by that int.
 */
public abstract class ViewTypeRegistry {
    public final SparseArray viewTypes = new SparseArray();

    public abstract Releasable getFactory(int viewType);
}
