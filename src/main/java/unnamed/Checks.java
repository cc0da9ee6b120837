package unnamed;

import java.util.Arrays;

public final class Checks {
    private Checks() { }

    /** Returns a copy of the given non-null array. */
    public static byte[] copyOf(byte[] data) {
        return Arrays.copyOf(data, data.length);
    }
}
