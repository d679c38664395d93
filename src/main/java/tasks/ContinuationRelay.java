package tasks;

import java.util.concurrent.Executor;

/**
 * Applies a continuation function on the executor and relays the resulting outcome into source.
 */
public final class ContinuationRelay<TResult, TContinuationResult> implements SuccessListener<TContinuationResult>, FailureListener, CancelListener, TaskCompletionHandler {

    public final Executor executor;
    public final ContinuationFunction continuation;
    public final TaskSource source;

    public ContinuationRelay(Executor executor, ContinuationFunction function, TaskSource source) {
        this.executor = executor;
        this.continuation = function;
        this.source = source;
    }

    @Override
    public final void onComplete(Task task) {
        // The runnable gets this relay and the completed task; its callbacks then complete source.
        callbacks.ContinuationFunctionRunnable runnable = new callbacks.ContinuationFunctionRunnable(this, task, 5);
        executor.execute(runnable);
    }


    @Override
    public final void onCanceled() {
        // Cancel, failure and success each settle source once, mirroring the continuation's
        // outcome.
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
