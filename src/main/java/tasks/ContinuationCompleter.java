/*
 * Chains a continuation that itself returns a task. When the first task completes, the
 * continuation runs on the given executor with that task. The task it returns is then watched, and
 * its success, failure or cancellation settles the shared task source. The same object serves as
 * the completion handler for the first task and as the three outcome listeners for the returned
 * one. An exception thrown by the continuation fails the source directly.
 */
package tasks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import com.google.android.gms.tasks.RuntimeExecutionException;

import java.util.concurrent.Executor;

import concurrent.DirectExecutor;

public final class ContinuationCompleter<TResult, TContinuationResult> implements OnSuccessListener<TContinuationResult>, OnFailureListener, OnCanceledListener, TaskCompletionHandler {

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
        executor.execute(() -> {
            Task next;
            try {
                next = (Task) continuation.then(task);
            } catch (RuntimeExecutionException e) {
                source.setException(e.getCause() instanceof Exception ? (Exception) e.getCause() : e);
                return;
            } catch (Exception e) {
                source.setException(e);
                return;
            }
            // A null task cannot be listened to, so it is reported as a failure instead.
            if (next == null) {
                onFailure(new NullPointerException("Continuation returned null"));
                return;
            }
            // Registering all three listeners makes whichever outcome the returned task reaches
            // copy straight into the source.
            next.addOnSuccessListener(DirectExecutor.INSTANCE, this);
            next.addOnFailureListener(DirectExecutor.INSTANCE, this);
            next.addOnCanceledListener(DirectExecutor.INSTANCE, this);
        });
    }


    @Override
    public final void onCanceled() {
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
