package common.weather.app.data.manager;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * LiveData of the older city manager, observed by the older screens through h (tied to a
 * lifecycle), i (until removed) and m (remove).
 */
public class CityLiveData<T> extends MutableLiveData<T> {

    /**
     * Observes while the owner is started; stops when it is destroyed.
     */
    public void h(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }

    /**
     * Observes until m removes the observer.
     */
    public void i(Observer<? super T> observer) {
        observeForever(observer);
    }

    /**
     * Removes an observer.
     */
    public void m(Observer<? super T> observer) {
        removeObserver(observer);
    }
}
