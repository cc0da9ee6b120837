/*
 * Compile-time settings for a release build type, with the debug flag switched off.
 */
package unnamed;

public final class BuildConstants {
    public static final String FLAVOR = "";
    public static final String BUILD_TYPE = "release";
    public static final boolean IS_DEBUG = false;
}
