/*
 * Checks the Java-visible forms of Kotlin property helpers: a lazyOf value read through getValue,
 * map-backed properties keyed by the property name, and compareValues. An anonymous
 * ReflectedFunction subclass plays a property reference named size whose get returns a fixed
 * value.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.HashMap;
import java.util.Map;
import java.util.NoSuchElementException;

import kotlin.Lazy;
import org.junit.Test;

public class PropertyDelegatesTest {
    /** A property "size" of no receiver, as Kotlin would reference it. */
    private static ReflectedFunction sizeProperty(final Object value) {
        // The receiver is null, the owner is this test class, and the name is size with signature
        // getSize()I. Only get is overridden, and the map tests depend on the name.
        return new ReflectedFunction(null, PropertyDelegatesTest.class, "size", "getSize()I", 0) {
            @Override
            public Object get() {
                return value;
            }
        };
    }

    @Test
    public void lazyOfHoldsItsValueAndPropertiesReadIt() {
        Lazy<String> lazy = LazyDelegatesKt.lazyOf("v");
        // lazyOf is already initialised, so getValue hands back v without running any initializer.
        assertTrue(lazy.isInitialized());
        ReflectedFunction size = sizeProperty(3);
        assertEquals("v", LazyDelegatesKt.getValue(lazy, null, size));
        // invoke on the reference is expected to reach the overridden get and return 3.
        assertEquals(3, size.invoke());
    }

    @Test
    public void mapAccessorsUseThePropertyNameAsKey() {
        Map<String, Object> map = new HashMap<>();
        ReflectedFunction size = sizeProperty(0);
        try {
            // Reading a key that is absent throws NoSuchElementException rather than returning
            // null.
            MapPropertyAccessors.getProperty(map, null, size);
            fail();
        } catch (NoSuchElementException expected) {
        }
        // setProperty stores the value under the property's name, so the map gains the key size.
        MapPropertyAccessors.setProperty(map, null, size, 5);
        assertEquals(5, map.get("size"));
        assertEquals(5, (int) MapPropertyAccessors.<Object, Integer>getProperty(map, null, size));
        assertEquals(5, (int) MapPropertyAccessors.<Object, Integer>getVar(map, null, size));
    }

    @Test
    public void compareValuesOrdersLikeCompareTo() {
        assertTrue(ComparableKt.compareValues("a", "b") < 0);
        assertEquals(0, ComparableKt.compareValues(2, 2));
        assertTrue(ComparableKt.compareValues(3L, 1L) > 0);
    }
}
