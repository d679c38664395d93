package concurrent;

import java.util.concurrent.Executor;

/** An executor that runs each task in the thread that invokes {@link #execute execute}. */
public final class DirectExecutor implements Executor {
    public static volatile DirectExecutor INSTANCE = new DirectExecutor();

    @Override
    public final void execute(Runnable runnable) {
        // Exceptions from the task propagate straight to the caller of execute.
        runnable.run();
    }
}
