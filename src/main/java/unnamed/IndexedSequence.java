package unnamed;

import java.util.Iterator;

/**
 * A sequence which returns the values from the underlying sequence together with the index of each value.
 *
 * @see Sequence
 */
public final class IndexedSequence<T> implements Sequence<IndexedValue<? extends T>> {

    public final @NonNull2 Sequence<T> sequence;

    public IndexedSequence(@NonNull2 Sequence<? extends T> sequence) {
        Preconditions.checkNotNullParameter(sequence, "sequence");
        this.sequence = (Sequence<T>) sequence;
    }

    @Override
    public @NonNull2 Iterator<IndexedValue<? extends T>> iterator() {
        return new IndexingIterator();
    }

    private final class IndexingIterator implements Iterator<IndexedValue<? extends T>>, Resettable {

        public int index = 0;
        public final @NonNull2 Iterator<T> iterator = sequence.iterator();

        @Override
        public boolean hasNext() {
            return iterator.hasNext();
        }

        @Override
        public @NonNull2 IndexedValue<? extends T> next() {
            int currentIndex = index++;
            // The index overflows after Integer.MAX_VALUE elements.
            if (currentIndex < 0) {
                CollectionUtils.throwIndexOverflow();
            }
            return new IndexedValue<>(currentIndex, iterator.next());
        }

        public final @NonNull2 Iterator<T> getIterator() {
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
