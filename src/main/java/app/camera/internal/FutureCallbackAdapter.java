package app.camera.internal;

import callbacks.ResultCallback;
import capture.CaptureTask;

/**
 * Runs the wrapped CaptureTask only on success. onFailure does nothing.
 */
public final class FutureCallbackAdapter
    implements ResultCallback
{

    public final Runnable callback;

    public FutureCallbackAdapter(CaptureTask task)
    {
        callback = task;
    }

    @Override
    public final void onFailure(Throwable throwable)
    {
    }

    @Override
    public final void onSuccess(Object obj)
    {
        callback.run();
    }
}
