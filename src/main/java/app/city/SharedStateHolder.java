/*
 * Holds one ObjectLiveData that is shared app-wide through a static field.
 */
package app.city;

public abstract class SharedStateHolder {
    public static final ObjectLiveData liveDataHolder = new ObjectLiveData();

    public SharedStateHolder() {
    }
}
