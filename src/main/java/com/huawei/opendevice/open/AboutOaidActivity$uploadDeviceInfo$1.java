package com.huawei.opendevice.open;

import java.nio.charset.StandardCharsets;

import unnamed.AdReporter;
import unnamed.Continuation;
import unnamed.CoroutineBase;
import unnamed.CoroutineIntrinsics;
import unnamed.CoroutineScope;
import unnamed.Function2;
import unnamed.NonNull2;
import unnamed.Nullable2;
import unnamed.ResultHolder;
import unnamed.Unit;

final class AboutOaidActivity$uploadDeviceInfo$1 extends CoroutineBase
        implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public int label;

    @Override
    @Nullable2
    public final Object invoke(@NonNull2 CoroutineScope scope,
            @Nullable2 Continuation<? super Unit> continuation) {
        return ((AboutOaidActivity$uploadDeviceInfo$1) (Object) create(scope, continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    public AboutOaidActivity$uploadDeviceInfo$1(Continuation<? super AboutOaidActivity$uploadDeviceInfo$1> continuation) {
        super(2, (Continuation) continuation);
    }

    // XORs data in place with the key, repeating the key as needed
    public static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLength = data.length;
        int keyLength = key.length;
        int keyIndex = 0;
        for (int index = 0; index < dataLength + AboutOaidActivity$uploadDeviceInfo$1.class.getName().length() - AboutOaidActivity$uploadDeviceInfo$1.class.getName().length(); index++) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            data[index] = (byte) (data[index] ^ key[keyIndex]);
            keyIndex++;
        }
        return data;
    }

    public static String decryptString(byte[] data, byte[] key) {
        return new String(xorBytes(data, key), StandardCharsets.UTF_8);
    }

    @Override
    @NonNull2
    public final Continuation<Unit> create(@Nullable2 Object value,
            @NonNull2 Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AboutOaidActivity$uploadDeviceInfo$1(
                (Continuation) continuation);
    }

    @Override
    @Nullable2
    public final Object invokeSuspend(@NonNull2 Object object) {
        CoroutineIntrinsics.getCoroutineSuspended();
        if ((this.label == 0 ? 1 : null) == null) {
            throw new IllegalStateException(
                    decryptString(new byte[]{}, new byte[]{}));
        }
        ResultHolder.throwOnFailure(object);
        AdReporter.uploadDeviceInfo();
        return Unit.INSTANCE;
    }
}
