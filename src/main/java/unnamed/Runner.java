/*
 * Holds a static run method whose body performs no action.
 */
package unnamed;

public final class Runner {
    public static void run() {
    }
}
