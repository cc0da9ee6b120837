package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineDispatcher;
import org.jetbrains.annotations.NotNull;

/**
 * 运行时把 Unit 交给 queue 在 owner 上处理的任务
 */
public final class DispatchTask implements Runnable {

    public final CoroutineDispatcher owner;
    public final CancellableContinuation<Unit> queue;

    public DispatchTask(@NotNull CoroutineDispatcher owner, @NotNull CancellableContinuation<? super Unit> queue) {
        this.owner = owner;
        this.queue = (CancellableContinuation<Unit>) queue;
    }

    @Override
    public void run() {
        queue.resumeUndispatched(this.owner, Unit.INSTANCE);
    }
}
