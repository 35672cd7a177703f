package scenes;

import androidx.lifecycle.Lifecycle;

/**
 * Ties a card, page or map view to the lifecycle of the screen that shows it.
 */
public abstract class MapLifecycleHelper {
    /**
     * The lifecycle followed since observe; null before, or when the screen gives none.
     */
    public Lifecycle lifecycleOwner;

    /**
     * Starts following lifecycle; a null lifecycle means the screen gives none, and the helper
     * then stays active until the process ends.
     */
    public abstract void observe(Lifecycle lifecycle);
}
