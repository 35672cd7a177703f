package app.location;

/**
 * Abstract base class for platform-specific GPS/location providers.
 *
 * <p>Subclasses implement {@code start()} and {@code stop()} to define how
 * location updates are obtained from the specific platform.
 *
 * <p>{@code LocationFinder} holds a list of providers and runs them together.
 */
public abstract class LocationProvider {

    /**
     * May be null; callers in this package check it before use. LocationFinder gives every
     * provider the same instance.
     */
    public LocationListener listener;

    /**
     * Stops receiving location updates from this provider.
     *
     * <p>Implementations should release any registered listeners or subscriptions
     * here. This is the counterpart to {@code start()}.
     */
    public abstract void stop();

    /**
     * Starts receiving location updates from this provider.
     *
     * <p>The provider's {@link LocationListener} is notified asynchronously
     * when a location is available.
     */
    public abstract void start();
}
