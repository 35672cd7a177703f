/*
 * Releasable holding CacheEntry values keyed by int. release calls getClass on each value, so a
 * null entry throws NullPointerException.
 */
package app.resource2;

import android.util.SparseArray;

import app.common.Releasable;

import app.cache.CacheEntry;

public final class ResourceReleaser implements Releasable {
    public final SparseArray<CacheEntry> entries = new SparseArray<>();

    @Override
    public final void release() {
        SparseArray<CacheEntry> entries = this.entries;
        for (int i = 0, s = entries.size(); i < s; i++) {
            entries.valueAt(i).getClass();
        }
    }
}
