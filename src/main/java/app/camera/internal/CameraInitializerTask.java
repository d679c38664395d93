/*
 * Adapts camera-system start-up to a future resolver. When asked to resolve, it reads the
 * elapsed-realtime clock and schedules the first init step, with the completer, on the system's
 * camera executor, so that step settles the completer rather than this method.
 */
package app.camera.internal;

import android.content.Context;
import android.os.SystemClock;

import futures.FutureAdapter;

import java.util.concurrent.Executor;

public final class CameraInitializerTask
    implements FutureAdapter.Resolver
{

    public final CameraSystem initializer;
    public final Context context;

    public CameraInitializerTask(CameraSystem camerasystem, Context context1)
    {
        initializer = camerasystem;
        context = context1;
    }

    @Override
    public final Object initInternal(FutureAdapter.Completer completer)
    {
        Context context1 = context;
        CameraSystem camerasystem = initializer;
        Executor executor = camerasystem.cameraExecutor;
        long l1 = SystemClock.elapsedRealtime();
        executor.execute(new CameraInitStep(1, l1, context1, camerasystem, completer, executor));
        // The returned label is not the initialisation result; the result is delivered through the
        // completer.
        return "CameraX initInternal";
    }
}
