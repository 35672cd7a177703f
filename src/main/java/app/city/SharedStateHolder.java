package app.city;

import androidx.lifecycle.l0_2;

/**
 * One static liveDataHolder instance is shared across the whole process.
 */
public abstract class SharedStateHolder {
    public static final l0_2 liveDataHolder = new l0_2();

    public SharedStateHolder() {
    }
}
