/*
 * Chains a success continuation. When the first task completes, its result is read and passed to
 * the continuation on the given executor. The task the continuation returns settles the shared
 * task source through this object's three outcome listeners. Any exception from reading the result
 * or running the continuation settles the source instead.
 */
package tasks;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

import com.google.android.gms.tasks.RuntimeExecutionException;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

import concurrent.DirectExecutor;

public final class ContinuationRelay<TResult, TContinuationResult> implements OnSuccessListener<TContinuationResult>, OnFailureListener, OnCanceledListener, TaskCompletionHandler {

    public final Executor executor;
    public final SuccessContinuation continuation;
    public final TaskSource source;

    public ContinuationRelay(Executor executor, SuccessContinuation function, TaskSource source) {
        this.executor = executor;
        this.continuation = function;
        this.source = source;
    }

    @Override
    public final void onComplete(Task task) {
        executor.execute(() -> {
            Task next;
            try {
                next = continuation.then(task.getResult());
            } catch (RuntimeExecutionException e) {
                onFailure(e.getCause() instanceof Exception ? (Exception) e.getCause() : e);
                return;
            } catch (CancellationException e) {
                onCanceled();
                return;
            } catch (Exception e) {
                onFailure(e);
                return;
            }
            // A null task cannot be listened to, so it is reported as a failure.
            if (next == null) {
                onFailure(new NullPointerException("Continuation returned null"));
                return;
            }
            // From here the returned task's outcome, whichever it is, is copied into the source.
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
