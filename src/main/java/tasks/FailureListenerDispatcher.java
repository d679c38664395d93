/*
 * Handler that passes every completed task, whatever its outcome, to the stored completion
 * listener on the given executor, with no filtering on success, failure or cancellation.
 */
package tasks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

public final class FailureListenerDispatcher implements TaskCompletionHandler {

    public final Object lock = new Object();
    public final Executor executor;
    @Nullable
    @GuardedBy("mLock")
    public final OnCompleteListener failureListener;

    public FailureListenerDispatcher(Executor executor, OnCompleteListener failureListener) {
        this.executor = executor;
        this.failureListener = failureListener;
    }

    @Override
    public final void onComplete(Task task) {
        synchronized (lock) {
            if (failureListener == null) {
                return;
            }
        }
        // The listener is called while holding the lock, so deliveries through this object run one
        // at a time even on a multi-threaded executor.
        executor.execute(() -> {
            synchronized (lock) {
                if (failureListener != null) {
                    failureListener.onComplete(task);
                }
            }
        });
    }
}
