package unnamed;

/**
 * Base of {@link CollectionSetsKt}: the part of the set functions that holds the JVM-only ones (none are used here).
 */
public class SetsJvmSupport {
}
