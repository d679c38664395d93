/*
 * Counts the outcomes of a fixed number of tasks and settles one task source once all of them have
 * reported. Each callback bumps its own counter under the lock and then checks completion, so the
 * final check sees a consistent total. On settling, any failure takes priority over cancellation,
 * and cancellation over success.
 */
package tasks;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.concurrent.ExecutionException;

import javax.annotation.concurrent.GuardedBy;

public final class WhenAllCounter<T> implements OnSuccessListener, OnFailureListener, OnCanceledListener {

    @GuardedBy("mLock")
    public int cancelCount;
    @GuardedBy("mLock")
    public boolean cancelled;
    public final Object lock = new Object();
    @GuardedBy("mLock")
    public int failureCount;
    @GuardedBy("mLock")
    public Exception lastException;
    public final int totalCount;
    public final TaskSource source;
    @GuardedBy("mLock")
    public int successCount;

    public WhenAllCounter(int totalCount, TaskSource source) {
        this.totalCount = totalCount;
        this.source = source;
    }

    // Settles the source once every underlying task has reported back.
    @GuardedBy("mLock")
    public final void checkCompletion() {
        // Example: with totalCount 3, two successes and one failure make the sum 3, so the source
        // fails with the message "1 out of 3 underlying tasks failed". With totalCount 0 no
        // callback arrives, so nothing here ever runs.
        if (successCount + failureCount + cancelCount == totalCount) {
            Exception exc = lastException;
            TaskSource source = this.source;
            if (exc != null) {
                source.setException(new ExecutionException(failureCount + " out of " + totalCount + " underlying tasks failed", lastException));
            } else if (cancelled) {
                source.setCanceled();
            } else {
                source.setResult(null);
            }
        }
    }


    @Override
    public final void onCanceled() {
        synchronized (lock) {
            cancelCount++;
            cancelled = true;
            checkCompletion();
        }
    }


    @Override
    public final void onFailure(Exception exc) {
        synchronized (lock) {
            failureCount++;
            // Only the most recent exception is kept as the cause; earlier ones are overwritten.
            lastException = exc;
            checkCompletion();
        }
    }


    @Override
    public final void onSuccess(Object obj) {
        synchronized (lock) {
            successCount++;
            checkCompletion();
        }
    }
}
