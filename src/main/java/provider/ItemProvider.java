package provider;

import java.util.ArrayList;

/**
 * Makes items of one kind ahead of time (card holders of one view type) and hands them out; an
 * empty provider makes a new one on demand.
 */
public abstract class ItemProvider {
    /**
     * Variant number of the provider; providers pass 1, and nothing reads it.
     */
    public final int variant;
    /**
     * Items made ahead and not yet handed out. Guarded by its own monitor.
     */
    public final ArrayList<Object> items = new ArrayList<>();

    public ItemProvider(int variant) {
        this.variant = variant;
    }

    /**
     * Makes one new item.
     */
    public abstract Object create();

    /**
     * Makes items until capacity of them are ready. Called where making them is allowed to take
     * time, such as while a screen is built off the main thread.
     */
    public final void setCapacity(int capacity) {
        synchronized (items) {
            while (items.size() < capacity) {
                items.add(create());
            }
        }
    }

    /**
     * Takes a ready item, or makes a new one when none is left.
     */
    public final Object createHolder() {
        synchronized (items) {
            if (!items.isEmpty()) {
                return items.remove(items.size() - 1);
            }
        }
        return create();
    }
}
