/*
 * Wraps a Kotlin Sequence so that iterating it yields each element paired with its zero-based
 * position as an IndexedValue. Each iterator() call builds a fresh IndexingIterator, which opens
 * its own iterator on the wrapped sequence and counts from 0, so separate iterations number their
 * elements independently. The counter advances on every next() call, and remove() is rejected.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import java.util.Iterator;

/**
 * A sequence which returns the values from the underlying sequence together with the index of each value.
 *
 * @see Sequence
 */
public final class IndexedSequence<T> implements Sequence<IndexedValue<? extends T>> {

    public final @NotNull Sequence<T> sequence;

    public IndexedSequence(@NotNull Sequence<? extends T> sequence) {
        Intrinsics.checkNotNullParameter(sequence, "sequence");
        this.sequence = (Sequence<T>) sequence;
    }

    @Override
    public @NotNull Iterator<IndexedValue<? extends T>> iterator() {
        return new IndexingIterator();
    }

    private final class IndexingIterator implements Iterator<IndexedValue<? extends T>>, KMappedMarker {

        public int index = 0;
        public final @NotNull Iterator<T> iterator = sequence.iterator();

        @Override
        public boolean hasNext() {
            return iterator.hasNext();
        }

        @Override
        public @NotNull IndexedValue<? extends T> next() {
            // Post-increment hands out the old value: the first call gets 0 and leaves 1, so the
            // third element gets 2. The wrapped iterator is advanced only after the overflow
            // check.
            int currentIndex = index++;
            // The index overflows after Integer.MAX_VALUE elements.
            if (currentIndex < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            return new IndexedValue<>(currentIndex, iterator.next());
        }

        public final @NotNull Iterator<T> getIterator() {
            return iterator;
        }

        public final void setIndex(int index) {
            this.index = index;
        }

        public final int getIndex() {
            return index;
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
