package app.city;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * A MutableLiveData of the app, written from worker threads through post.
 */
public class ObjectLiveData extends MutableLiveData<Object> {

    public ObjectLiveData() {
        super();
    }

    public ObjectLiveData(Object value) {
        super(value);
    }

    /**
     * Posts the value to the main thread; callable from any thread.
     */
    public void post(Object value) {
        postValue(value);
    }

    /**
     * The current value, or null when none is set.
     */
    public Object current() {
        return getValue();
    }

    /**
     * Adds an observer that stays registered until stopObserving removes it.
     */
    @SuppressWarnings("unchecked")
    public void observeAlways(Observer observer) {
        observeForever(observer);
    }

    /**
     * Removes an observer added by observeAlways.
     */
    @SuppressWarnings("unchecked")
    public void stopObserving(Observer observer) {
        removeObserver(observer);
    }
}
