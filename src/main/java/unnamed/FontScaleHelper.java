package unnamed;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Gives a context whose resources show text at the given font scale.
 */
public final class FontScaleHelper {

    private FontScaleHelper() {
    }

    public static Context createScaledContext(Context context, float fontScale) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        if (configuration.fontScale == fontScale) {
            return context;
        }
        configuration.fontScale = fontScale;
        return context.createConfigurationContext(configuration);
    }
}
