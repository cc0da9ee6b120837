package unnamed;

/**
 * The receiver that a {@link Suspendable} executes into.
 */
public interface Scope {
}
