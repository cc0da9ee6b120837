/*
 * Coroutine body started by AdLoader.loadAds on the IO dispatcher. It initializes the ad SDK with
 * the application context, reads the current id from CounterStore and resolves a placement id for
 * that id. It then launches a child coroutine in the same scope that loads either a rewarded video
 * or an interstitial. The child coroutines call back into AdLoader, which keeps the ad object and
 * placement id in static fields. Within this class the XOR helper is used only to build exception
 * text.
 */
package unnamed;

import com.zenbetix.fwcjngjvey.init.App;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import java.nio.charset.StandardCharsets;

final class AdLoadCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Holds the CoroutineScope passed to create; invokeSuspend launches the child load in it, so
     * create has to run before invokeSuspend.
     */
    private Object scope;
    /**
     * This body never suspends, so the only valid value on entry is 0; any other value makes
     * invokeSuspend throw.
     */
    int label;

    public AdLoadCoroutine(Continuation<? super AdLoadCoroutine> continuation) {
        super(2, (Continuation) continuation);
    }

    /**
     * Returns the XORed bytes read as UTF-8; the input array itself is overwritten and returned by
     * xorBytes.
     */
    public static String decodeXorString(byte[] data, byte[] key) {
        byte[] decoded = xorBytes(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLength = data.length;
        int keyLength = key.length;
        int keyIndex = 0;
        int index = 0;
        // The class-name terms cancel, so the loop visits each index of data once and wraps the
        // key index to 0 at the key length; for example 5 data bytes with a 2-byte key use key
        // indexes 0,1,0,1,0.
        while (index < dataLength + AdLoadCoroutine.class.getName().length() - AdLoadCoroutine.class.getName().length()) {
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
        // A new instance is made for each launch, so each coroutine keeps its own scope field.
        AdLoadCoroutine adLoadCoroutine = new AdLoadCoroutine((Continuation) continuation);
        adLoadCoroutine.scope = value;
        return (Continuation<Unit>) (Continuation) adLoadCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Binds a new instance to the given scope, then runs its body at once with Unit as the
        // initial result.
        return ((AdLoadCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (label != 0) {
            throw new IllegalStateException(decodeXorString(new byte[]{}, new byte[]{}));
        }
        // Rethrows if the coroutine was resumed with a failure result, before any SDK work starts.
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        App.Companion companion = App.companion;
        // SDK setup happens before the placement is resolved and before any load is launched.
        AdSdkInitializer.init(companion.getContext());
        CounterStore adConfig = CounterStore.INSTANCE;
        int adType = adConfig.getCurrentId();
        // The same id picks the branch below; for example id 1 resolves a placement for 1 and
        // loads a rewarded video with it.
        String placementId = adConfig.resolveSource(companion.getContext(), adType);
        // Ad type 1 loads a rewarded video, any other type an interstitial
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                adType == 1 ? new RewardLoadCoroutine(placementId, null)
                : new InterstitialLoadCoroutine(placementId, null));
        // Returns without waiting; the child load runs on its own in the inherited scope.
        return Unit.INSTANCE;
    }
}
