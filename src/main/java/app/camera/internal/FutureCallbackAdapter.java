/*
 * Adapts a Runnable to a future callback: the runnable runs on success with the result ignored,
 * and a failure triggers nothing.
 */
package app.camera.internal;

import androidx.camera.core.impl.utils.futures.FutureCallback;

public final class FutureCallbackAdapter
    implements FutureCallback
{

    public final Runnable callback;

    public FutureCallbackAdapter(Runnable task)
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
