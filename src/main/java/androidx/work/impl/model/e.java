package androidx.work.impl.model;

import android.os.Handler;
import android.os.Looper;

import java.util.WeakHashMap;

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
}
