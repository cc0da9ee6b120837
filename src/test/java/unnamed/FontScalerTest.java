/*
 * Checks FontScaler. Setting a scale notifies the listener, saves the scale through FontScaleUtil,
 * updates the configuration of open activities and recreates them. A stored scale is applied at
 * init, and scales outside the allowed range are rejected without being saved.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.sigmob.sdk.base.common.AdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FontScalerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void setFontScaleRescalesOpenActivitiesAndSavesTheScale() {
        List<Float> heard = new ArrayList<>();
        // The listener records every scale it is told about, so the test can count notifications.
        FontScaler.initWithListener(app, (activity, fontScale) -> heard.add(fontScale));
        // setup takes the activity through create, start and resume, so it is open when the scale
        // changes.
        ActivityController<AdActivity> controller = Robolectric.buildActivity(AdActivity.class).setup();
        Activity before = controller.get();

        // One call gives exactly one notification, saves 1.3, and already updates the live
        // activity's configuration.
        FontScaler.setFontScale(app, 1.3f);
        assertEquals(Arrays.asList(1.3f), heard);
        assertEquals(1.3f, FontScaleUtil.readFontScale(app), 0f);
        assertEquals(1.3f, before.getResources().getConfiguration().fontScale, 0f);

        // Running the main looper carries out the pending recreate, so controller.get() then
        // returns a new activity that also has 1.3.
        shadowOf(Looper.getMainLooper()).idle();
        Activity after = controller.get();
        assertNotSame(before, after);
        assertEquals(1.3f, after.getResources().getConfiguration().fontScale, 0f);
    }

    // On hdpi the scaled density is 1.5, as is the stored Large: it is applied all the same.
    @Test
    @Config(qualifiers = "hdpi")
    public void initAppliesAStoredScaleThatEqualsTheDensity() {
        FontScaleUtil.saveFontScale(app, 1.5f);
        FontScaler.init(app);
        assertEquals(1.5f, app.getResources().getConfiguration().fontScale, 0f);
    }

    @Test
    public void setFontScaleRejectsScalesOutOfRange() {
        FontScaler.init(app);
        // Both 9 and 0.05 lie outside the accepted range and throw IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> FontScaler.setFontScale(app, 9f));
        assertThrows(IllegalArgumentException.class, () -> FontScaler.setFontScale(app, 0.05f));
        // The saved scale is still 1.0, so a rejected call saves nothing.
        assertEquals(1.0f, FontScaleUtil.readFontScale(app), 0f);
    }
}
