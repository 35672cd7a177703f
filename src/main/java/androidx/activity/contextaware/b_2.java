package androidx.activity.contextaware;

import kotlin.jvm.functions.Function1;

/**
 * Holds one instance per process, made by the creator {@code a} from the argument of the first
 * call (app code in this package).
 */
public final class b_2<A, T> {
    /** Makes the instance from the argument. */
    public Function1<? super A, ? extends T> a;
    private volatile T instance;

    public T getInstance(A argument) {
        T result = instance;
        if (result == null) {
            synchronized (this) {
                result = instance;
                if (result == null) {
                    result = a.invoke(argument);
                    instance = result;
                }
            }
        }
        return result;
    }
}
