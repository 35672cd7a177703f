package app.cache;

/**
 * One entry of a resource cache, held by id in a ResourceReleaser.
 */
public interface CacheEntry {
}
