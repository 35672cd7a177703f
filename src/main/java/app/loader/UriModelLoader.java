/*
 * Builds load data for content URIs: a UriKey paired with a UriFetcher that gets the file and HTTP
 * delegate loaders, the requested size, the options and the data class.
 */
package app.loader;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import app.key.UriKey;
import app.modelloader.LoadData;
import app.modelloader.ModelLoader;
import app.option.Options;
import app.util.MediaStoreUtil;

public final class UriModelLoader implements ModelLoader {

    public final Context appContext;
    public final ModelLoader fileLoader;
    public final ModelLoader httpLoader;
    public final Class dataClass;

    public UriModelLoader(Context context, ModelLoader fileLoader,
                          ModelLoader httpLoader, Class dataClass) {
        // Keeps the application context, so the loader does not retain the caller's possibly
        // shorter-lived context.
        this.appContext = context.getApplicationContext();
        this.fileLoader = fileLoader;
        this.httpLoader = httpLoader;
        this.dataClass = dataClass;
    }

    @Override
    public final boolean handles(Object model) {
        Uri uri = (Uri) model;
        // Claims a URI only on API 29 or later, and only when MediaStoreUtil recognizes it as a
        // MediaStore URI.
        return Build.VERSION.SDK_INT >= 29 && MediaStoreUtil.isMediaStoreUri(uri);
    }

    @Override
    public final LoadData buildLoadData(Object model, int width, int height, Options options) {
        Uri uri = (Uri) model;
        UriKey key = new UriKey(uri);
        Object factory = UriFetcher.factory;
        UriFetcher fetcher = new UriFetcher(this.appContext, this.fileLoader,
                this.httpLoader, uri, width, height, options, dataClass);
        return new LoadData(key, fetcher);
    }
}
