package unnamed;

/**
 * Base of {@link LazyDelegatesKt}: the part of the lazy functions that holds the JVM-only ones (none are used here).
 */
public class LazyDelegatesBase {
}
