/*
 * Walks a Kotlin MapBuilder slot by slot and returns a MapEntry for each. next reads the cursor in
 * field a, rejects it once it reaches the builder's length, then advances a and records the
 * returned slot in b.
 */
package app.collections;

import androidx.core.view.o0_2;

import java.util.Iterator;
import java.util.NoSuchElementException;

import app.markers.IteratorMarker;
import kotlin.collections.builders.MapBuilder;

public final class EntryIterator extends o0_2 implements Iterator, IteratorMarker {
    public EntryIterator(MapBuilder<Object, Object> mapBuilder) {
        super(mapBuilder);
    }

    @Override // java.util.Iterator
    public final Object next() {
        c();
        int i = this.a;
        MapBuilder mapBuilder = (MapBuilder) this.d;
        // Example: with length 5, a cursor of 5 throws, while a cursor of 4 returns slot 4 and
        // leaves a at 5.
        if (i >= mapBuilder.length) {
            throw new NoSuchElementException();
        }
        this.a = i + 1;
        this.b = i;
        MapEntry mapEntry = new MapEntry(mapBuilder, i);
        f();
        return mapEntry;
    }
}
