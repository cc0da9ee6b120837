/*
 * Final class whose body is empty, leaving only the default constructor.
 */
package unnamed;

public final class EmptyHolderTen {
}
