package tasks;

import com.google.android.gms.tasks.Task;

/**
 * Interface for something that wants to be notified of a {@link Task} completing.
 *
 * @param <TResult> The type of the result of the task.
 */
public interface TaskCompletionHandler<TResult> {
    /**
     * Notifies the listener the task has completed.
     */
    public void onComplete(Task<TResult> task);
}
