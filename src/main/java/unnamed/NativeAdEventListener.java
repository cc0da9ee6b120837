package unnamed;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeEventExListener;

import java.nio.charset.StandardCharsets;

public final class NativeAdEventListener implements ATNativeEventExListener {
    @Override
    public void onAdImpressed(@NonNull2 ATNativeAdView ntv, @NonNull2 ATAdInfo entity) {
        Preconditions.checkNotNull(ntv, decodeString(new byte[] {}, new byte[] {}));
        Preconditions.checkNotNull(entity, decodeString(new byte[] {}, new byte[] {}));
        AdManager.INSTANCE.setLoadOnStart(false);
        AdEventReporter.logEvent(entity, entity.getPlacementId(), decodeString(new byte[] {}, new byte[] {}), decodeString(new byte[] {}, new byte[] {}));
    }

    @Override
    public void onAdClicked(@NonNull2 ATNativeAdView ntv, @NonNull2 ATAdInfo entity) {
        Preconditions.checkNotNull(ntv, decodeString(new byte[] {}, new byte[] {}));
        Preconditions.checkNotNull(entity, decodeString(new byte[] {}, new byte[] {}));
        try {
            AdEventReporter.logEvent(entity, entity.getPlacementId(), decodeString(new byte[] {}, new byte[] {}), decodeString(new byte[] {}, new byte[] {}));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdVideoStart(@NonNull2 ATNativeAdView ntv) {
        Preconditions.checkNotNull(ntv, decodeString(new byte[] {}, new byte[] {}));
    }

    @Override
    public void onAdVideoEnd(@NonNull2 ATNativeAdView ntv) {
        Preconditions.checkNotNull(ntv, decodeString(new byte[] {}, new byte[] {}));
    }

    @Override
    public void onAdVideoProgress(@NonNull2 ATNativeAdView ntv, int progress) {
        Preconditions.checkNotNull(ntv, decodeString(new byte[] {}, new byte[] {}));
    }

    @Override
    public void onDeeplinkCallback(@NonNull2 ATNativeAdView ntv, @NonNull2 ATAdInfo entity, boolean success) {
        Preconditions.checkNotNull(ntv, decodeString(new byte[] {}, new byte[] {}));
        Preconditions.checkNotNull(entity, decodeString(new byte[] {}, new byte[] {}));
    }

    // XORs the data in place with a repeating key
    private static byte[] xorBytes(byte[] a, byte[] b) {
        int lengthA = a.length;
        int lengthB = b.length;
        int lengthAttack = (lengthA + NativeAdEventListener.class.getName().length()) - (NativeAdEventListener.class.getName().length());
        for (int i = 0, j = 0; i < lengthAttack; i++, j++) {
            if (j >= lengthB) {
                j = 0;
            }
            a[i] = (byte) (a[i] ^ b[j]);
        }
        return a;
    }

    public static String decodeString(final byte[] cipherText, byte key[]) {
        byte[] decryptedBytes = xorBytes(cipherText, key);
        return new String(decryptedBytes, StandardCharsets.UTF_8);
    }
}
