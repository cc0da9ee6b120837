/*
 * Tests two iteration helpers. IndexedSequence pairs each value of a Kotlin sequence with its
 * position. LongArrayIterator walks a long array through both a primitive and a boxed next.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.collections.IndexedValue;
import kotlin.sequences.SequencesKt;
import org.junit.Test;

public class SequencesTest {
    @Test
    public void indexedSequenceNumbersEachValueFromZeroOnEveryWalk() {
        IndexedSequence<String> seq = new IndexedSequence<>(SequencesKt.sequenceOf("x", "y"));
        // Two walks over one sequence check that each new iterator counts from zero on its own,
        // without sharing a count.
        for (int walk = 0; walk < 2; walk++) {
            Iterator<IndexedValue<? extends String>> it = seq.iterator();
            IndexedValue<? extends String> first = it.next();
            IndexedValue<? extends String> second = it.next();
            assertEquals(0, first.getIndex());
            assertEquals("x", first.getValue());
            assertEquals(1, second.getIndex());
            assertEquals("y", second.getValue());
            assertFalse(it.hasNext());
        }
        try {
            // remove is not supported on the sequence's iterator.
            seq.iterator().remove();
            fail();
        } catch (UnsupportedOperationException expected) {
        }
    }

    @Test
    public void longArrayIteratorWalksTheArrayThenStops() {
        LongArrayIterator it = new LongArrayIterator(new long[]{7L, -2L});
        assertEquals(7L, it.nextLong());
        // next boxes the same element nextLong would give, and both advance the same position.
        assertEquals(Long.valueOf(-2L), it.next());
        assertFalse(it.hasNext());
        try {
            it.nextLong();
            fail();
        } catch (NoSuchElementException expected) {
        }
        // index stays at the array length, 2, after the failed call, so a failed read does not
        // move it.
        assertEquals(2, it.index);
        assertFalse(new LongArrayIterator(new long[0]).hasNext());
        // A one-element array holding the default 0 still has a next, so hasNext depends on
        // position, not on value.
        assertTrue(new LongArrayIterator(new long[1]).hasNext());
    }
}
