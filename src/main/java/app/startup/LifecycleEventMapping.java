/*
 * Maps Lifecycle.Event ordinals to indexes: ON_CREATE to 1, ON_DESTROY to 2, and every other event
 * to 0.
 */
package app.startup;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventMapping {

    // Switch indexes for lifecycle events
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event = new int[Lifecycle.Event.values().length];

    static {
        // NoSuchFieldError is ignored, so a constant missing at runtime leaves its slot at 0.
        try {
            $SwitchMap$androidx$lifecycle$Lifecycle$Event[Lifecycle.Event.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$androidx$lifecycle$Lifecycle$Event[Lifecycle.Event.ON_DESTROY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
