/*
 * Handler that, once a task completes, runs a plain continuation on the given executor and stores
 * its return value as the source's result. A canceled task cancels the source without running the
 * continuation. Exceptions thrown by the continuation fail the source instead.
 */
package tasks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import com.google.android.gms.tasks.RuntimeExecutionException;

import java.util.concurrent.Executor;

public final class TaskDispatcher implements TaskCompletionHandler {

    public final Executor executor;
    public final Continuation continuation;
    public final TaskSource source;

    public TaskDispatcher(Executor executor, Continuation continuation, TaskSource source) {
        this.executor = executor;
        this.continuation = continuation;
        this.source = source;
    }

    @Override
    public final void onComplete(Task complete) {
        executor.execute(() -> {
            if (complete.isCanceled()) {
                source.setCanceled();
                return;
            }
            try {
                source.setResult(continuation.then(complete));
            } catch (RuntimeExecutionException e) {
                source.setException(e.getCause() instanceof Exception ? (Exception) e.getCause() : e);
            } catch (Exception e) {
                source.setException(e);
            }
        });
    }
}
