/*
 * Holds the wanted font scale, first read from the stored setting, and writes it into an
 * activity's Resources configuration whenever the two differ. updateFontScale stores a new scale,
 * applies it, tells the optional listener and recreates the activity. onResume reapplies the held
 * scale.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * Keeps one activity's resources at the app's font scale and rebuilds the activity when the
 * scale changes, so that its views take the new text size.
 */
public final class ActivityScaleController {

    public interface ScaleListener {
        void onScaleChanged(Activity activity, float fontScale);
    }

    private final Activity activity;
    private final ScaleListener scaleListener;
    private float fontScale;

    public ActivityScaleController(Activity activity) {
        this(activity, null);
    }

    public ActivityScaleController(Activity activity, ScaleListener scaleListener) {
        this.activity = activity;
        this.scaleListener = scaleListener;
        this.fontScale = FontScaleUtil.readFontScale(activity);
    }

    /**
     * Changes the given Resources in place through updateConfiguration and returns the same
     * object; when the scales already match, it leaves them untouched.
     */
    public Resources getScaledResources(Resources resources) {
        Configuration configuration = resources.getConfiguration();
        if (configuration.fontScale != fontScale) {
            Configuration scaled = new Configuration(configuration);
            scaled.fontScale = fontScale;
            resources.updateConfiguration(scaled, resources.getDisplayMetrics());
        }
        return resources;
    }

    public void refresh() {
        getScaledResources(activity.getResources());
    }

    public void onResume() {
        refresh();
    }

    public void updateFontScale(float fontScale) {
        // Equal scales return early, so repeated calls with the same value never recreate the
        // activity.
        if (this.fontScale == fontScale) {
            return;
        }
        this.fontScale = fontScale;
        refresh();
        if (scaleListener != null) {
            scaleListener.onScaleChanged(activity, fontScale);
        }
        // Recreation comes last, after the resources and the listener already have the new scale.
        activity.recreate();
    }

    public void applyScale(float fontScale) {
        updateFontScale(fontScale);
    }
}
