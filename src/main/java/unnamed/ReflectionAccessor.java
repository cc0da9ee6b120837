/*
 * Holds one shared ReflectionAccessor chosen once at class initialization:
 * LegacyAccessibilityHelper when PlatformDetector.getAndroidApiLevel() is below 9, otherwise
 * ModernAccessibilityHelper. getInstance returns that object.
 */
package unnamed;

import java.lang.reflect.AccessibleObject;

public abstract class ReflectionAccessor {
    public static final ReflectionAccessor INSTANCE;

    /**
     * Makes the given member accessible.
     */
    public abstract void makeAccessible(AccessibleObject ao);

    static {
        if (PlatformDetector.getAndroidApiLevel() < 9) {
            INSTANCE = new LegacyAccessibilityHelper();
        } else {
            INSTANCE = new ModernAccessibilityHelper();
        }
    }

    public static ReflectionAccessor getInstance() {
        return INSTANCE;
    }
}
