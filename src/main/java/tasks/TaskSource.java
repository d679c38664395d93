package tasks;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Executor;

/**
 * The settable task the dispatchers of this package complete: a TaskCompletionSource that can also
 * be cancelled (through its own cancellation token) and asked whether its task has settled.
 */
public class TaskSource<TResult> extends TaskCompletionSource<TResult> {

    private final CancellationTokenSource cancellation;

    public TaskSource() {
        // The token source is built here and passed in, because Java cannot create it before
        // super() and still keep a reference.
        this(new CancellationTokenSource());
    }

    private TaskSource(CancellationTokenSource cancellation) {
        super(cancellation.getToken());
        this.cancellation = cancellation;
    }

    /** Cancels the task unless it has already settled. */
    public void setCanceled() {
        // The task is cancelled through its own token; a task that has already settled keeps its
        // result.
        cancellation.cancel();
    }

    public boolean isComplete() {
        return getTask().isComplete();
    }

    /**
     * The listener runs on the given executor and only on success, never on cancellation or
     * failure.
     */
    public void addOnSuccessListener(Executor executor, OnSuccessListener<? super TResult> listener) {
        getTask().addOnSuccessListener(executor, listener);
    }
}
