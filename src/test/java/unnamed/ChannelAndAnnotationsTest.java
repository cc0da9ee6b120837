/*
 * Exercises the default-argument helpers of CancellableChannel through a recording channel, a
 * switch-map table for TickerMode, and Kotlin annotations read back by reflection. Each default
 * helper takes a mask and a trailing marker object: a set bit swaps the given cause for null, and
 * a non-null marker is rejected.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.concurrent.CancellationException;

import kotlin.DeprecationLevel;
import kotlin.annotation.AnnotationRetention;
import kotlinx.coroutines.channels.ChannelIterator;
import kotlinx.coroutines.channels.TickerMode;
import org.junit.Test;

public class ChannelAndAnnotationsTest {
    /**
     * Records the last cause handed to either cancel method. It starts as "none" so that a null
     * written by a masked call can be told apart from no call at all.
     */
    static class Recorder implements CancellableChannel<String> {
        Object cause = "none";

        @Override
        public ChannelIterator<String> openIterator() {
            return null;
        }

        @Override
        public void cancel(CancellationException cause) {
            this.cause = cause;
        }

        @Override
        public boolean cancelWithCause(Throwable throwable) {
            cause = throwable;
            // The result reports whether a cause arrived, so the boolean from
            // cancelWithCauseDefault shows whether the mask dropped it.
            return throwable != null;
        }
    }

    @Test
    public void defaultArgsLeaveOutTheCauseWhenTheMaskSaysSo() {
        Recorder channel = new Recorder();
        CancellationException given = new CancellationException("c");
        // Mask 0 passes the given exception through. Mask 1 sets the bit for the cause argument,
        // so null is passed instead, as the next assertion shows.
        CancellableChannel.DefaultArgs.cancelDefault(channel, given, 0, null);
        assertSame(given, channel.cause);
        CancellableChannel.DefaultArgs.cancelDefault(channel, given, 1, null);
        assertNull(channel.cause);
        assertTrue(CancellableChannel.DefaultArgs.cancelWithCauseDefault(channel, given, 0, null));
        assertFalse(CancellableChannel.DefaultArgs.cancelWithCauseDefault(channel, given, 1, null));
        try {
            // The trailing argument must be null. Any other object makes the helper throw
            // UnsupportedOperationException before it cancels.
            CancellableChannel.DefaultArgs.cancelDefault(channel, given, 0, new Object());
            fail();
        } catch (UnsupportedOperationException expected) {
        }
    }

    @Test
    public void scheduleModesMapToTheirCaseLabels() {
        // The table is indexed by enum ordinal and gives the case label for each constant:
        // FIXED_PERIOD maps to 1 and FIXED_DELAY maps to 2.
        assertEquals(1, ScheduleModeMapping.$SwitchMap$kotlinx$coroutines$channels$TickerMode[TickerMode.FIXED_PERIOD.ordinal()]);
        assertEquals(2, ScheduleModeMapping.$SwitchMap$kotlinx$coroutines$channels$TickerMode[TickerMode.FIXED_DELAY.ordinal()]);
    }

    @Test
    public void runtimeAnnotationsCarryTheirValues() throws Exception {
        // The method is looked up by its Throwable parameter. Its deprecation level must be
        // HIDDEN, and its replaceWith expression must be empty.
        kotlin.Deprecated hidden = CancellableChannel.class.getMethod("cancelWithCause", Throwable.class)
                .getAnnotation(kotlin.Deprecated.class);
        assertEquals(DeprecationLevel.HIDDEN, hidden.level());
        assertEquals("", hidden.replaceWith().expression());
        assertEquals(DeprecationLevel.WARNING, JvmDefaultModeHint.class.getAnnotation(kotlin.Deprecated.class).level());
        // Both marker annotations must declare BINARY retention in their Kotlin Retention
        // meta-annotation.
        assertEquals(AnnotationRetention.BINARY, TypeMarker.class.getAnnotation(kotlin.annotation.Retention.class).value());
        assertEquals(AnnotationRetention.BINARY, TargetMarker.class.getAnnotation(kotlin.annotation.Retention.class).value());
    }
}
