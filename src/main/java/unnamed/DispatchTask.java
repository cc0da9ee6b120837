package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * 运行时把 Unit 交给 queue 在 owner 上处理的任务
 */
public final class DispatchTask implements Runnable {

    public final TaskDispatcher owner;
    public final ResumableContinuation<Unit> queue;

    public DispatchTask(@NotNull TaskDispatcher owner, @NotNull ResumableContinuation<? super Unit> queue) {
        this.owner = owner;
        this.queue = (ResumableContinuation<Unit>) queue;
    }

    @Override
    public void run() {
        queue.resumeUndispatched(this.owner, Unit.INSTANCE);
    }
}
