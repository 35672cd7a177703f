package ads.helper;

import kotlin.jvm.functions.Function1;

/**
 * Holds one instance per process, made by the creator from the argument of the first
 * call.
 */
public final class SingletonHolder<A, T> {
    /** Makes the instance from the argument. */
    public Function1<? super A, ? extends T> creator;
    private volatile T instance;

    public T getInstance(A argument) {
        T result = instance;
        if (result == null) {
            synchronized (this) {
                result = instance;
                if (result == null) {
                    result = creator.invoke(argument);
                    instance = result;
                }
            }
        }
        return result;
    }
}
