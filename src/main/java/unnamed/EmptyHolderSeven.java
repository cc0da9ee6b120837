/*
 * Final class with no declared members beyond the implicit default constructor.
 */
package unnamed;

public final class EmptyHolderSeven {
}
