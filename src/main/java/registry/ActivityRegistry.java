package registry;

import java.util.HashSet;

/**
 * Objects registered by the main activity for as long as it lives; the set is guarded by its own
 * monitor.
 */
public final class ActivityRegistry {
    public static final HashSet listeners = new HashSet();

    private ActivityRegistry() {
    }

    /**
     * Removes an object registered into listeners, under the set's lock.
     */
    public static void unregisterListener(Object listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }
}
