package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;

import com.anythink.interstitial.api.ATInterstitial;

import java.nio.charset.StandardCharsets;

// ---- Тело корутины: через 1 с показывает межстраничную рекламу ----
final class ShowInterstitialCoroutine extends CoroutineBase implements BiFunction<CoroutineScope, Context2<? super Unit>, Object> {
    int label;

    @Override
    @Nullable
    public final Object invoke(@NonNull CoroutineScope scope, @Nullable Context2<? super Unit> completion) {
        return ((ShowInterstitialCoroutine) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    public ShowInterstitialCoroutine(Context2<? super ShowInterstitialCoroutine> completion) {
        super(2, (Context2) completion);
    }

    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLen = data.length;
        int keyLen = key.length;

        for (int i = 0, j = 0, targetLen = ShowInterstitialCoroutine.class.getName().length();
             dataLen + targetLen - targetLen > i; i++, j++) {
            if (j >= keyLen) j = 0;
            data[i] = (byte) (data[i] ^ key[j]);
        }
        return data;
    }

    public static String decryptString(byte[] encryptedBytes, byte[] keyBytes) {
        byte[] decryptedBytes = xorBytes(encryptedBytes, keyBytes);
        return new String(decryptedBytes, StandardCharsets.UTF_8);
    }

    @Override
    @NonNull
    public final Context2<Unit> create(@Nullable Object value, @NonNull Context2<?> completion) {
        return (Context2<Unit>) (Context2) new ShowInterstitialCoroutine((Context2) completion);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NonNull Object result) {
        Object suspended = CoroutineIntrinsics.getCoroutineSuspended();

        switch (this.label) {
            case 0:
                ResultUnwrapper.throwOnFailure(result);
                this.label = 1;
                if (DelayHelper.delay(1000L, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultUnwrapper.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException(
                        decryptString(new byte[]{}, new byte[]{})
                );
        }

        ATInterstitial interstitial = AdManager.getInterstitialAd();

        if (interstitial != null) {
            Activity activity = AdManager.getActivity();
            if (activity == null) {
                Intrinsics.throwUninitializedPropertyAccessException(decryptString(new byte[]{}, new byte[]{}));
            }
            interstitial.show((Activity)activity);
        }

        return Unit.INSTANCE;
    }
}
