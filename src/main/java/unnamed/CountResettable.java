/*
 * Declares a counter contract: read the current count, or reset it.
 */
package unnamed;

public interface CountResettable {
    int getCount();
    void reset();
}
