/*
 * Handles native ad view events from the AnyThink SDK. Impressions and clicks are forwarded to
 * AdEventReporter with the ad info and its placement id. The deeplink, video progress, video start
 * and video end callbacks only check their arguments for null. Every message passed to the null
 * checks and to the reporter comes from decodeString, which XORs a byte array with a repeating key
 * and reads the result as UTF-8.
 */
package unnamed;

import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;
import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeEventExListener;

import java.nio.charset.StandardCharsets;

public final class NativeAdEventListener2 implements ATNativeEventExListener {

    @Override
    public void onDeeplinkCallback(@NonNull ATNativeAdView nativeAdView, @NonNull ATAdInfo atAdInfo, boolean success) {
        // This is a Kotlin null check that throws NullPointerException with the decoded message if
        // the SDK passes null. The success flag is not used.
        Intrinsics.checkNotNull(nativeAdView, decodeString(new byte[] {}, new byte[] {}));
        Intrinsics.checkNotNull(atAdInfo, decodeString(new byte[] {}, new byte[] {}));
    }

    @Override
    public void onAdImpressed(@NonNull ATNativeAdView nativeAdView, @NonNull ATAdInfo atAdInfo) {
        Intrinsics.checkNotNull(nativeAdView, decodeString(new byte[] {}, new byte[] {}));
        Intrinsics.checkNotNull(atAdInfo, decodeString(new byte[] {}, new byte[] {}));
        // Impressions are reported with no try block, so an exception from the reporter reaches
        // the SDK caller.
        AdEventReporter.report(atAdInfo, atAdInfo.getPlacementId(), decodeString(new byte[] {}, new byte[] {}), decodeString(new byte[] {}, new byte[] {}));
    }

    @Override
    public void onAdClicked(@NonNull ATNativeAdView nativeAdView, @NonNull ATAdInfo atAdInfo) {
        Intrinsics.checkNotNull(nativeAdView, decodeString(new byte[] {}, new byte[] {}));
        Intrinsics.checkNotNull(atAdInfo, decodeString(new byte[] {}, new byte[] {}));
        // A click is reported inside a try block, so any exception from the reporter is printed
        // instead of reaching the SDK caller.
        try {
            AdEventReporter.report(atAdInfo, atAdInfo.getPlacementId(), decodeString(new byte[] {}, new byte[] {}), decodeString(new byte[] {}, new byte[] {}));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdVideoProgress(@NonNull ATNativeAdView nativeAdView, int progress) {
        Intrinsics.checkNotNull(nativeAdView, decodeString(new byte[] {}, new byte[] {}));
    }

    @Override
    public void onAdVideoEnd(@NonNull ATNativeAdView nativeAdView) {
        Intrinsics.checkNotNull(nativeAdView, decodeString(new byte[] {}, new byte[] {}));
    }

    @Override
    public void onAdVideoStart(@NonNull ATNativeAdView nativeAdView) {
        Intrinsics.checkNotNull(nativeAdView, decodeString(new byte[] {}, new byte[] {}));
    }

    /**
     * Decoding happens in place: xorWithKey overwrites the caller's buffer array before it is read
     * as UTF-8, so that array no longer holds its original bytes.
     */
    public static String decodeString(byte[] buffer, byte[] key) {
        byte[] output = xorWithKey(buffer, key);
        return new String(output, StandardCharsets.UTF_8);
    }

    // XORs the buffer in place with the repeating key.
    private static byte[] xorWithKey(byte[] buffer, byte[] key) {
        // The class-name terms add and subtract the same length, so the bound is just
        // buffer.length. j wraps to 0 at key.length, so a 5-byte buffer with a 2-byte key uses key
        // indexes 0, 1, 0, 1, 0. An empty key with a non-empty buffer throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0, j = 0; i < buffer.length + NativeAdEventListener2.class.getName().length() - NativeAdEventListener2.class.getName().length(); i++, j++) {
            if (j >= key.length) {
                j = 0;
            }
            buffer[i] ^= key[j];
        }
        return buffer;
    }
}
