/*
 * Handler that hands the exception of a task that ended neither successfully nor canceled, meaning
 * it failed, to the stored failure listener on the given executor.
 */
package tasks;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

public final class ExceptionDispatcher implements TaskCompletionHandler {

    public final Object lock = new Object();
    public final Executor executor;
    @Nullable
    @GuardedBy("mLock")
    public final OnFailureListener failureListener;

    public ExceptionDispatcher(Executor executor, OnFailureListener failureListener) {
        this.executor = executor;
        this.failureListener = failureListener;
    }

    @Override
    public final void onComplete(Task task) {
        // Cancellation is excluded, so a canceled task never reaches the failure listener.
        if (!task.isSuccessful() && !task.isCanceled()) {
            synchronized (lock) {
                if (failureListener == null) {
                    return;
                }
            }
            // The null check repeats inside the lock on the executor thread, and the exception is
            // read there from the already completed task.
            executor.execute(() -> {
                synchronized (lock) {
                    if (failureListener != null) {
                        failureListener.onFailure(task.getException());
                    }
                }
            });
        }
    }
}
