/*
 * Loads data by trying a list of DataFetchers one at a time, acting as the DataCallback of each so
 * their results come back here. Null data or a failure moves on to the next fetcher, and each
 * failure is kept in exceptions. The caller sees either the first non-null data or, after the last
 * fetcher, one GlideException holding the failures. The data class and data source are reported
 * from the first fetcher.
 */
package app.modelloader;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.engine.GlideException;

import app.util.ArgumentChecks;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MultiFetcher implements DataFetcher, DataFetcher.DataCallback {
    public DataFetcher.DataCallback callback;
    public final ArrayList fetchers;
    public List exceptions;
    public boolean isCancelled;
    public final androidx.work.impl.model.v_2 listPool;
    public Priority priority;
    /**
     * Index of the fetcher in use; it starts at 0 and only grows.
     */
    public int currentIndex;

    public MultiFetcher(ArrayList arrayList, androidx.work.impl.model.v_2 exceptionListPool) {
        this.listPool = exceptionListPool;
        if (arrayList.isEmpty()) {
            throw new IllegalArgumentException("Must not be empty.");
        } else {
            this.fetchers = arrayList;
            this.currentIndex = 0;
        }
    }

    @Override
    public final Class getDataClass() {
        return ((DataFetcher) this.fetchers.get(0)).getDataClass();
    }

    @Override
    public final void cleanup() {
        List list = this.exceptions;
        if (list != null) {
            this.listPool.b(list);
        }

        this.exceptions = null;

        Iterator iterator = this.fetchers.iterator();

        while(iterator.hasNext()) {
            DataFetcher fetcher = (DataFetcher)iterator.next();
            fetcher.cleanup();
        }

    }

    @Override
    public final void onLoadFailed(Exception exception) {
        List list = this.exceptions;
        // exceptions is set only by loadData and cleared by cleanup, so a failure reported outside
        // that window throws here.
        ArgumentChecks.checkNotNull(list, "Argument must not be null");
        list.add(exception);
        this.tryNextFetcher();
    }

    @Override
    public final void cancel() {
        this.isCancelled = true;
        Iterator iterator = this.fetchers.iterator();

        while(iterator.hasNext()) {
            DataFetcher fetcher = (DataFetcher)iterator.next();
            fetcher.cancel();
        }

    }

    @Override
    public final DataSource getDataSource() {
        return ((DataFetcher)this.fetchers.get(0)).getDataSource();
    }

    @Override
    public final void loadData(Priority priority, DataFetcher.DataCallback callback) {
        this.priority = priority;
        this.callback = callback;
        // A list is taken only when none is held, so retries through tryNextFetcher keep adding to
        // the same list.
        if (this.exceptions == null) this.exceptions = (List)this.listPool.f();
        ((DataFetcher)this.fetchers.get(this.currentIndex)).loadData(priority, this);
        // Checked after the fetcher has started, so a cancel that arrived while it was starting
        // still reaches it.
        if (this.isCancelled) {
            this.cancel();
        }

    }

    @Override
    public final void onDataReady(Object data) {
        if (data != null) {
            this.callback.onDataReady(data);
        } else {
            this.tryNextFetcher();
        }

    }

    public final void tryNextFetcher() {
        // After cancel, later failures and null results stop here and nothing reaches the caller.
        if (this.isCancelled) {
            return;
        }

        // With 3 fetchers: index 0 fails, so 1 is tried; 1 returns null, so 2 is tried; 2 fails
        // and equals size - 1, so the caller gets a GlideException with the two recorded failures,
        // because null data records none.
        if (this.currentIndex < this.fetchers.size() - 1) {
            this.currentIndex++;
            this.loadData(this.priority, this.callback);
        } else {
            ArgumentChecks.requireNonNull(this.exceptions);
            // Passes a copy, so the exception keeps its causes after cleanup hands the original
            // list to listPool.
            this.callback.onLoadFailed(new GlideException("Fetch failed", new ArrayList(this.exceptions)));
        }

    }
}
