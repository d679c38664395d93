package lottie;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The project's copy of the part of Lottie's task that DatabaseSeedTask (code 4) runs: once the
 * result is set, its value goes to the success listeners or its exception to the failure listeners.
 */
public class LottieTask<T>
{

    /**
     * volatile, so a result set on one thread is seen by others without locking.
     */
    public volatile LottieResult<T> result;
    /**
     * LinkedHashSet: listeners are told in the order they were added, and a listener added twice
     * is told once.
     */
    public final Set<LottieListener<T>> successListeners = new LinkedHashSet<>();
    public final Set<LottieListener<Throwable>> failureListeners = new LinkedHashSet<>();

    /**
     * synchronized, so one notification does not interleave with another on the same task.
     */
    public synchronized void notifySuccessListeners(T value)
    {
        // A copy, so a listener may remove itself while being told.
        for(LottieListener<T> listener : new ArrayList<>(successListeners))
            listener.onResult(value);
    }
}
