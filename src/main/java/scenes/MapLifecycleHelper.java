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

    /**
     * Starts following lifecycle, as observe; the name the scene cards' start tasks
     * (TaskRunner) use.
     */
    public final void start(Lifecycle lifecycle) {
        observe(lifecycle);
    }

    /**
     * Starts following lifecycle, as observe; the name the map cards' tasks (TaskRunner) use for
     * a map view's helper.
     */
    public final void bind(Lifecycle lifecycle) {
        observe(lifecycle);
    }
}
