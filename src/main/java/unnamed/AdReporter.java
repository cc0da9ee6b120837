/*
 * Collects the brand, manufacturer, model, OS version and current time from DeviceInfo2 into a
 * JSON object, and sends it as one device_info event through ConversionTracker.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uploads the device's information through the analytics SDK.
 */
public final class AdReporter {
    private static final String DEVICE_INFO_EVENT = "device_info";

    private AdReporter() {
    }

    public static void uploadDeviceInfo() {
        JSONObject params = new JSONObject();
        try {
            params.put("brand", DeviceInfo2.getBrand());
            params.put("manufacturer", DeviceInfo2.getManufacturer());
            params.put("model", DeviceInfo2.getModel());
            params.put("os_version", DeviceInfo2.getOsVersion());
            params.put("time", DeviceInfo2.getCurrentTime());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ConversionTracker.trackEvent(DEVICE_INFO_EVENT, params);
    }
}
