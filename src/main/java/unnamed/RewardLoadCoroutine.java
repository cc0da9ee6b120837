/*
 * Coroutine body that, when launched from AdLoadCoroutine for ad type 1, passes its placement id
 * to AdLoader, which creates and loads a rewarded video. It finishes in one step without
 * suspending, and each instance made by create keeps the same placement id.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.nio.charset.StandardCharsets;

final class RewardLoadCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Set at construction; AdLoader stores it as the rewarded placement.
     */
    final String placementId;
    /**
     * Only 0 is valid on entry; any other value throws IllegalStateException.
     */
    int label;

    public RewardLoadCoroutine(String placementId, Continuation<? super RewardLoadCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.placementId = placementId;
    }

    public static String decodeXorString(byte[] data, byte[] key) {
        byte[] decoded = xorBytes(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    /**
     * Overwrites data byte by byte with data XOR key, cycling through the key; for example 4 bytes
     * with a 3-byte key use key indexes 0,1,2,0.
     */
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLength = data.length;
        int keyLength = key.length;
        int keyIndex = 0;
        int index = 0;
        // The added and subtracted name lengths cancel, leaving data.length as the bound.
        while (index < dataLength + RewardLoadCoroutine.class.getName().length() - RewardLoadCoroutine.class.getName().length()) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            data[index] = (byte) (data[index] ^ key[keyIndex]);
            index++;
            keyIndex++;
        }
        return data;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Only the placement id is copied; the scope value is not stored.
        return (Continuation<Unit>) (Continuation) new RewardLoadCoroutine(placementId, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((RewardLoadCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (label != 0) {
            throw new IllegalStateException(decodeXorString(new byte[]{}, new byte[]{}));
        }
        // Resumption with a failure result is rethrown here, so no load is requested.
        ResultKt.throwOnFailure(result);
        // The load request runs in the scope inherited from AdLoadCoroutine, on the IO dispatcher
        // when started through AdLoader.loadAds.
        AdLoader.callLoadRewardVideo(AdLoader.INSTANCE, placementId);
        return Unit.INSTANCE;
    }
}
