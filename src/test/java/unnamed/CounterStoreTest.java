/*
 * Checks that CounterStore hands out ids from a fixed seven-step cycle and moves one step forward
 * each time the next id is persisted.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CounterStoreTest {

    @Test
    public void eachShowAdvancesTheIdThroughItsCycle() {
        CounterStore store = CounterStore.INSTANCE;
        // The store needs the application context before it can read or persist its counter.
        store.initialize(RuntimeEnvironment.getApplication());
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < 14; i++) {
            ids.append(store.getCurrentId());
            store.persistNextId();
        }
        // The counter may start anywhere in the cycle 1,2,3,1,2,1,3; it goes round it twice.
        String cycle = "1231213";
        // Fourteen ids cover two full turns. Repeating the cycle three times gives 21 characters,
        // which is room for a 14-character window starting at any of the 7 offsets (6 + 14 = 20).
        assertTrue(ids.toString(), (cycle + cycle + cycle).contains(ids));
    }
}
