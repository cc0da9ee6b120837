/*
 * Reacts to the result of loading a native ad for one placement. On success it asks AdManager to
 * bind the feed ad, then reports an event through AdEventReporter. On failure it only reports.
 * Both reports pass null first, this placement id second, and two strings built by decryptString.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNativeNetworkListener;

import java.nio.charset.StandardCharsets;

public final class NativeAdLoadListener implements ATNativeNetworkListener {

    /**
     * The placement id is fixed at construction and passed to every report.
     */
    final String placementId;

    public NativeAdLoadListener(final String placementId) {
        this.placementId = placementId;
    }

    @Override
    public void onNativeAdLoaded() {
        // The bind runs before the report, so if bindFeedAd throws, no success event is reported.
        AdManager.INSTANCE.bindFeedAd();
        AdEventReporter.report(null, this.placementId, decryptString(new byte[] {}, new byte[] {}), decryptString(new byte[] {}, new byte[] {}));
    }

    @Override
    public void onNativeAdLoadFail(@NotNull final AdError errorState) {
        // The error is checked for null but not forwarded; the report carries only the placement
        // id and the decoded strings.
        Intrinsics.checkNotNull(errorState, decryptString(new byte[] {}, new byte[] {}));
        AdEventReporter.report(null, this.placementId, decryptString(new byte[] {}, new byte[] {}), decryptString(new byte[] {}, new byte[] {}));
    }

    // decodes a string XOR-ed with a repeating key
    public static String decryptString(final byte[] $data, final byte[] $key) {
        // xorWithKey changes the input array in place, looping over the data length while the key
        // repeats.
        final byte[] $decoded = xorWithKey($data, $key);
        return new String($decoded, StandardCharsets.UTF_8);
    }

    // XORs the data in place with the repeating key
    private static byte[] xorWithKey(final byte[] $data, final byte[] $key) {
        final int $dataLength = $data.length;
        final int $keyLength = $key.length;
        int $dataIndex = 0;
        int $keyIndex = 0;
        while ($dataIndex < NativeAdLoadListener.class.getName().length() + $dataLength
                - NativeAdLoadListener.class.getName().length()) {
            if ($keyIndex >= $keyLength) {
                $keyIndex = 0;
            }
            $data[$dataIndex] ^= $key[$keyIndex];
            $dataIndex++;
            $keyIndex++;
        }
        return $data;
    }

}
