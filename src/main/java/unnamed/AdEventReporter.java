package unnamed;

import com.anythink.core.api.ATAdInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hands the ad layer's events (load, show, click, failure...) to the analytics SDK.
 */
public final class AdEventReporter {
    private AdEventReporter() {
    }

    /** An ad event of a placement; adInfo is the shown ad's, null before an ad shows. */
    public static void report(ATAdInfo adInfo, String placementId, String event, String detail) {
        JSONObject params = new JSONObject();
        try {
            params.put("placement_id", placementId);
            params.put("detail", detail);
            params.put("shown", adInfo != null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ConversionTracker.trackEvent(event, params);
    }

    public static void report(String event) {
        ConversionTracker.trackEvent(event, new JSONObject());
    }
}
