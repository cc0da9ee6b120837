package unnamed;

import android.os.Build;

/**
 * Tells which platform the app runs on.
 */
public final class PlatformDetector {
    private PlatformDetector() {
    }

    public static int getAndroidApiLevel() {
        return Build.VERSION.SDK_INT;
    }
}
