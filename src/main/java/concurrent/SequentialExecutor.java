/*
 * Runs submitted tasks one at a time, in submission order, on a delegate executor by posting one
 * shared worker that drains a queue. The execute method adds tasks under the queue lock and posts
 * the worker unless the state already shows a drain running or queued. The runState and runCount
 * fields, guarded by the queue monitor, let the submitting thread and the worker agree on who
 * drains. The worker takes tasks under the lock but runs them outside it, and restores the
 * thread's interrupt flag when it stops.
 */
package concurrent;

import androidx.camera.core.Logger;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class SequentialExecutor implements Executor {

    public final Executor delegate;
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();

    public final QueueWorker workerTask = new QueueWorker();

    private static final int IDLE = 1;
    private static final int QUEUING = 2;
    private static final int QUEUED = 3;
    private static final int RUNNING = 4;
    public int runState = IDLE;

    public long runCount = 0;

    public SequentialExecutor(Executor delegate) {
        // Calling getClass throws NullPointerException on a null delegate, so construction fails
        // early.
        delegate.getClass();
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable task) {
        task.getClass();
        long oldRunCount;
        Runnable submitted;
        synchronized (queue) {
            // A running or already posted worker will poll this task, so no new post is needed.
            if (runState == RUNNING || runState == QUEUED) {
                queue.add(task);
                return;
            }
            // Snapshot of the drain count, used after posting to tell whether the worker has
            // already started.
            oldRunCount = runCount;
            queue.add(submitted = new RunnableWrapper(task));
            runState = QUEUING;
        }

        boolean hasReachedRunning;
        try {
            delegate.execute(workerTask);
        } catch (RuntimeException | Error t) {
            synchronized (queue) {
                // The task is withdrawn only if no worker has claimed the queue; a rejection is
                // swallowed only when a worker already took the task, e.g. a drain that started
                // and emptied the queue before the delegate threw.
                boolean removed = (runState == IDLE || runState == QUEUING) && queue.removeLastOccurrence(submitted);
                if (!(t instanceof RejectedExecutionException) || removed) {
                    throw t;
                }
                return;
            }
        }
        // Any state other than QUEUING means the worker already advanced it, so there is nothing
        // to record.
        hasReachedRunning = runState != QUEUING;
        if (hasReachedRunning) {
            return;
        }
        synchronized (queue) {
            // If the worker ran and went back to IDLE, runCount has grown and the state stays
            // IDLE, so the next execute posts a fresh worker.
            if (runCount == oldRunCount && runState == QUEUING) {
                runState = QUEUED;
            }
        }
    }

    public static final class RunnableWrapper implements Runnable {
        public final Runnable runnable;

        public RunnableWrapper(Runnable runnable) {
            this.runnable = runnable;
        }

        @Override
        public final void run() {
            runnable.run();
        }
    }

    public final class QueueWorker implements Runnable {
        @Override
        public final void run() {
            try {
                drainQueue();
            } catch (Error e) {
                synchronized (queue) {
                    // Reset to IDLE so later execute calls post a new worker instead of queueing
                    // behind a dead one.
                    runState = IDLE;
                }
                throw e;
            }
        }

        public final void drainQueue() {
            boolean iterationRequiresCurrentThreadReinterrupt = false;
            boolean hasSetRunning = false;
            try {
                while (true) {
                    Runnable task;
                    synchronized (queue) {
                        if (!hasSetRunning) {
                            // Another worker is already draining, so this duplicate post exits
                            // without touching the queue.
                            if (runState == RUNNING) {
                                return;
                            }
                            runCount++;
                            runState = RUNNING;
                            hasSetRunning = true;
                        }
                        task = queue.poll();
                        if (task == null) {
                            // Setting IDLE under the same lock as the empty poll lets a concurrent
                            // execute see IDLE and post again.
                            runState = IDLE;
                            return;
                        }
                    }
                    // Clears the interrupt before each task so it does not reach the next one; it
                    // is restored in the finally block.
                    iterationRequiresCurrentThreadReinterrupt |= Thread.interrupted();
                    /*
                     * Run outside the lock; a failing task is logged and the next one still runs.
                     */
                    try {
                        task.run();
                    } catch (RuntimeException t) {
                        Logger.e("SequentialExecutor", "Exception while executing runnable " + task, t);
                        continue;
                    }
                }
            } finally {
                if (iterationRequiresCurrentThreadReinterrupt) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }
}
