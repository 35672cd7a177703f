package app.modelloader;

import com.bumptech.glide.util.LruCache;

/**
 * Least-recently-used cache of models keyed by their model key, so equal models share one
 * instance. Holds at most size entries.
 */
public final class ModelCache extends LruCache<Object, Object> {

    public ModelCache(long size) {
        super(size);
    }
}
