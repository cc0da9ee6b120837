package unnamed;

import java.lang.reflect.AccessibleObject;

/**
 * {@link ReflectionAccessor} for current platforms, where access checks may refuse a member.
 */
final class ModernAccessibilityHelper extends ReflectionAccessor {
    @Override
    public void makeAccessible(AccessibleObject ao) {
        try {
            ao.setAccessible(true);
        } catch (RuntimeException e) {
            throw new IllegalStateException("Cannot make " + ao + " accessible", e);
        }
    }
}
