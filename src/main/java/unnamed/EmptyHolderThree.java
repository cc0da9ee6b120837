/*
 * Final, memberless class; nothing is declared apart from its implicit constructor.
 */
package unnamed;

public final class EmptyHolderThree {
}
