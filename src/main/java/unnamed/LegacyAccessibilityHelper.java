package unnamed;

import java.lang.reflect.AccessibleObject;

/**
 * {@link ReflectionAccessor} for old platforms, where {@code setAccessible} always works.
 */
final class LegacyAccessibilityHelper extends ReflectionAccessor {
    @Override
    public void makeAccessible(AccessibleObject ao) {
        ao.setAccessible(true);
    }
}
