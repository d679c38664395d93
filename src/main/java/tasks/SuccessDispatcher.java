/*
 * Handler that, when a completed task succeeded, passes its result to the stored success listener
 * on the given executor; failed and canceled tasks are ignored.
 */
package tasks;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

public final class SuccessDispatcher implements TaskCompletionHandler {

    public final Object lock = new Object();
    public final Executor executor;
    @Nullable
    @GuardedBy("mLock")
    public final OnSuccessListener successListener;

    public SuccessDispatcher(Executor executor, OnSuccessListener successListener) {
        this.executor = executor;
        this.successListener = successListener;
    }

    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            // Nothing is scheduled when no listener is held.
            synchronized (lock) {
                if (successListener == null) {
                    return;
                }
            }
            executor.execute(() -> {
                synchronized (lock) {
                    if (successListener != null) {
                        // The result is read only on the success path, so reading it yields a
                        // value rather than an exception.
                        successListener.onSuccess(task.getResult());
                    }
                }
            });
        }
    }
}
