package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineDispatcher;
import org.jetbrains.annotations.NotNull;

/**
 * 运行时把 Unit 交给 continuation 在 dispatcher 上处理的任务
 */
public final class DispatchTask implements Runnable {

    public final CoroutineDispatcher dispatcher;
    public final CancellableContinuation<Unit> continuation;

    public DispatchTask(@NotNull CoroutineDispatcher dispatcher, @NotNull CancellableContinuation<? super Unit> continuation) {
        this.dispatcher = dispatcher;
        this.continuation = (CancellableContinuation<Unit>) continuation;
    }

    @Override
    public void run() {
        continuation.resumeUndispatched(this.dispatcher, Unit.INSTANCE);
    }
}
