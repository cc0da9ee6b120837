/*
 * Builds an Android FontStyle by passing weight and style straight to its constructor.
 */
package unnamed;

import android.graphics.fonts.FontStyle;

public final class FontStyleFactory {
    public static FontStyle create(int weight, int style) {
        return new FontStyle(weight, style);
    }
}
