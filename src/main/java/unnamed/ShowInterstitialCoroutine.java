package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;

import com.anythink.interstitial.api.ATInterstitial;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

import java.nio.charset.StandardCharsets;

// ---- Тело корутины: через 1 с показывает межстраничную рекламу ----
final class ShowInterstitialCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    int label;

    @Override
    @Nullable
    public final Object invoke(@NonNull CoroutineScope scope, @Nullable Continuation<? super Unit> completion) {
        return ((ShowInterstitialCoroutine) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    public ShowInterstitialCoroutine(Continuation<? super ShowInterstitialCoroutine> completion) {
        super(2, (Continuation) completion);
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
    public final Continuation<Unit> create(@Nullable Object value, @NonNull Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ShowInterstitialCoroutine((Continuation) completion);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NonNull Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();

        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                if (DelayKt.delay(1000L, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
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
            interstitial.show(activity);
        }

        return Unit.INSTANCE;
    }
}
