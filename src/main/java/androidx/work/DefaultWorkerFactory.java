/*
 * Concrete WorkerFactory that adds no behavior of its own.
 */
package androidx.work;

public final class DefaultWorkerFactory extends WorkerFactory {
    public DefaultWorkerFactory() {
    }

}
