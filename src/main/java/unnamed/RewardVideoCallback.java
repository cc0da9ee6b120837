/*
 * Drives the reward video lifecycle for one placement and ties it to AdManager's shared state.
 * When a load finishes and AdManager's auto-load flag is on, the ad is shown at once on
 * AdManager's activity and the load is reported. A failed load is reported and then fires the
 * close callback. Play start turns off both AdManager flags, then persists the next counter id,
 * starts more loads, reports, and tracks the activity. Closing fires the close callback and then
 * binds the native ad.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;

import java.nio.charset.StandardCharsets;

public final class RewardVideoCallback implements ATRewardVideoListener {

    final String placementId;

    /**
     * This is notified from both the load-failure and close callbacks. It is never null-checked,
     * so a null value throws NullPointerException at either call.
     */
    final CloseCallback closeCallback;

    public RewardVideoCallback(String placementId, CloseCallback closeCallback) {
        this.placementId = placementId;
        this.closeCallback = closeCallback;
    }

    @Override
    public void onReward(@NonNull ATAdInfo atAdInfo) {
        Intrinsics.checkNotNull(atAdInfo, decodeString(new byte[] {}, new byte[] {}));
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // When auto-load is off this callback does nothing, not even reporting the load.
        if (AdManager.isAutoLoadEnabled()) {
            ATRewardVideoAd rewardVideoAd = AdManager.getRewardVideoAd();
            if (rewardVideoAd != null) {
                Activity activity = AdManager.getActivity();
                if (activity == null) {
                    // This throws UninitializedPropertyAccessException when AdManager has no
                    // activity, so show is never called with null.
                    Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[] {}, new byte[] {}));
                }
                rewardVideoAd.show(activity);
            }
            // The load is reported whenever auto-load is on, even if getRewardVideoAd returned
            // null and nothing was shown.
            AdEventReporter.report(null, placementId, decodeString(new byte[] {}, new byte[] {}), decodeString(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onRewardedVideoAdFailed(@NonNull AdError adError) {
        Intrinsics.checkNotNull(adError, decodeString(new byte[] {}, new byte[] {}));
        AdEventReporter.report(null, placementId, decodeString(new byte[] {}, new byte[] {}), decodeString(new byte[] {}, new byte[] {}));
        // The failure is reported before the close callback runs.
        closeCallback.onClose();
    }

    @Override
    public void onRewardedVideoAdPlayStart(@NonNull ATAdInfo atAdInfo) {
        Intrinsics.checkNotNull(atAdInfo, decodeString(new byte[] {}, new byte[] {}));
        // Both flags are cleared before the try block, so they stay off even if a later step
        // throws. With auto-load off, a later onRewardedVideoAdLoaded does not show another ad.
        AdManager.setAutoLoadEnabled(false);
        AdManager.setNativeLoadingEnabled(false);
        try {
            // An exception from persisting, loading, reporting or a missing activity is caught and
            // printed. In that case the steps after the failing one are skipped.
            CounterStore.INSTANCE.persistNextId();
            AdLoader.INSTANCE.loadAds();
            AdEventReporter.report(atAdInfo, atAdInfo.getPlacementId(), decodeString(new byte[] {}, new byte[] {}), decodeString(new byte[] {}, new byte[] {}));
            StringConstants stringConstants = StringConstants.INSTANCE;
            Activity activity = AdManager.getActivity();
            if (activity == null) {
                Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[] {}, new byte[] {}));
            }
            stringConstants.trackActivity(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRewardedVideoAdPlayEnd(@NonNull ATAdInfo atAdInfo) {
        Intrinsics.checkNotNull(atAdInfo, decodeString(new byte[] {}, new byte[] {}));
    }

    @Override
    public void onRewardedVideoAdPlayFailed(@Nullable AdError adError, @NonNull ATAdInfo atAdInfo) {
        // The error is nullable and left unchecked; only the ad info must be non-null.
        Intrinsics.checkNotNull(atAdInfo, decodeString(new byte[] {}, new byte[] {}));
    }

    @Override
    public void onRewardedVideoAdClosed(@NonNull ATAdInfo atAdInfo) {
        Intrinsics.checkNotNull(atAdInfo, decodeString(new byte[] {}, new byte[] {}));
        // The close callback runs before the native ad is bound again.
        closeCallback.onClose();
        AdManager.INSTANCE.bindNativeAd();
    }

    @Override
    public void onRewardedVideoAdPlayClicked(@NonNull ATAdInfo atAdInfo) {
        Intrinsics.checkNotNull(atAdInfo, decodeString(new byte[] {}, new byte[] {}));
        try {
            // Click reporting is guarded the same way as in the native listener.
            AdEventReporter.report(atAdInfo, atAdInfo.getPlacementId(), decodeString(new byte[] {}, new byte[] {}), decodeString(new byte[] {}, new byte[] {}));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String decodeString(byte[] buffer, byte[] key) {
        byte[] output = xorWithKey(buffer, key);
        return new String(output, StandardCharsets.UTF_8);
    }

    // XORs the buffer in place with the repeating key.
    private static byte[] xorWithKey(byte[] buffer, byte[] key) {
        for (int i = 0, j = 0; i < buffer.length + RewardVideoCallback.class.getName().length() - RewardVideoCallback.class.getName().length(); i++, j++) {
            if (j >= key.length) {
                j = 0;
            }
            buffer[i] ^= key[j];
        }
        return buffer;
    }
}
