package tasks;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

import handlers.VarianteClickHandler;

/**
 * Delivers only failures: a task that neither succeeded nor was cancelled.
 */
public final class ExceptionDispatcher implements TaskCompletionHandler {

    public final Object lock = new Object();
    public final Executor executor;
    @Nullable
    @GuardedBy("mLock")
    public final FailureListener failureListener;

    public ExceptionDispatcher(Executor executor, FailureListener failureListener) {
        this.executor = executor;
        this.failureListener = failureListener;
    }

    @Override
    public final void onComplete(Task task) {
        // Cancelled tasks count as unsuccessful, so they are excluded explicitly here.
        if (!task.isSuccessful() && !task.isCanceled()) {
            synchronized (lock) {
                if (failureListener == null) {
                    return;
                }
            }
            executor.execute(new VarianteClickHandler(1, this, task));
        }
    }
}
