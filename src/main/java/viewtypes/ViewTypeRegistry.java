package viewtypes;

import android.util.SparseArray;

import app.common.Releasable;

/**
 * Subclasses supply a group for each int type. groups is keyed by that int.
 */
public abstract class ViewTypeRegistry {
    public final SparseArray groups = new SparseArray();

    public abstract Releasable getGroup(int viewType);
}
