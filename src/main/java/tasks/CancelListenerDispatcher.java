/*
 * Handler that, when a completed task turns out canceled, runs the stored cancel listener on the
 * given executor; successful and failed tasks are ignored. The listener is checked for null under
 * the lock before anything is scheduled, and again inside the scheduled work.
 */
package tasks;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

public final class CancelListenerDispatcher implements TaskCompletionHandler {

    public final Object lock = new Object();
    public final Executor executor;
    @Nullable
    @GuardedBy("mLock")
    public final OnCanceledListener cancelListener;

    public CancelListenerDispatcher(Executor executor, OnCanceledListener cancelListener) {
        this.executor = executor;
        this.cancelListener = cancelListener;
    }

    @Override
    public final void onComplete(Task task) {
        if (task.isCanceled()) {
            synchronized (lock) {
                if (cancelListener == null) {
                    return;
                }
            }
            // The listener is called while holding the lock, so calls through this object are
            // serialized with the null checks and with each other.
            executor.execute(() -> {
                synchronized (lock) {
                    if (cancelListener != null) {
                        cancelListener.onCanceled();
                    }
                }
            });
        }
    }
}
