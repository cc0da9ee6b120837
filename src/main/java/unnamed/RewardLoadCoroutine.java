package unnamed;

import java.nio.charset.StandardCharsets;

final class RewardLoadCoroutine extends CoroutineBase implements BiFunction<CoroutineScope, Continuation<? super Unit>, Object> {
    final String placementId;
    int label;

    public RewardLoadCoroutine(String placementId, Continuation<? super RewardLoadCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.placementId = placementId;
    }

    public static String decodeXorString(byte[] data, byte[] key) {
        byte[] decoded = xorBytes(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLength = data.length;
        int keyLength = key.length;
        int keyIndex = 0;
        int index = 0;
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

    @Override // unnamed.CoroutineBase
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RewardLoadCoroutine(placementId, (Continuation) continuation);
    }

    @Override // unnamed.BiFunction
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((RewardLoadCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // unnamed.CoroutineBase
    public final Object invokeSuspend(Object result) {
        CoroutineIntrinsics.getCoroutineSuspended();
        if (label != 0) {
            throw new IllegalStateException(decodeXorString(new byte[]{}, new byte[]{}));
        }
        ResultUnwrapper.throwOnFailure(result);
        AdLoader.callLoadRewardVideo(AdLoader.INSTANCE, placementId);
        return Unit.INSTANCE;
    }
}
