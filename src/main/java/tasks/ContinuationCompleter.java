package tasks;

import java.util.concurrent.Executor;

/**
 * Runs a continuation on the executor, then copies the outcome of the task it yields into source.
 */
public final class ContinuationCompleter<TResult, TContinuationResult> implements SuccessListener<TContinuationResult>, FailureListener, CancelListener, TaskCompletionHandler {

    public final Executor executor;
    public final Continuation continuation;
    public final TaskSource source;

    public ContinuationCompleter(Executor executor, Continuation continuation, TaskSource source) {
        this.executor = executor;
        this.continuation = continuation;
        this.source = source;
    }

    @Override
    public final void onComplete(Task task) {
        // The runnable receives this object, so it can register it as the success, failure and
        // cancel listener.
        handlers.ContinuationTaskRunnable runnable = new handlers.ContinuationTaskRunnable(this, task);
        executor.execute(runnable);
    }


    @Override
    public final void onCanceled() {
        // Each callback settles source exactly once, mirroring the continuation task's state.
        source.setCanceled();
    }


    @Override
    public final void onFailure(Exception exc) {
        source.setException(exc);
    }


    @Override
    public final void onSuccess(TContinuationResult obj) {
        source.setResult(obj);
    }
}
