package processing;

import java.util.ArrayList;
import java.util.List;

/**
 * The project's copy of the part of CameraX's surface edge that DatabaseSeedTask (codes 1 and 2) uses:
 * an edge between two camera nodes that can be invalidated (its listeners set up a new surface) or
 * closed for good.
 */
public class StreamEdge
{

    public boolean closed;
    public final List<Runnable> onInvalidatedListeners = new ArrayList<>();

    /** Tells the listeners that the current surface is no longer valid. */
    public void invalidate()
    {
        // Listeners run in order on the calling thread; adding one while this loop runs throws
        // ConcurrentModificationException.
        for(Runnable listener : onInvalidatedListeners)
            listener.run();
    }

    public void close()
    {
        // Only sets the flag: invalidate still runs the listeners after close.
        closed = true;
    }
}
