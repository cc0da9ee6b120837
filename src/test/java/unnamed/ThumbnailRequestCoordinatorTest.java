/*
 * Tests thumbnail coordination with two fake requests sharing one coordinator. Both begin
 * together, the thumbnail may set its image first, and once the full request finishes it owns
 * completion and cleared notifications. FakeRequest keeps plain flags, so each of the
 * coordinator's decisions can be read back.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bumptech.glide.request.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThumbnailRequestCoordinatorTest {

    /** A request that, like Glide's own, asks its coordinator before it sets its image. */
    private static final class FakeRequest implements Request {
        /**
         * finish consults the coordinator in the order a real request does: first whether it may
         * set its image, then the success report.
         */
        final ThumbnailRequestCoordinator coordinator;
        boolean running;
        boolean imageSet;
        /**
         * Counts clear calls, so the test can show the thumbnail is not cleared when the full
         * image lands.
         */
        int clears;

        FakeRequest(ThumbnailRequestCoordinator coordinator) {
            this.coordinator = coordinator;
        }

        void finish() {
            running = false;
            if (coordinator.canSetImage(this)) {
                imageSet = true;
            }
            coordinator.onRequestSuccess(this);
        }

        @Override public void begin() { running = true; }
        @Override public void clear() { clears++; running = false; imageSet = false; }
        @Override public void pause() { running = false; }
        @Override public boolean isRunning() { return running; }
        @Override public boolean isComplete() { return imageSet; }
        /**
         * Cleared means neither running nor holding an image, so a request that never began also
         * counts as cleared.
         */
        @Override public boolean isCleared() { return !running && !imageSet; }
        @Override public boolean isAnyResourceSet() { return imageSet; }
        @Override public boolean isEquivalentTo(Request other) { return other == this; }
    }

    @Test
    public void thumbnailSetsItsImageBeforeTheFullOneAndTheFullOneCompletes() {
        ThumbnailRequestCoordinator coordinator = new ThumbnailRequestCoordinator(new Object(), null);
        FakeRequest full = new FakeRequest(coordinator);
        FakeRequest thumb = new FakeRequest(coordinator);
        // full is passed first and thumb second; the assertions below depend on that order.
        coordinator.setRequests(full, thumb);

        coordinator.begin();
        assertTrue(full.running && thumb.running);
        assertTrue(coordinator.isRunning());

        thumb.finish();
        assertTrue(thumb.imageSet);
        // The thumbnail finishing alone does not complete the coordinator.
        assertFalse(coordinator.isComplete());
        // At this point the full request is not allowed to report a status change either.
        assertFalse(coordinator.canNotifyStatusChanged(full));

        full.finish();
        assertTrue(full.imageSet);
        // Completion follows the full request's image.
        assertTrue(coordinator.isComplete());
        // Once the full image is set the thumbnail may not replace it, and is not cleared from under it.
        assertFalse(coordinator.canSetImage(thumb));
        assertEquals(0, thumb.clears);
        // Cleared notifications are allowed for the full request only.
        assertTrue(coordinator.canNotifyCleared(full));
        assertFalse(coordinator.canNotifyCleared(thumb));
    }
}
