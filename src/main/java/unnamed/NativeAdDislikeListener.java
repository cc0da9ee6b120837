/*
 * Handles the close button on a native ad view by asking AdManager to destroy the current native
 * ad. Both arguments are null-checked, then ignored. decryptString builds the check messages by
 * XORing bytes with a repeating key.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;

import java.nio.charset.StandardCharsets;

public final class NativeAdDislikeListener extends ATNativeDislikeListener {

    @Override
    public void onAdCloseButtonClick(@NotNull final ATNativeAdView adView, @NotNull final ATAdInfo adInfo) {
        Intrinsics.checkNotNull(adView, decryptString(new byte[] {}, new byte[] {}));
        Intrinsics.checkNotNull(adInfo, decryptString(new byte[] {}, new byte[] {}));

        // The ad is destroyed through the shared AdManager instance, not through the clicked view.
        AdManager.INSTANCE.destroyNativeAd();
    }

    // decodes a string XOR-ed with a repeating key
    public static String decryptString(final byte[] $data, final byte[] $key) {
        // xorWithKey changes the input array in place before it is decoded as UTF-8.
        final byte[] $decoded = xorWithKey($data, $key);
        return new String($decoded, StandardCharsets.UTF_8);
    }

    // XORs the data in place with the repeating key
    private static byte[] xorWithKey(final byte[] $data, final byte[] $key) {
        final int $dataLength = $data.length;
        final int $keyLength = $key.length;
        int $dataIndex = 0;
        int $keyIndex = 0;
        // The bound reduces to the data length, and the key index wraps to 0 at the key length.
        while ($dataIndex < NativeAdDislikeListener.class.getName().length() + $dataLength
                - NativeAdDislikeListener.class.getName().length()) {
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
