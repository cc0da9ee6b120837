/*
 * Keeps one app-wide font scale and applies it by rewriting the Configuration fontScale and
 * DisplayMetrics scaledDensity of a Context's resources. initWithListener must run first. It
 * registers a lifecycle listener that gives each created activity an ActivityScaleController,
 * records the starting scaledDensity as the base, and reapplies a scale read through
 * FontScaleUtil. setFontScale then checks a new value, applies it to the given context, pushes it
 * to every tracked activity and stores it. The static fields carry this shared state between
 * calls.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class FontScaler {
    /**
     * This is the scaledDensity read at init, and each applied scale multiplies it; zero means
     * init has not run.
     */
    private static float baseDensity;
    public static float currentFontScale;
    private static ActivityLifecycleListener callbacks;

    public static class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
        /**
         * Holds one controller per activity, added on create and removed on destroy so destroyed
         * activities are not kept.
         */
        private final Map<Activity, ActivityScaleController> activityScalers;
        private final ActivityScaleController.ScaleListener scaleListener;

        private ActivityLifecycleListener(ActivityScaleController.ScaleListener scaleListener) {
            this.activityScalers = new HashMap<>();
            this.scaleListener = scaleListener;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            if (!this.activityScalers.containsKey(activity)) {
                this.activityScalers.put(activity, new ActivityScaleController(activity, this.scaleListener));
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // Activities created before the listener was registered have no entry and are skipped.
            ActivityScaleController activityScaleController = this.activityScalers.get(activity);
            if (activityScaleController != null) {
                activityScaleController.onResume();
            }
        }

        public void dispatchScale(float fontScale) {
            for (ActivityScaleController controller : this.activityScalers.values()) {
                controller.applyScale(fontScale);
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            this.activityScalers.remove(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }
    }

    public static void init(Application application) {
        initWithListener(application, null);
    }

    public static void initWithListener(Application application, ActivityScaleController.ScaleListener scaleListener) {
        callbacks = new ActivityLifecycleListener(scaleListener);
        application.registerActivityLifecycleCallbacks(callbacks);
        baseDensity = application.getResources().getDisplayMetrics().scaledDensity;
        currentFontScale = FontScaleUtil.readFontScale(application);
        // The scale is reapplied only when the stored value differs from the configuration by more
        // than 0.01. For example, a stored 1.3 against 1.0 differs by 0.3 and is applied.
        if (Math.abs(currentFontScale - application.getResources().getConfiguration().fontScale) > 0.01) {
            applyFontScale(application, currentFontScale);
        }
    }

    private static void applyFontScale(Context context, float fontScale) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.fontScale = fontScale;
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // For example, a base of 3.0 with scale 1.5 gives a scaledDensity of 4.5.
        displayMetrics.scaledDensity = baseDensity * fontScale;
        resources.updateConfiguration(configuration, displayMetrics);
    }

    public static String xorDecode(byte[] bArr, byte[] bArr2) {
        return new String(xorBytes(bArr, bArr2), StandardCharsets.UTF_8);
    }

    public static void setFontScale(Context context, float fontScale) {
        // Scales from 0.1 to 8.0 inclusive pass; anything else throws before any state changes.
        if (fontScale < 0.1 || fontScale > 8.0f) {
            throw new IllegalArgumentException(xorDecode(new byte[0], new byte[0]) + fontScale);
        } else if (baseDensity == 0.0f) {
            throw new IllegalStateException(xorDecode(new byte[0], new byte[0]));
        } else if (currentFontScale != fontScale) {
            xorDecode(new byte[0], new byte[0]);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(xorDecode(new byte[0], new byte[0]));
            stringBuilder.append(fontScale);
            // Updates the shared field first, then this context's resources, then every tracked
            // activity, and persists the value last.
            currentFontScale = fontScale;
            applyFontScale(context, fontScale);
            callbacks.dispatchScale(fontScale);
            FontScaleUtil.saveFontScale(context, fontScale);
        }
    }

    // XORs bArr in place with the repeating key bArr2
    private static byte[] xorBytes(byte[] bArr, byte[] bArr2) {
        int length = bArr.length;
        int length2 = bArr2.length;
        int i = 0;
        int i2 = 0;
        while (i < (FontScaler.class.getName().length() + length) - FontScaler.class.getName().length()) {
            // The key index wraps to zero, so a three-byte key is used at positions 0, 1, 2, 0, 1
            // and so on.
            if (i2 >= length2) {
                i2 = 0;
            }
            bArr[i] = (byte) (bArr[i] ^ bArr2[i2]);
            i++;
            i2++;
        }
        return bArr;
    }
}
