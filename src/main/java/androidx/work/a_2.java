/*
 * Holds fixed work settings. Two executor services are created with different flags, plus a
 * default worker factory and an int that depends on the platform version.
 */
package androidx.work;

import android.os.Build;

import java.util.concurrent.ExecutorService;

public final class a_2 {
    public final ExecutorService a_4 = executors.ExecutorFactory.create(false);
    public final ExecutorService b = executors.ExecutorFactory.create(true);
    public final r_2 c = new r_2();
    public final DefaultWorkerFactory d;
    public final r_2 e = r_2.c;
    public final callbacks.SelectorCallback f = new callbacks.SelectorCallback(14);
    public final int g = Integer.MAX_VALUE;
    public final int i;
    public final int h = 8;

    public a_2(r_2 source) {
        int defaultFlag = WorkerFactory.a;
        d = new DefaultWorkerFactory();
        // Example: SDK_INT 23 gives 10, and every other SDK level, higher or lower, gives 20.
        i = Build.VERSION.SDK_INT == 23 ? 10 : 20;
    }

}
