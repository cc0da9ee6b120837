/*
 * Exercises small coroutine helpers on their own. It covers a completion handler that resumes a
 * continuation, a task that resumes a suspended coroutine from another thread, a context element
 * found by its key, a bridge that wraps the scope it passes on, a two-argument function that
 * builds a Pair, and a holder whose operation must be set before it is read. A recording
 * continuation stores each result so that resumption can be checked directly.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.UninitializedPropertyAccessException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CancellableContinuationKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.internal.AtomicOp;
import org.junit.Test;

public class CoroutinePiecesTest {
    /**
     * Builds a continuation with an empty context that writes whatever it is resumed with into
     * slot 0 of the given array.
     */
    private static Continuation<Object> recorder(final Object[] resumed) {
        return new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                resumed[0] = result;
            }
        };
    }

    @Test
    public void resumeOnCompletionResumesWhenTheJobEnds() {
        Object[] resumed = new Object[1];
        CompletableJob job = JobKt.Job(null);
        // The handler is attached to a job that has not finished, so nothing has resumed yet.
        job.invokeOnCompletion(new ResumeOnCompletion(job, recorder(resumed)));
        assertNull(resumed[0]);
        // Completing the job runs the handler, which resumes the continuation with Unit.
        job.complete();
        assertSame(Unit.INSTANCE, resumed[0]);
    }

    @Test(timeout = 20000)
    public void dispatchTaskResumesTheWaitingCoroutine() throws Exception {
        // runBlocking stays suspended until the DispatchTask, started on a new thread with the
        // unconfined dispatcher, resumes the continuation. The timeout ends the test if that
        // resume never happens.
        Object result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                CancellableContinuationKt.suspendCancellableCoroutine(c -> {
                    new Thread(new DispatchTask(Dispatchers.getUnconfined(), c)).start();
                    return Unit.INSTANCE;
                }, cont));
        assertSame(Unit.INSTANCE, result);
    }

    @Test
    public void flaggedElementIsFoundInAContextByItsKey() {
        FlaggedElement element = new FlaggedElement();
        // Adding the element to a context that holds only the dispatcher gives a two-element
        // context.
        CoroutineContext context = Dispatchers.getUnconfined().plus(element);
        assertSame(element, context.get(FlaggedElement.DEFAULT));
        assertNull(EmptyCoroutineContext.INSTANCE.get(FlaggedElement.DEFAULT));
        // Removing the element by its key leaves exactly the dispatcher.
        assertSame(Dispatchers.getUnconfined(), context.minusKey(FlaggedElement.DEFAULT));
    }

    @Test
    public void suspendBridgeHandsOnItsScopeBoundToItself() {
        Scope[] seen = new Scope[1];
        // The source stores the scope it is run with, so the test can inspect what the bridge
        // passed to it.
        Suspendable source = (scope, c) -> {
            seen[0] = scope;
            return Unit.INSTANCE;
        };
        Scope downstream = new Scope() {
        };
        SuspendBridge bridge = new SuspendBridge(source, DelegatingBiFunction.INSTANCE);
        assertSame(Unit.INSTANCE, bridge.execute(downstream, recorder(new Object[1])));
        // The scope the source received is a SuspendBridgeCall that holds both the downstream
        // scope and the bridge itself.
        SuspendBridgeCall call = (SuspendBridgeCall) seen[0];
        assertSame(downstream, call.scope);
        assertSame(bridge, call.bridge);
    }

    @Test
    public void delegatingBiFunctionPairsItsArguments() {
        assertEquals(new Pair<>("a", 1), DelegatingBiFunction.INSTANCE.invoke("a", 1));
        // The function reports an arity of 2, matching its two parameters.
        assertEquals(2, DelegatingBiFunction.INSTANCE.getArity());
    }

    @Test
    public void atomicOpMustBeSetBeforeItIsRead() {
        // A bare holder that overrides only the two abstract methods and never sets its operation.
        AtomicOpHolder holder = new AtomicOpHolder() {
            @Override
            public void applyResult(AtomicOp<?> operation, Object result) {
            }

            @Override
            public Object execute(AtomicOp<?> operation) {
                return null;
            }
        };
        try {
            // Reading the operation before it has been set throws
            // UninitializedPropertyAccessException instead of returning null.
            holder.getAtomicOp();
            fail();
        } catch (UninitializedPropertyAccessException expected) {
        }
    }
}
