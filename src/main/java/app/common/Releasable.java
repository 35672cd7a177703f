package app.common;

/**
 * Something that holds resources and lets them go when asked.
 */
public interface Releasable {
    void release();
}
