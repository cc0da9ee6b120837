/*
 * Callback contract that receives an Activity to act on; implementations decide what handling
 * means.
 */
package unnamed;

import android.app.Activity;

public interface ActivityHandler {
    void handleActivity(Activity activity);
}
