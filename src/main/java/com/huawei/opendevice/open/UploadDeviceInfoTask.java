/*
 * Runs the device-information upload as a Kotlin coroutine body, and carries a byte-XOR helper for
 * strings. A caller invokes it with a scope. invoke builds a fresh instance through create and
 * runs invokeSuspend on it with Unit. That call checks the state label, rethrows any failure
 * carried by the result and calls AdReporter.uploadDeviceInfo. The body has no suspension point,
 * so it finishes in one step and returns Unit.
 */
package com.huawei.opendevice.open;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import java.nio.charset.StandardCharsets;

import unnamed.AdReporter;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

final class UploadDeviceInfoTask extends SuspendLambda
        implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Resume state of the coroutine; the body accepts only 0, which is the value of every fresh
     * instance.
     */
    public int label;

    @Override
    @Nullable
    public final Object invoke(@NotNull CoroutineScope scope,
            @Nullable Continuation<? super Unit> continuation) {
        return ((UploadDeviceInfoTask) (Object) create(scope, continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    public UploadDeviceInfoTask(Continuation<? super UploadDeviceInfoTask> continuation) {
        // Arity 2 matches the two parameters of invoke: the scope and the continuation.
        super(2, (Continuation) continuation);
    }

    // XORs data in place with the key, repeating the key as needed
    public static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLength = data.length;
        int keyLength = key.length;
        int keyIndex = 0;
        // The two name lengths cancel, so the loop covers exactly data.length bytes; non-empty
        // data with an empty key throws ArrayIndexOutOfBoundsException at key[0].
        for (int index = 0; index < dataLength + UploadDeviceInfoTask.class.getName().length() - UploadDeviceInfoTask.class.getName().length(); index++) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            data[index] = (byte) (data[index] ^ key[keyIndex]);
            keyIndex++;
        }
        return data;
    }

    /**
     * Decodes the XORed bytes as UTF-8; the passed data array itself is overwritten, since
     * xorBytes works in place.
     */
    public static String decryptString(byte[] data, byte[] key) {
        return new String(xorBytes(data, key), StandardCharsets.UTF_8);
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value,
            @NotNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UploadDeviceInfoTask(
                (Continuation) continuation);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object object) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // The expression is null exactly when label is not 0, so a resumed or reused instance
        // throws IllegalStateException and does not upload.
        if ((this.label == 0 ? 1 : null) == null) {
            throw new IllegalStateException(
                    decryptString(new byte[]{}, new byte[]{}));
        }
        // Rethrows if the incoming result holds a failure, before any upload happens.
        ResultKt.throwOnFailure(object);
        AdReporter.uploadDeviceInfo();
        return Unit.INSTANCE;
    }
}
