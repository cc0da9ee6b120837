/*
 * Tests reflection helpers: an accessor that opens private fields, a generic array type that names
 * and compares itself by its component, and a reflective caller whose owner is either a Kotlin
 * class or a package. SecretHolder sits outside the test class, so its private field cannot be
 * read from here until the accessor opens it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReflectionPiecesTest {

    @Test
    public void reflectionAccessorOpensPrivateMembers() throws Exception {
        // Before makeAccessible, reading the private field from another class throws
        // IllegalAccessException, which shows that the accessor is what opens it.
        Field field = SecretHolder.class.getDeclaredField("secret");
        try {
            field.get(new SecretHolder());
            fail();
        } catch (IllegalAccessException expected) {
        }
        ReflectionAccessor.getInstance().makeAccessible(field);
        assertEquals("s", field.get(new SecretHolder()));
        // Under Robolectric's runtime the singleton is expected to be the
        // ModernAccessibilityHelper.
        assertTrue(ReflectionAccessor.getInstance() instanceof ModernAccessibilityHelper);
    }

    @Test
    public void genericArrayTypeNamesAndComparesByComponent() throws Exception {
        // The component is int[], so the array type built from it is int[][].
        GenericArrayTypeImpl ints = new GenericArrayTypeImpl(int[].class);
        assertEquals("int[][]", ints.getTypeName());
        assertEquals("int[][]", ints.toString());
        Method m = ReflectionPiecesTest.class.getDeclaredMethod("listArray");
        // The component of the JDK's own List<String>[] type is wrapped, so equals and hashCode
        // can be checked against the JDK's implementation.
        GenericArrayTypeImpl lists = new GenericArrayTypeImpl(((java.lang.reflect.GenericArrayType) m.getGenericReturnType()).getGenericComponentType());
        assertEquals("java.util.List<java.lang.String>[]", lists.getTypeName());
        assertEquals(lists, m.getGenericReturnType());
        assertEquals(lists.hashCode(), m.getGenericReturnType().hashCode());
        // Both types are arrays, but their components differ, so they must not be equal.
        assertNotEquals(ints, lists);
    }

    @SuppressWarnings("unused")
    private static List<String>[] listArray() {
        return null;
    }

    @Test
    public void reflectiveCallerOwnerIsTheClassOrThePackage() {
        ReflectiveCaller member = new ReflectiveCaller(Reflection.getOrCreateKotlinClass(SecretHolder.class), "x", "getX()I");
        // Built on a package reference rather than a class, the owner must not be a KClass, while
        // the name is still x.
        ReflectiveCaller topLevel = new ReflectiveCaller(Reflection.getOrCreateKotlinPackage(SecretHolder.class, ""), "x", "getX()I");
        assertTrue(member.getOwner() instanceof KClass);
        assertFalse(topLevel.getOwner() instanceof KClass);
        assertEquals("x", topLevel.getName());
    }
}

/** Top-level, so that its private members are closed to the test. */
class SecretHolder {
    private String secret = "s";
}
