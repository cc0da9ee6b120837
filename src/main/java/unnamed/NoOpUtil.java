package unnamed;

public final class NoOpUtil {
    public static void doNothing() {
    }
}
