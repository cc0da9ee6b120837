package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Job;
import androidx.annotation.Nullable;
import org.jetbrains.annotations.NotNull;

public final class ResumeOnCompletion extends JobNode<Job> {
    public final Continuation<Unit> continuation;

    public ResumeOnCompletion(@NotNull final Job job,
                              @NotNull final Continuation<? super Unit> continuation) {
        super(job);
        this.continuation = (Continuation<Unit>) continuation;
    }

    @Override
    public Object invoke(Object o) {
        onCompletion((Throwable) o);
        return Unit.INSTANCE;
    }

    /**
     * Resumes the continuation with {@link Unit} when the job completes.
     *
     * @param cause The exception the job completed with, or null.
     */
    @Override
    public void onCompletion(@Nullable final Throwable cause) {
        this.continuation.resumeWith(
                Unit.INSTANCE);
    }

    /**
     * Returns "ResumeOnCompletion[" followed by the continuation and "]".
     */
    @Override
    @NotNull
    public String toString() {
        return "ResumeOnCompletion[" + this.continuation + "]";
    }
}
