/*
 * Holds cache entries in a SparseArray keyed by int id and, on release, visits each entry in index
 * order.
 */
package app.promo;

import android.util.SparseArray;

import app.cache.CacheEntry;
import app.common.Releasable;

/**
 * 资源释放器
 * <p>
 * 持有按ID索引的缓存项，释放时逐一检查缓存项。
 */
public final class ResourceReleaser implements Releasable {

    // 资源缓存，按ID索引
    public final SparseArray<CacheEntry> cache = new SparseArray<>();

    @Override
    public final void release() {
        // The size is read once before the loop, so the array must not change while release runs;
        // entries are neither removed nor cleared here.
        for (int index = 0, size = cache.size(); index < size; ++index) {
            CacheEntry item = cache.valueAt(index);
            // 缓存项为空时抛出空指针异常
            item.getClass();
        }
    }
}
