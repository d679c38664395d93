package tasks;

import java.util.concurrent.Executor;

import actions.ContinuationRunnable;

/**
 * Runs the continuation for any completed task, successful or not, on the given executor.
 */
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
        // The completed task and this dispatcher are handed to the runnable; the continuation runs
        // there, not on the completing thread.
        ContinuationRunnable runnable = new ContinuationRunnable(2, this, complete);
        executor.execute(runnable);
    }
}
