/*
 * Checks FontSizeDialog against the scale stored in the default MMKV store. The seek bar opens at
 * the step for the stored scale. Pressing OK stores the chosen step's scale and posts a
 * FontSizeEvent on the event bus, which the test subscriber records.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.jaygoo.widget.RangeSeekBar;
import com.obrevia.app.entity.FontSizeEvent;
import com.obrevia.app.entity.SpConstants;
import com.tencent.mmkv.MMKV;
import com.zenbetix.fwcjngjvey.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FontSizeDialogTest {
    private static final SpConstants SP = SpConstants.INSTANCE;

    /**
     * Event-bus subscriber that appends the font size of each event it receives, in order of
     * arrival.
     */
    public static class FontSizeEvents {
        final List<Float> sizes = new ArrayList<>();

        @Subscribe
        public void onEvent(FontSizeEvent event) {
            sizes.add(event.getFontSize());
        }
    }

    private final FontSizeEvents events = new FontSizeEvents();
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(Activity.class);
        // The subscriber is registered before each test and unregistered after it, so events from
        // one test are not counted in another.
        EventBusManager.getInstance().register(events);
    }

    @After
    public void tearDown() {
        EventBusManager.getInstance().unregister(events);
    }

    /**
     * Builds and shows a new dialog each time, so the bar reads whatever scale is stored at that
     * moment.
     */
    private FontSizeDialog open() {
        FontSizeDialog dialog = new FontSizeDialog(activity);
        dialog.show();
        return dialog;
    }

    private static RangeSeekBar bar(FontSizeDialog dialog) {
        return dialog.findViewById(R.id.mmMmMmMnnmMmMmMmMmMmM);
    }

    @Test
    public void barStartsAtTheStoredSize() {
        // With no stored scale the bar starts at step 1. The small scale gives step 0 and the big
        // scale gives step 2.
        assertEquals(1, bar(open()).getProgress());
        MMKV.defaultMMKV().putFloat(SP.getFONT_SCALE(), SP.getFONT_SCALE_SMALL());
        assertEquals(0, bar(open()).getProgress());
        MMKV.defaultMMKV().putFloat(SP.getFONT_SCALE(), SP.getFONT_SCALE_BIG());
        assertEquals(2, bar(open()).getProgress());
    }

    @Test
    public void okWithoutMovingTheBarStoresAndPostsNothing() {
        FontSizeDialog dialog = open();
        // Pressing OK without moving the bar closes the dialog, leaves the scale unstored (the -1
        // default comes back) and posts no event.
        dialog.findViewById(R.id.oOOoOoOoooOoOOooo).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(-1f, MMKV.defaultMMKV().getFloat(SP.getFONT_SCALE(), -1f), 0f);
        assertEquals(0, events.sizes.size());
    }

    @Test
    public void smallAndStandardStepsStoreAndPostTheirScales() {
        // Steps 0 and 1 are each confirmed in a new dialog: step 0 stores the small scale and step
        // 1 the normal one.
        for (int step = 0; step < 2; step++) {
            FontSizeDialog dialog = open();
            bar(dialog).setProgress(step);
            dialog.findViewById(R.id.oOOoOoOoooOoOOooo).performClick();
            float scale = MMKV.defaultMMKV().getFloat(SP.getFONT_SCALE(), -1f);
            assertEquals(step == 0 ? SP.getFONT_SCALE_SMALL() : SP.getFONT_SCALE_NORMAL(), scale, 0f);
        }
        // Each confirmation posts one event, so the events arrive as small, then normal.
        assertEquals(Arrays.asList(SP.getFONT_SCALE_SMALL(), SP.getFONT_SCALE_NORMAL()), events.sizes);
    }
}
