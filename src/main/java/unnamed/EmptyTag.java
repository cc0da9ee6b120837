/*
 * Final class with no members, holding no state and no behavior.
 */
package unnamed;

public final class EmptyTag {
}
