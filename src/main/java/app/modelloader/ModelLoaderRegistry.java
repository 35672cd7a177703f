/*
 * Keeps an ordered list of entries, each pairing a model class and a data class with a factory,
 * and builds ModelLoaders from the entries whose classes fit a request. Factories receive the
 * registry and may call back into it. The inProgress set makes such nested calls skip entries
 * already being built, so a factory does not build itself again. Every public method synchronizes
 * on the registry, and Java monitors are reentrant, so a factory's nested call on the same thread
 * goes ahead.
 */
package app.modelloader;

import com.bumptech.glide.Registry;

import java.util.ArrayList;
import java.util.HashSet;

public final class ModelLoaderRegistry {
    public static final ListPool sharedListPool = new ListPool(10);
    public static final EmptyModelLoader emptyLoader = new EmptyModelLoader(2);
    public final androidx.work.impl.model.v_2 context;
    public final ArrayList entries = new ArrayList<>();
    public final HashSet inProgress = new HashSet<>();
    public final ListPool listPool;

    public ModelLoaderRegistry(androidx.work.impl.model.v_2 exceptionListPool) {
        ListPool pool = sharedListPool;
        this.context = exceptionListPool;
        this.listPool = pool;
    }

    public final synchronized void append(Class cls, Class cls2, ModelLoaderFactory modelLoaderFactory) {
        ModelLoaderEntry entry = new ModelLoaderEntry(cls, cls2, modelLoaderFactory);
        // Inserting at size() appends, so earlier entries come first in every result.
        this.entries.add(this.entries.size(), entry);
    }

    public final synchronized ModelLoader build(Class cls, Class cls2) {
        try {
            ArrayList arrayList = new ArrayList();
            boolean skippedInProgress = false;
            for (ModelLoaderEntry modelLoaderEntry : (ArrayList<ModelLoaderEntry>) this.entries) {
                if (this.inProgress.contains(modelLoaderEntry)) {
                    skippedInProgress = true;
                } else if (modelLoaderEntry.modelClass.isAssignableFrom(cls) && modelLoaderEntry.dataClass.isAssignableFrom(cls2)) {
                    this.inProgress.add(modelLoaderEntry);
                    arrayList.add(modelLoaderEntry.factory.build(this));
                    this.inProgress.remove(modelLoaderEntry);
                }
            }
            // Several loaders are combined with context, and a single one is returned as is. With
            // no loaders but a skipped entry, the shared emptyLoader comes back so the nested call
            // can go on; with no match at all, the call throws.
            if (arrayList.size() > 1) {
                return new CompositeModelLoader(2, arrayList, this.context);
            } else if (arrayList.size() == 1) {
                return (ModelLoader) arrayList.get(0);
            } else if (skippedInProgress) {
                return emptyLoader;
            } else {
                throw new Registry.NoModelLoaderAvailableException(cls, cls2);
            }
        } catch (Throwable th) {
            // Clearing on failure keeps entries from a build that threw from staying marked and
            // being skipped by later calls.
            this.inProgress.clear();
            throw th;
        }
    }

    /**
     * Like build, but matches the model class alone and returns every loader as a list, which is
     * empty when nothing matches.
     */
    public final synchronized ArrayList buildAll(Class cls) {
        try {
            ArrayList arrayList = new ArrayList();
            for (ModelLoaderEntry modelLoaderEntry : (ArrayList<ModelLoaderEntry>) this.entries) {
                if (!this.inProgress.contains(modelLoaderEntry) && modelLoaderEntry.modelClass.isAssignableFrom(cls)) {
                    this.inProgress.add(modelLoaderEntry);
                    arrayList.add(modelLoaderEntry.factory.build(this));
                    this.inProgress.remove(modelLoaderEntry);
                }
            }
            return arrayList;
        } catch (Throwable th) {
            this.inProgress.clear();
            throw th;
        }
    }

    /**
     * Lists each data class once, in registration order, for entries whose model class fits cls;
     * no loaders are built.
     */
    public final synchronized ArrayList getDataClasses(Class cls) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        for (ModelLoaderEntry modelLoaderEntry : (ArrayList<ModelLoaderEntry>) this.entries) {
            if (!arrayList.contains(modelLoaderEntry.dataClass) && modelLoaderEntry.modelClass.isAssignableFrom(cls)) {
                arrayList.add(modelLoaderEntry.dataClass);
            }
        }
        return arrayList;
    }
}
