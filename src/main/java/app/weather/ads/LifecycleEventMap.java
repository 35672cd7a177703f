/*
 * Indexes by Lifecycle.Event ordinal and is sized from values() so every event has a slot:
 * ON_CREATE gives 1, ON_DESTROY gives 2, all others stay 0, and a NoSuchFieldError for a missing
 * constant is swallowed.
 */
package app.weather.ads;

import androidx.lifecycle.Lifecycle;

// Lookup table used when switching over lifecycle events.
public abstract class LifecycleEventMap {

    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event = new int[Lifecycle.Event.values().length];

    static {
        try {
            $SwitchMap$androidx$lifecycle$Lifecycle$Event[Lifecycle.Event.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$androidx$lifecycle$Lifecycle$Event[Lifecycle.Event.ON_DESTROY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
