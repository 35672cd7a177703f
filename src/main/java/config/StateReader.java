/*
 * Declares eight read-only queries: six boolean flags and two ints.
 */
package config;

public interface StateReader {
    boolean isCached();

    boolean isLoading();

    int getPriority();

    int getCount();

    boolean isVisible();

    boolean isEnabled();

    boolean isValid();

    boolean isRunning();
}
