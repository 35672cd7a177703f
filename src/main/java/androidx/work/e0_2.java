/*
 * Runs a Worker's doWork and settles the worker's future with the outcome.
 */
package androidx.work;

public final class e0_2 implements Runnable {
    public final Worker a;

    public e0_2(Worker worker) {
        this.a = worker;
    }

    @Override
    public final void run() {
        Worker worker = this.a;
        // Any Throwable from doWork, including Errors, fails the future instead of escaping run,
        // so the future always settles.
        try {
            p_2 result = worker.doWork();
            worker.mFuture.complete(result);
        } catch (Throwable error) {
            worker.mFuture.fail(error);
        }
    }
}
