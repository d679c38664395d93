package app.camera.internal;

import java.util.HashSet;
import java.util.Set;

/**
 * The project's copy of the part of a CameraX use case that DatabaseSeedTask (code 0) runs: telling
 * whoever watches the use case that its session was reset, so the camera sets it up again.
 */
public class ImageUseCase
{

    /** Told when a use case is reset. */
    public interface StateChangeCallback
    {
        void onUseCaseReset(ImageUseCase useCase);
    }

    /**
     * The callbacks are kept in a HashSet, so adding one twice registers it once. The call order
     * is not fixed.
     */
    public final Set<StateChangeCallback> stateChangeCallbacks = new HashSet<>();

    public void notifyReset()
    {
        for(StateChangeCallback callback : stateChangeCallbacks)
            callback.onUseCaseReset(this);
    }
}
