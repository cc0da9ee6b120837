/*
 * Empty final class; the compiler adds only a public no-argument constructor.
 */
package unnamed;

public final class EmptyHolderFour {
}
