package unnamed;

import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;

import java.nio.charset.StandardCharsets;

public final class InterstitialAdListener implements ATInterstitialListener {
    final String placementId;
    final CloseCallback closeCallback;

    public InterstitialAdListener(String placementId, CloseCallback closeCallback) {
        this.placementId = placementId;
        this.closeCallback = closeCallback;
    }

    // ---- Декрипт метод ----
    public static String decryptString(byte[] encryptedBytes, byte[] keyBytes) {
        byte[] decryptedBytes = xorBytes(encryptedBytes, keyBytes);
        return new String(decryptedBytes, StandardCharsets.UTF_8);
    }

    // ---- XOR расшифровка ----
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLen = data.length;
        int keyLen = key.length;

        int targetLen = InterstitialAdListener.class.getName().length();
        byte[] result = data;
        for (int i = 0, k = 0; dataLen + targetLen - targetLen > i; i++, k++) {
            if (k >= keyLen) k = 0;
            result[i] ^= key[k];
        }
        return result;
    }

    // ---- Реализация ATInterstitialListener ----

    @Override
    public void onInterstitialAdClicked(@NonNull ATAdInfo atAdInfo) {
        Intrinsics.checkNotNull(atAdInfo, decryptString(new byte[]{}, new byte[]{}));

        try {
            AdEventReporter.report(
                    atAdInfo,
                    atAdInfo.getPlacementId(),
                    decryptString(new byte[]{}, new byte[]{}),
                    decryptString(new byte[]{}, new byte[]{})
            );
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onInterstitialAdClose(@NonNull ATAdInfo atAdInfo) {
        Intrinsics.checkNotNull(atAdInfo, decryptString(new byte[]{}, new byte[]{}));

        closeCallback.onClose();
        AdManager.INSTANCE.bindNativeAd();
    }

    @Override
    public void onInterstitialAdLoaded() {
        if (!AdManager.isLoadOnStart()) return;

        ATInterstitial interstitial = AdManager.getInterstitialAd();
        if (interstitial != null) {
            Activity activity = AdManager.getActivity();
            if (activity == null) {
                activity = null;
                Intrinsics.throwUninitializedPropertyAccessException(decryptString(new byte[]{}, new byte[]{}));
            }
            interstitial.show(activity);
        }

        AdEventReporter.report(
                null,
                this.placementId,
                decryptString(new byte[]{}, new byte[]{}),
                decryptString(new byte[]{}, new byte[]{})
        );
    }

    @Override
    public void onInterstitialAdLoadFail(@NonNull AdError adError) {
        Intrinsics.checkNotNull(adError, decryptString(new byte[]{}, new byte[]{}));

        AdEventReporter.report(
                null,
                this.placementId,
                decryptString(new byte[]{}, new byte[]{}),
                decryptString(new byte[]{}, new byte[]{})
        );
        closeCallback.onClose();
    }

    @Override
    public void onInterstitialAdShow(@NonNull ATAdInfo atAdInfo) {
        Intrinsics.checkNotNull(atAdInfo, decryptString(new byte[]{}, new byte[]{}));

        AdManager.setLoadOnStart(false);
        AdManager.setNativeLoadingEnabled(false);

        try {
            CounterStore.INSTANCE.persistNextId();

            AdLoader.INSTANCE.loadAds();

            AdEventReporter.report(
                    atAdInfo,
                    atAdInfo.getPlacementId(),
                    decryptString(new byte[]{}, new byte[]{}),
                    decryptString(new byte[]{}, new byte[]{})
            );

            StringConstants utils = StringConstants.INSTANCE;
            Activity activity = AdManager.getActivity();
            if (activity == null) {
                activity = null;
                Intrinsics.throwUninitializedPropertyAccessException(decryptString(new byte[]{}, new byte[]{}));
            }
            utils.trackActivity(activity);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onInterstitialAdVideoStart(@NonNull ATAdInfo adInfo) {
        Intrinsics.checkNotNull(adInfo, decryptString(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onInterstitialAdVideoEnd(@NonNull ATAdInfo adInfo) {
        Intrinsics.checkNotNull(adInfo, decryptString(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onInterstitialAdVideoError(@NonNull AdError adError) {
        Intrinsics.checkNotNull(adError, decryptString(new byte[]{}, new byte[]{}));
    }
}
