/*
 * Checks that each ConversionTracker call ends up as one log line under the "CustomEvent" tag. The
 * line holds the event type, the event name and its parameters as JSON. Robolectric's ShadowLog
 * captures the lines in the order the calls were made.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConversionTrackerTest {

    @Test
    public void conversionsReachTheAnalyticsSdkWithTheirParams() throws Exception {
        ConversionTracker.trackRegister("phone", true);
        ConversionTracker.trackPurchase("coins", "pack", "p1", 2, "card", "CNY", false, 600);
        ConversionTracker.trackEvent("level", new JSONObject().put("n", 3));

        // Three tracker calls must give exactly three lines, so each call logs once.
        List<ShadowLog.LogItem> events = ShadowLog.getLogsForTag("CustomEvent");
        assertEquals(3, events.size());
        assertTrue(events.get(0).msg, events.get(0).msg.startsWith("Convert:Register register {"));
        assertTrue(events.get(0).msg, events.get(0).msg.contains("\"method\":\"phone\""));
        assertTrue(events.get(1).msg, events.get(1).msg.startsWith("Convert:Purchase purchase {"));
        // The purchase was passed success=false, which is written as an empty string rather than
        // as a boolean.
        assertTrue("a failed purchase is no success", events.get(1).msg.contains("\"is_success\":\"\""));
        // The amount 600 appears as a bare JSON number, not as a quoted string.
        assertTrue(events.get(1).msg, events.get(1).msg.contains("\"currency_amount\":600"));
        // A custom event uses its name as both the type and the event name, followed by the given
        // JSON object unchanged.
        assertEquals("Convert:level level {\"n\":3}", events.get(2).msg);
    }
}
