package unnamed;

import android.content.Context;

import com.obrevia.app.entity.SpConstants;
import com.tencent.mmkv.MMKV;

/**
 * Reads and saves the app's font scale: the value the font-size dialog stores.
 */
public final class FontScaleUtil {

    private FontScaleUtil() {
    }

    public static float readFontScale(Context context) {
        return MMKV.defaultMMKV().getFloat(SpConstants.INSTANCE.getFONT_SCALE(),
                SpConstants.INSTANCE.getFONT_SCALE_NORMAL());
    }

    public static void saveFontScale(Context context, float fontScale) {
        MMKV.defaultMMKV().putFloat(SpConstants.INSTANCE.getFONT_SCALE(), fontScale);
    }
}
