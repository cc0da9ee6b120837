package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The app's settings by name, and the screen an ad shows on.
 */
public final class StringConstants {
    public static final StringConstants INSTANCE = new StringConstants();
    private static final String AD_SCREEN_EVENT = "ad_screen";

    private StringConstants() {
    }

    /** Reports the screen on which a full-screen ad began to show. */
    public final void trackActivity(Activity activity) {
        AdEventReporter.report(null, "", AD_SCREEN_EVENT, activity.getClass().getName());
    }

    /** A setting of the app's manifest (its meta-data), or "" where it has none. */
    public final String lookupSetting(Context context, String key) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            String value = metaData != null ? metaData.getString(key) : null;
            return value != null ? value : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
