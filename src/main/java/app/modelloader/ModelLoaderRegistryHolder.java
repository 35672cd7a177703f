/*
 * Wraps a ModelLoaderRegistry created from the given pool and forwards data-class lookups to it,
 * holding its own lock on top of the registry's.
 */
package app.modelloader;

import app.callback.LayerCallback;

import java.util.ArrayList;

public final class ModelLoaderRegistryHolder {
    public final LayerCallback listPool;
    public final ModelLoaderRegistry registry;

    public ModelLoaderRegistryHolder(androidx.work.impl.model.v_2 exceptionListPool) {
        ModelLoaderRegistry modelLoaderRegistry = new ModelLoaderRegistry(exceptionListPool);
        this.listPool = new LayerCallback(4);
        this.registry = modelLoaderRegistry;
    }

    public final synchronized ArrayList getDataClasses(Class cls) {
        return this.registry.getDataClasses(cls);
    }
}
