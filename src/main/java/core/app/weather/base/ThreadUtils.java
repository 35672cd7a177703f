package core.app.weather.base;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Thread helpers of the older app version's base module.
 */
public final class ThreadUtils {

    private ThreadUtils() {
    }

    /**
     * Makes threads named after the owner, e.g. "MainWeatherService-1", so the executor's worker
     * can be told apart in traces.
     */
    public static class NamedThreadFactory implements ThreadFactory {
        public final String name;
        public final AtomicInteger count = new AtomicInteger();

        public NamedThreadFactory(String name) {
            this.name = name;
        }

        @Override
        public Thread newThread(Runnable runnable) {
            return new Thread(runnable, name + "-" + count.incrementAndGet());
        }
    }
}
