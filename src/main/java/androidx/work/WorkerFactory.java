package androidx.work;

import android.content.Context;

import java.lang.reflect.Constructor;

/** A factory which creates {@link ListenableWorker} instances. */
public abstract class WorkerFactory {

    public static final int a;

    static {
        // Assigned in the static block, so reading a is not a compile-time constant and runs
        // r_2.b("WorkerFactory").
        a = 0;
        r_2.b("WorkerFactory");
    }

    public WorkerFactory() {
    }

    /**
     * @param appContext The application {@link Context}
     * @param workerClassName The fully qualified {@link ListenableWorker} class name
     * @param workerParameters Parameters to setup the internal state of this worker
     * @return A new instance of a {@link ListenableWorker}, or {@code null} if it could not be created
     */
    public final ListenableWorker a(
            Context appContext,
            String workerClassName,
            WorkerParameters workerParameters) {
        Class<? extends ListenableWorker> workerClass = null;
        // A class that is missing or does not extend ListenableWorker leaves workerClass null, and
        // null is returned.
        try {
            workerClass = Class
                    .forName(workerClassName)
                    .asSubclass(ListenableWorker.class);
        } catch (Throwable exception) {
            r_2.a().getClass();
        }

        ListenableWorker worker = null;
        if (workerClass != null) {
            // Requires a declared (Context, WorkerParameters) constructor. Failing to find or
            // invoke it yields null rather than an exception.
            try {
                Constructor<? extends ListenableWorker> constructor =
                        workerClass.getDeclaredConstructor(
                                Context.class, WorkerParameters.class);
                worker = constructor.newInstance(
                        appContext,
                        workerParameters);
            } catch (Throwable exception) {
                r_2.a().getClass();
            }
        }

        // Every call must produce an unused worker; one already used is rejected with
        // IllegalStateException instead of being returned.
        if (worker != null && worker.isUsed()) {
            throw new IllegalStateException(
                    "WorkerFactory ("
                            + getClass().getName()
                            + ") returned an instance of a ListenableWorker ("
                            + workerClassName
                            + ") which has already been invoked. createWorker() must always return"
                            + " a new instance of a ListenableWorker.");
        }
        return worker;
    }



}
