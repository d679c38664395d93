/*
 * Cancellation token whose state comes from an internal task source: cancellation counts as
 * requested once that source completes in any way, and registered listeners run when the source
 * completes successfully.
 */
package tasks;

import java.util.concurrent.Executor;

import concurrent.DirectExecutor;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.OnTokenCanceledListener;

public final class CompletionCancellationToken extends CancellationToken {

    public final TaskSource source = new TaskSource();

    @Override
    public final boolean isCancellationRequested() {
        return source.isComplete();
    }

    @Override
    public final CompletionCancellationToken onCanceledRequested(OnTokenCanceledListener listener) {
        // Each listener is wrapped so the source's success callback reaches it as a cancellation
        // callback.
        CancelForwarder cancelForwarder = new CancelForwarder(listener);
        Executor executor = DirectExecutor.INSTANCE;
        source.addOnSuccessListener(executor, cancelForwarder);
        // Returns itself so registrations can be chained.
        return this;
    }
}
