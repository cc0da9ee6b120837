package unnamed;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import kotlin.time.Duration;
import kotlin.time.DurationUnit;

/**
 * Kotlin's Duration operations on the raw long values that stand for Durations on the JVM. Their JVM
 * names are mangled, which Java source can't name, so they are looked up by name.
 */
public final class DurationMath {
    public static final class Companion {
    }

    public static final Companion Companion = new Companion();

    private static final MethodHandle PLUS = find("plus-LRDsOJo", long.class, long.class, long.class);
    private static final MethodHandle DIV = find("div-UwyO8pc", long.class, long.class, int.class);
    private static final MethodHandle NEGATE = find("unaryMinus-UwyO8pc", long.class, long.class);
    private static final MethodHandle TO_LONG = find("toLong-impl", long.class, long.class, DurationUnit.class);
    private static final MethodHandle IS_INFINITE = find("isInfinite-impl", boolean.class, long.class);

    private DurationMath() {
    }

    public static long plus(long duration, long other) {
        return (long) call(PLUS, duration, other);
    }

    /** The negated duration: the opposite bound for an infinite one. */
    public static long negate(long duration) {
        return (long) call(NEGATE, duration);
    }

    public static long divide(long duration, int scale) {
        return (long) call(DIV, duration, scale);
    }

    /** The duration in whole nanoseconds, saturated at the long bounds. */
    public static long inWholeNanoseconds(long duration) {
        return toLong(duration, DurationUnit.NANOSECONDS);
    }

    public static long toLong(long duration, DurationUnit unit) {
        return (long) call(TO_LONG, duration, unit);
    }

    public static boolean isInfinite(long duration) {
        return (boolean) call(IS_INFINITE, duration);
    }

    private static MethodHandle find(String name, Class<?> returnType, Class<?>... parameterTypes) {
        try {
            return MethodHandles.publicLookup().findStatic(Duration.class, name, MethodType.methodType(returnType, parameterTypes));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object call(MethodHandle handle, Object... arguments) {
        try {
            return handle.invokeWithArguments(arguments);
        } catch (Throwable t) {
            throw new IllegalStateException(t);
        }
    }
}
