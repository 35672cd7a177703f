/*
 * Holds one DefaultDrawableFactory, built with 12, for each CacheHolder instance.
 */
package app.startup;

import app.graphics.DefaultDrawableFactory;

public final class CacheHolder {
    public final DefaultDrawableFactory cache = new DefaultDrawableFactory(12);
}
