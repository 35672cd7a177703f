/*
 * Runs tasks by forwarding each Runnable to an r0 created around the given ExecutorService, and
 * the same r0 also backs an ExecutorAdapter. Construction also creates a Handler on the main
 * looper and a HandlerTask that holds this instance.
 */
package threading;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.r0;

import callbacks.HandlerTask;

import java.util.concurrent.ExecutorService;

import executors.ExecutorAdapter;

public final class MainThreadExecutor implements TaskRunner {
    public final r0 executor;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final HandlerTask postCallback = new HandlerTask(this, 1);
    public final ExecutorAdapter scheduler;

    public MainThreadExecutor(ExecutorService executorService) {
        r0 wrappedExecutor = new r0(executorService);
        this.executor = wrappedExecutor;
        this.scheduler = new ExecutorAdapter(wrappedExecutor);
    }

    public final void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
