/*
 * Memberless final class that cannot be subclassed and declares nothing else.
 */
package unnamed;

public final class EmptyHolderOne {
}
