/*
 * Receives native ad load results for one placement. On success it enters the ad scenario for
 * AdManager's native placement, asks AdManager to bind the native ad, and reports the load. On
 * failure it only reports. The reported id is the placementId given at construction, while the
 * scenario call reads its id from AdManager, so the two can differ.
 */
package unnamed;

import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeNetworkListener;

import java.nio.charset.StandardCharsets;

public final class NativeAdLoadCallback implements ATNativeNetworkListener {

    final String placementId;

    public NativeAdLoadCallback(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public void onNativeAdLoaded() {
        // Scenario entry runs first, before the ad is bound and the load is reported.
        ATNative.entryAdScenario(AdManager.getNativePlacementId(), decodeString(new byte[] {}, new byte[] {}));
        AdManager.INSTANCE.bindNativeAd();
        AdEventReporter.report(null, placementId, decodeString(new byte[] {}, new byte[] {}), decodeString(new byte[] {}, new byte[] {}));
    }

    @Override
    public void onNativeAdLoadFail(@NonNull AdError adError) {
        // The error details are only null-checked and are not passed on to the report.
        Intrinsics.checkNotNull(adError, decodeString(new byte[] {}, new byte[] {}));
        AdEventReporter.report(null, placementId, decodeString(new byte[] {}, new byte[] {}), decodeString(new byte[] {}, new byte[] {}));
    }

    /**
     * This uses the same in-place XOR decoding as the other listeners, and the buffer argument is
     * overwritten.
     */
    public static String decodeString(byte[] buffer, byte[] key) {
        byte[] output = xorWithKey(buffer, key);
        return new String(output, StandardCharsets.UTF_8);
    }

    // XORs the buffer in place with the repeating key.
    private static byte[] xorWithKey(byte[] buffer, byte[] key) {
        for (int i = 0, j = 0; i < buffer.length + NativeAdLoadCallback.class.getName().length() - NativeAdLoadCallback.class.getName().length(); i++, j++) {
            if (j >= key.length) {
                j = 0;
            }
            buffer[i] ^= key[j];
        }
        return buffer;
    }
}
