package androidx.lifecycle;

/**
 * A MutableLiveData of the app, written from worker threads through k.
 */
public class l0_2 extends MutableLiveData<Object> {

    public l0_2() {
        super();
    }

    public l0_2(Object value) {
        super(value);
    }

    /**
     * Posts the value to the main thread; callable from any thread.
     */
    public void k(Object value) {
        postValue(value);
    }

    /**
     * The current value, or null when none is set.
     */
    public Object d() {
        return getValue();
    }

    /**
     * Adds an observer that stays registered until i removes it.
     */
    @SuppressWarnings("unchecked")
    public void f(Observer observer) {
        observeForever(observer);
    }

    /**
     * Removes an observer added by f.
     */
    @SuppressWarnings("unchecked")
    public void i(Observer observer) {
        removeObserver(observer);
    }
}
