package androidx.work.impl.model;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

import app.city.WeatherContext;
import app.tasks.DispatchRunnable;
import callbacks.PressListCallback;

/**
 * Two merged holders of the app. Built with a root and a list it holds the views of the main
 * screen's precipitation card (fragment_main_holder_precipitation): a the root, b the list. Built
 * with a kind (9) it is a registry of pending requests: a maps each waiting callback, held
 * weakly, to the id of the request it waits for, and b is the main-thread Handler that results
 * are posted to. The map pick screen's place search builds one from its results: a the candidate
 * cities (CityInfo), b the searched LatLng.
 */
public final class e {
    public final int kind;
    public final Object a;
    public final Object b;

    public e(Object a, Object b) {
        this.kind = 0;
        this.a = a;
        this.b = b;
    }

    public e(int kind) {
        this.kind = kind;
        this.a = new WeakHashMap<Object, String>();
        // The main-thread handler that downloads of the registry post their results to.
        this.b = new Handler(Looper.getMainLooper());
    }

    /**
     * Registry (kind 9): downloads url on the app's executor and posts the result to callback on
     * the main thread (f0_2 kind 14). The callback is held weakly and waits for this url only: a
     * later request for the same callback replaces this one, whose result is then dropped.
     */
    public void u0(String url, PressListCallback callback) {
        WeakHashMap<Object, String> pending = (WeakHashMap<Object, String>) a;
        synchronized (pending) {
            pending.put(callback, url);
        }
        WeatherContext.executor.execute(new DispatchRunnable(this, 4, url, new WeakReference<>(callback)));
    }
}
