/*
 * Walks a Kotlin MapBuilder in slot order and returns the key at each slot. It moves the cursor
 * the same way EntryIterator does, but reads keysArray instead of building an entry.
 */
package app.collections;

import androidx.core.view.o0_2;

import java.util.Iterator;
import java.util.NoSuchElementException;

import app.markers.IteratorMarker;
import kotlin.collections.builders.MapBuilder;

public final class KeyIterator extends o0_2 implements Iterator, IteratorMarker {
    public KeyIterator(MapBuilder<Object, ?> mapBuilder) {
        super(mapBuilder);
    }

    @Override // java.util.Iterator
    public final Object next() {
        c();
        int i = this.a;
        MapBuilder mapBuilder = (MapBuilder) this.d;
        if (i >= mapBuilder.length) {
            throw new NoSuchElementException();
        }
        this.a = i + 1;
        // b keeps the slot just returned while a already points one past it, so returning slot 2
        // leaves a at 3 and b at 2.
        this.b = i;
        Object obj = (Object) mapBuilder.keysArray[i];
        f();
        return obj;
    }
}
