// Stand-in for an analytics SDK's custom event (analytics.sdk.event.custom.report.CustomEvent), which no
// registry serves: plain stand-in that lets the project's code run. report() writes the event to the
// device log only; nothing is sent or tracked.
package analytics.sdk.event.custom.report;

import android.util.Log;

import org.json.JSONObject;

public class CustomEvent {
    public JSONObject extra;
    public JSONObject params;

    private final String label;

    public CustomEvent(String label) {
        this.label = label;
    }

    public void report(String tag) {
        Log.i("CustomEvent", tag + " " + label + " " + params + (extra != null ? " " + extra : ""));
    }
}
