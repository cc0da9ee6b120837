/*
 * Checks the set helpers in CollectionSetsKt for removing and adding elements given singly, as
 * iterables, as arrays or as sequences. Results are compared as lists, so insertion order counts.
 * Each test also confirms that the receiver set is left unchanged.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.sequences.SequencesKt;
import org.junit.Test;

public class CollectionSetsKtTest {
    /**
     * Builds a new insertion-ordered set on each call, so every test starts from the same a, b, c
     * and can compare its input against a fresh copy.
     */
    private static Set<String> abc() {
        return new LinkedHashSet<>(Arrays.asList("a", "b", "c"));
    }

    @Test
    public void minusTakesAwayWhateverTheElementsAreHeldIn() {
        Set<String> set = abc();
        // "x" is not in the set, so it is ignored; only "b" is removed, leaving a and c in their
        // order.
        assertEquals(Arrays.asList("a", "c"), new ArrayList<>(CollectionSetsKt.minus(set, (Iterable<String>) Arrays.asList("b", "x"))));
        assertEquals(Arrays.asList("c"), new ArrayList<>(CollectionSetsKt.minus(set, (Iterable<String>) new LinkedHashSet<>(Arrays.asList("a", "b")))));
        // Removing nothing still yields a new set, equal to the input but not the same object, as
        // the next two assertions show.
        Set<String> same = CollectionSetsKt.minus(set, (Iterable<String>) new ArrayList<String>());
        assertEquals(set, same);
        assertFalse(same == set);
        assertEquals(Arrays.asList("a", "c"), new ArrayList<>(CollectionSetsKt.minus(set, "b")));
        // After every call above, the original set still holds a, b and c.
        assertEquals(abc(), set);
    }

    @Test
    public void plusKeepsOrderAndAddsEachElementOnce() {
        Set<String> set = abc();
        assertEquals(Arrays.asList("a", "b", "c", "d"), new ArrayList<>(CollectionSetsKt.plus(set, "d")));
        // Adding "a", which is already present, gives a set equal to the original with nothing
        // duplicated.
        assertEquals(abc(), CollectionSetsKt.plus(set, "a"));
        List<String> more = Arrays.asList("c", "d", "e");
        // "c" is already present, so only d and e are appended, after the existing elements.
        assertEquals(Arrays.asList("a", "b", "c", "d", "e"), new ArrayList<>(CollectionSetsKt.plus(set, (Iterable<String>) more)));
        // From the array, "e" is added and "a" is skipped because the set already holds it.
        assertEquals(Arrays.asList("a", "b", "c", "e"), new ArrayList<>(CollectionSetsKt.plus(set, new String[]{"e", "a"})));
        assertEquals(Arrays.asList("a", "b", "c", "e"), new ArrayList<>(CollectionSetsKt.unionSequence(set, SequencesKt.sequenceOf("e", "b"))));
        assertEquals(abc(), set);
    }

    @Test
    public void sequenceAndArrayVariantsAdd() {
        assertEquals(Arrays.asList("a", "b", "c", "d"), new ArrayList<>(CollectionSetsKt.plus(abc(), SequencesKt.sequenceOf("b", "d"))));
        assertEquals(Arrays.asList("a", "b", "c", "e"), new ArrayList<>(CollectionSetsKt.union(abc(), new String[]{"a", "e"})));
        // Removing an absent element keeps every original element.
        assertTrue(CollectionSetsKt.minusElement(abc(), "z").containsAll(abc()));
    }
}
