/*
 * Turns a GlideUrl into load data backed by an HttpUrlFetcher. When a cache handler is present, it
 * reuses an equal URL object already in the cache. The fetch timeout comes from the request
 * options.
 */
package app.loader;

import com.bumptech.glide.load.data.HttpUrlFetcher;

import app.modelloader.GlideUrl;
import app.modelloader.LoadData;
import app.modelloader.ModelCache;
import app.modelloader.ModelCacheKey;
import app.modelloader.ModelLoader;
import app.option.Option;
import app.option.Options;
import app.ui.handler.MultiTypeHandler;

import java.util.ArrayDeque;

public final class GlideUrlLoader implements ModelLoader {

    public static final Option timeoutOption = Option.of(2500, "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");
    public final MultiTypeHandler modelCache;

    public GlideUrlLoader(MultiTypeHandler modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public final boolean handles(Object model) {
        // Accepts every model, but buildLoadData casts to GlideUrl, so a model of any other type
        // throws ClassCastException there.
        return true;
    }

    @Override
    public final LoadData buildLoadData(Object model, int width, int height,
                                        Options options) {
        GlideUrl glideUrl = (GlideUrl) model;
        // Reuse an equal URL that is already cached, otherwise cache this one.
        GlideUrl url = glideUrl;
        if (this.modelCache != null) {
            ModelCacheKey modelCacheKey = ModelCacheKey.obtain(glideUrl);
            ModelCache modelCache = (ModelCache) this.modelCache.target;
            GlideUrl result = (GlideUrl) modelCache.get(modelCacheKey);
            ArrayDeque keyQueue = ModelCacheKey.queue;
            synchronized (keyQueue) {
                // The lookup key goes back to the shared static pool here, under the pool's lock.
                // The put below obtains a fresh key because this one may already have been handed
                // out again.
                keyQueue.offer(modelCacheKey);
            }
            if (result == null) {
                modelCache.put(ModelCacheKey.obtain(glideUrl), glideUrl);
            } else {
                url = result;
            }
        }

        int timeout = (Integer) options.get(timeoutOption);
        return new LoadData(url, new HttpUrlFetcher(url, timeout));
    }
}
