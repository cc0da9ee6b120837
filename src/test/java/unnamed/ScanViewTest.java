/*
 * Drives a ScanView's scan animation frame by frame: it starts the scan, reports start and end to
 * a listener, and stops the endless rotation when the view is detached. The choreographer is
 * paused before each test so that runFor can advance time in 16 ms steps. ScrollAlphaAnimationTest
 * reuses runFor.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import com.zenbetix.fwcjngjvey.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScanViewTest {

    @Before
    public void frameByFrame() {
        // frames then come on the looper's clock (one per idle call), so endless animators can run for a set time
        ShadowChoreographer.setPaused(true);
    }

    /**
     * Advances the main looper clock in 16 ms slices until millis is covered. For 100 ms that is
     * seven slices (t = 0, 16, …, 96), 112 ms in all.
     */
    static void runFor(long millis) {
        for (long t = 0; t < millis; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    @Test
    public void startsReportsAndStops() {
        ScanView scanView = new ScanView(RuntimeEnvironment.getApplication());
        View image = scanView.findViewById(R.id.scan_end_image);
        List<String> events = new ArrayList<>();
        scanView.setScanListener(new ScanView.ScanListener() {
            @Override
            public void onScanEnd() {
                events.add("end");
            }

            @Override
            public void onScanStart() {
                events.add("start");
            }
        });

        scanView.startScan();
        // The second startScan must not begin another run or add a second start event, as the
        // event list below shows.
        scanView.startScan();
        runFor(1000);
        // After one second the image has turned away from zero, so the rotation is running.
        assertNotEquals(0f, image.getRotation(), 0f);
        runFor(5000);
        // Six seconds in, only start has been reported, because the scan keeps going until
        // stopScan.
        assertEquals(List.of("start"), events);

        scanView.stopScan();
        // The end event must arrive within 3.5 s of stopScan.
        runFor(3500);
        assertEquals(List.of("start", "end"), events);
        float rotation = image.getRotation();
        runFor(1000);
        // The image keeps rotating after the end is reported; only detaching it stops the
        // rotation, as shown below.
        assertNotEquals(rotation, image.getRotation(), 0f);

        // the endless rotation stops when the view leaves its window
        Activity activity = Robolectric.setupActivity(Activity.class);
        // The view is attached to a real window so that removing it goes through detachment.
        activity.setContentView(scanView);
        runFor(100);
        assertTrue(scanView.isAttachedToWindow());
        ((ViewGroup) scanView.getParent()).removeView(scanView);
        // getScanAnimator is a static accessor for the view's animator, read here after removal.
        assertFalse(ScanView.getScanAnimator(scanView).isRunning());
    }
}
