/*
 * Memberless final class; it exposes nothing beyond the implicit default constructor.
 */
package unnamed;

public final class EmptyHolderEleven {
}
