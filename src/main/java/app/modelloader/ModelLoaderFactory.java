/*
 * Builds a ModelLoader; ModelLoaderRegistry passes itself in as registry.
 */
package app.modelloader;

public interface ModelLoaderFactory {
    ModelLoader build(ModelLoaderRegistry registry);
}
