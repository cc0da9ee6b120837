/*
 * Coroutine body for a background upload. invoke makes a fresh instance through create and runs
 * invokeSuspend with Unit, which checks the label, rethrows a failed result and calls
 * AdReporter.uploadDeviceInfo. The body has no suspension point, so it finishes in one step.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * After a fetched id is stored, uploads the device's information again.
 */
final class DeviceInfoSyncTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    int label;

    DeviceInfoSyncTask(Continuation<? super DeviceInfoSyncTask> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DeviceInfoSyncTask((Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((DeviceInfoSyncTask) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Only a fresh instance, with label 0, may run; any other state means a resume arrived
        // outside this one-step flow.
        if (this.label != 0) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        ResultKt.throwOnFailure(result);
        AdReporter.uploadDeviceInfo();
        return Unit.INSTANCE;
    }
}
