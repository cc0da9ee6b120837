/*
 * A Kotlin coroutine body, written as a SuspendLambda state machine, that waits one second and
 * then shows AdManager's reward video ad on AdManager's activity if an ad exists. The label field
 * records progress: 0 means not started and 1 means the delay has returned. invoke builds a fresh
 * instance through create and runs it, so each invocation starts at label 0.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;

import com.anythink.rewardvideo.api.ATRewardVideoAd;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

import java.nio.charset.StandardCharsets;

final class ShowRewardVideoSuspend extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    int label;

    public ShowRewardVideoSuspend(Continuation<? super ShowRewardVideoSuspend> completion) {
        // Arity 2 matches the (CoroutineScope, Continuation) parameters of Function2.
        super(2, (Continuation) completion);
    }

    @Override
    @NonNull
    public final Continuation<Unit> create(@Nullable Object value, @NonNull Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ShowRewardVideoSuspend((Continuation) completion);
    }

    @Override
    @Nullable
    public final Object invoke(@NonNull CoroutineScope scope, @Nullable Continuation<? super Unit> completion) {
        // create ignores the scope value, and the new instance is started with Unit as its first
        // result.
        return ((ShowRewardVideoSuspend) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NonNull Object result) {
        Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // label is set before delay, so that if delay suspends, the resumed call enters
                // case 1 and goes straight on to showing the ad.
                this.label = 1;
                // delay(1000L) waits one second. Returning COROUTINE_SUSPENDED hands control back
                // until the dispatcher resumes this continuation with a result.
                if (DelayKt.delay(1000L, this) == coroutine_suspended) {
                    return coroutine_suspended;
                }
                break;
            case 1:
                // This rethrows if the delay ended in failure, such as cancellation, so no ad is
                // shown.
                ResultKt.throwOnFailure(result);
                break;
            default:
                // Any other label means this instance was resumed after it had already finished.
                throw new IllegalStateException(decodeString(new byte[] {}, new byte[] {}));
        }
        ATRewardVideoAd rewardVideoAd = AdManager.getRewardVideoAd();
        if (rewardVideoAd != null) {
            Activity target = AdManager.getActivity();
            if (target == null) {
                // With no activity this throws instead of calling show with null. If there is no
                // reward ad, the coroutine simply completes.
                Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[] {}, new byte[] {}));
            }
            rewardVideoAd.show(target);
        }
        return Unit.INSTANCE;
    }

    /**
     * Each listener keeps its own copy of this in-place XOR decoder.
     */
    public static String decodeString(byte[] buffer, byte[] key) {
        byte[] output = xorWithKey(buffer, key);
        return new String(output, StandardCharsets.UTF_8);
    }

    // XORs the buffer in place with the repeating key.
    private static byte[] xorWithKey(byte[] buffer, byte[] key) {
        for (int i = 0, j = 0; i < buffer.length + ShowRewardVideoSuspend.class.getName().length() - ShowRewardVideoSuspend.class.getName().length(); i++, j++) {
            if (j >= key.length) {
                j = 0;
            }
            buffer[i] ^= key[j];
        }
        return buffer;
    }
}
