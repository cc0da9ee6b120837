/*
 * Reacts to native-ad events from the AnyThink SDK. An impression turns off AdManager's
 * load-on-start flag and is reported, and a click is reported. The video and deeplink callbacks
 * only check their arguments. Reports go through AdEventReporter.report with the ad info, its
 * placement id and two decoded strings. decodeString works as in DownloadStatusListener: an
 * in-place repeating-key XOR, then UTF-8 decoding.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeEventExListener;

import java.nio.charset.StandardCharsets;

public final class NativeAdEventListener implements ATNativeEventExListener {
    @Override
    public void onAdImpressed(@NotNull ATNativeAdView ntv, @NotNull ATAdInfo entity) {
        Intrinsics.checkNotNull(ntv, decodeString(new byte[] {}, new byte[] {}));
        Intrinsics.checkNotNull(entity, decodeString(new byte[] {}, new byte[] {}));
        // The flag is cleared before reporting, so it stays off even if report then throws.
        AdManager.INSTANCE.setLoadOnStart(false);
        AdEventReporter.report(entity, entity.getPlacementId(), decodeString(new byte[] {}, new byte[] {}), decodeString(new byte[] {}, new byte[] {}));
    }

    @Override
    public void onAdClicked(@NotNull ATNativeAdView ntv, @NotNull ATAdInfo entity) {
        Intrinsics.checkNotNull(ntv, decodeString(new byte[] {}, new byte[] {}));
        Intrinsics.checkNotNull(entity, decodeString(new byte[] {}, new byte[] {}));
        // Unlike the impression report, a click report that throws is printed and swallowed, so
        // this callback returns normally.
        try {
            AdEventReporter.report(entity, entity.getPlacementId(), decodeString(new byte[] {}, new byte[] {}), decodeString(new byte[] {}, new byte[] {}));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The video and deeplink callbacks ignore progress and success and do nothing beyond their
     * null checks.
     */
    @Override
    public void onAdVideoStart(@NotNull ATNativeAdView ntv) {
        Intrinsics.checkNotNull(ntv, decodeString(new byte[] {}, new byte[] {}));
    }

    @Override
    public void onAdVideoEnd(@NotNull ATNativeAdView ntv) {
        Intrinsics.checkNotNull(ntv, decodeString(new byte[] {}, new byte[] {}));
    }

    @Override
    public void onAdVideoProgress(@NotNull ATNativeAdView ntv, int progress) {
        Intrinsics.checkNotNull(ntv, decodeString(new byte[] {}, new byte[] {}));
    }

    @Override
    public void onDeeplinkCallback(@NotNull ATNativeAdView ntv, @NotNull ATAdInfo entity, boolean success) {
        Intrinsics.checkNotNull(ntv, decodeString(new byte[] {}, new byte[] {}));
        Intrinsics.checkNotNull(entity, decodeString(new byte[] {}, new byte[] {}));
    }

    // XORs the data in place with a repeating key
    private static byte[] xorBytes(byte[] a, byte[] b) {
        int lengthA = a.length;
        int lengthB = b.length;
        // This equals a.length because the class-name terms cancel.
        int lengthAttack = (lengthA + NativeAdEventListener.class.getName().length()) - (NativeAdEventListener.class.getName().length());
        for (int i = 0, j = 0; i < lengthAttack; i++, j++) {
            // Restarts the key once it runs out. An empty key with non-empty data throws
            // ArrayIndexOutOfBoundsException.
            if (j >= lengthB) {
                j = 0;
            }
            a[i] = (byte) (a[i] ^ b[j]);
        }
        return a;
    }

    /**
     * Overwrites cipherText with the decoded bytes before the string is built from them.
     */
    public static String decodeString(final byte[] cipherText, byte key[]) {
        byte[] decryptedBytes = xorBytes(cipherText, key);
        return new String(decryptedBytes, StandardCharsets.UTF_8);
    }
}
