/*
 * Empty final class; instances carry no state and offer no behaviour.
 */
package unnamed;

public final class EmptyHolderSix {
}
