package app.earthquake;

/**
 * The promotion SDK's shared state under the name that ActivityLifecycleObserver and
 * NewCountUpdater use: the same static fields and methods as NetworkUtils, so the counters that
 * NetworkUtils loads are the ones saved and reset through this name.
 */
public abstract class Earthquake extends NetworkUtils {
}
