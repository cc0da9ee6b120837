package unnamed;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Job;

/**
 * A completion handler bound to a job: registered with {@code job.invokeOnCompletion(node)}, it gets
 * {@link #onCompletion} with the cause the job completed with, or null.
 */
public abstract class JobNode<J extends Job> implements Function1 {
    public final J job;

    public JobNode(J job) {
        this.job = job;
    }

    public abstract void onCompletion(Throwable cause);
}
