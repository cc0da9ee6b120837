package unnamed;

import java.util.UUID;

/**
 * Makes a new random user id.
 */
public final class UidGenerator {
    private UidGenerator() {
    }

    public static String generate() {
        return UUID.randomUUID().toString();
    }
}
