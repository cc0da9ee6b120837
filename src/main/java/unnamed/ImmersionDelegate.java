package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;

import com.gyf.immersionbar.ImmersionBar;

/**
 * Keeps the ImmersionBar of an activity, fragment or dialog in step with the fragment that holds
 * it (ImmersionBar's own delegate is package-private, so this one uses the bar's public calls).
 */
final class ImmersionDelegate {

    private ImmersionBar immersionBar;

    private Activity activity;

    private Dialog dialog;

    ImmersionDelegate(Object activityOrDialog) {
        if (activityOrDialog instanceof Activity) {
            immersionBar = ImmersionBar.with((Activity) activityOrDialog);
        } else if (activityOrDialog instanceof androidx.fragment.app.DialogFragment) {
            immersionBar = ImmersionBar.with((androidx.fragment.app.DialogFragment) activityOrDialog);
        } else if (activityOrDialog instanceof androidx.fragment.app.Fragment) {
            immersionBar = ImmersionBar.with((androidx.fragment.app.Fragment) activityOrDialog);
        } else if (activityOrDialog instanceof android.app.DialogFragment) {
            immersionBar = ImmersionBar.with((android.app.DialogFragment) activityOrDialog);
        } else if (activityOrDialog instanceof android.app.Fragment) {
            immersionBar = ImmersionBar.with((android.app.Fragment) activityOrDialog);
        }
    }

    ImmersionDelegate(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
        immersionBar = ImmersionBar.with(activity, dialog);
    }

    ImmersionBar getImmersionBar() {
        return immersionBar;
    }

    void onActivityCreated(Configuration configuration) {
        refresh();
    }

    void onResume() {
        refresh();
    }

    void onConfigurationChanged(Configuration newConfig) {
        refresh();
    }

    void onDestroy() {
        if (dialog != null) {
            // a dialog's bar outlives it unless destroyed; the parent activity's bar comes back
            ImmersionBar.destroy(activity, dialog);
        }
        immersionBar = null;
    }

    /** Applies the bar's settings again to its window. */
    private void refresh() {
        if (immersionBar != null && immersionBar.getBarParams().barEnable) {
            immersionBar.init();
        }
    }
}
