package tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's background executor (WeatherContext.executor). Its pool grows as needed, so a task
 * may submit further tasks and wait for them, as the forecast sources do, without running out of
 * threads.
 */
public final class TaskExecutor implements Executor {
    public final ExecutorService service = Executors.newCachedThreadPool();

    public TaskExecutor() {
    }

    /**
     * Runs the task on a pool thread.
     */
    @Override
    public void execute(Runnable task) {
        service.execute(task);
    }
}
