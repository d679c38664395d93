/*
 * Reacts to a session-setup ready event by rebuilding the owning image use case's pipeline from
 * its current config and attached stream spec, then notifying a reset. Nothing happens when the
 * use case has no camera.
 */
package app.camera.internal;

import impl.ImageUseCaseConfig;
import impl.SessionSetup;

public final class ConfigurationListener
    implements SessionSetup.ReadyListener
{

    public final ImageUseCase owner;

    public ConfigurationListener(ImageUseCase imageusecase)
    {
        owner = imageusecase;
    }

    @Override
    public final void onReady(SessionSetup sessionsetup)
    {
        ImageUseCase usecase = owner;
        // Without a camera the event is ignored, and neither the rebuild nor the reset runs.
        if(usecase.getCamera() != null)
        {
            usecase.rebuildPipeline((ImageUseCaseConfig)usecase.currentConfig, usecase.attachedStreamSpec);
            usecase.notifyReset();
        }
    }
}
