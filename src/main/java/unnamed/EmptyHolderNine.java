/*
 * Final class with an empty body and no members of its own.
 */
package unnamed;

public final class EmptyHolderNine {
}
