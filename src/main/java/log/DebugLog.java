package log;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.Executor;

/**
 * A background thread of its own, named after its owner, that runs the tasks given to it one
 * after another.
 */
public final class DebugLog implements Executor {
    private final Handler handler;

    public DebugLog(String name) {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    /** Queues the task on this thread. */
    @Override
    public void execute(Runnable task) {
        handler.post(task);
    }
}
