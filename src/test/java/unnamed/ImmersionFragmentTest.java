/*
 * Checks under Robolectric that an ImmersionFragment added to an activity hands out one
 * ImmersionBar per activity, and that the bar's colour reaches the window. It also checks that the
 * fragment puts that colour back when the activity pauses and resumes, and drops its delegate when
 * removed. All steps run in order on one activity, so each assertion relies on the state the step
 * before it left.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import com.gyf.immersionbar.ImmersionBar;

@RunWith(RobolectricTestRunner.class)
public class ImmersionFragmentTest {

    @Test
    public void appliesAndRefreshesTheBarWithTheActivity() {
        // setup() drives the activity to the resumed state, so the fragment can be added and
        // committed at once.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        ImmersionFragment fragment = new ImmersionFragment();
        activity.getFragmentManager().beginTransaction().add(fragment, "immersion").commitNow();

        ImmersionBar bar = fragment.getImmersionBar(activity);
        // A second call for the same activity must return the same instance, or the colour set
        // below would go to a bar the fragment does not keep.
        assertSame(bar, fragment.getImmersionBar(activity));
        bar.statusBarColorInt(Color.RED).init();
        // Idling the main looper lets any posted window work run before the colour is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.RED, activity.getWindow().getStatusBarColor());

        // Overwriting the colour with blue lets the pause and resume below show that the fragment
        // reapplies red.
        activity.getWindow().setStatusBarColor(Color.BLUE);
        controller.pause().resume();
        assertEquals(Color.RED, activity.getWindow().getStatusBarColor());

        activity.getFragmentManager().beginTransaction().remove(fragment).commitNow();
        // delegate is read as a package-visible field and must be null once the fragment is
        // removed.
        assertNull(fragment.delegate);
    }
}
