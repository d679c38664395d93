/*
 * Receives the store's reply to an update-info request and settles that request's
 * TaskCompletionSource. Each callback first releases the completion source from the service
 * connection and then logs. The info callback turns the reply bundle into either an
 * InstallException or an update-info object built from the bundle and the package name.
 */
package app.update;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.appupdate.internal.zzg;
import com.google.android.play.core.appupdate.internal.zzm;
import com.google.android.play.core.install.InstallException;

public final class RequestInstallCallback extends zzg {
    public final TaskCompletionSource completionSource;
    public final UpdateServiceClient manager;
    public final UpdateServiceClient owner;
    public final zzm logger;
    private final String packageName;

    /**
     * manager and owner both refer to the same service.
     */
    public RequestInstallCallback(UpdateServiceClient service, TaskCompletionSource completionSource, final String packageName) {
        super();
        this.manager = service;
        this.owner = service;
        this.logger = new zzm("OnRequestInstallCallback");
        this.completionSource = completionSource;
        this.packageName = packageName;
    }

    /** The store's answer to requestUpdateInfo: an error code, or the update information. */
    @Override
    public final void zzc(Bundle bundle) {
        // Releases this request's completion source from the connection; this step is skipped when
        // the connection is already null.
        if (manager.connection != null) {
            manager.connection.zzu(completionSource);
        }
        logger.zzd("onRequestInfo", new Object[0]);
        // A missing error.code key reads as -2, so a bundle without it fails; only 0 builds the
        // update info. The trySet calls leave a task that is already settled untouched.
        int errorCode = bundle.getInt("error.code", -2);
        if (errorCode != 0) {
            completionSource.trySetException(new InstallException(errorCode));
        } else {
            completionSource.trySetResult(UpdateServiceClient.buildUpdateInfo(bundle, packageName));
        }
    }

    @Override
    public final void zzb(Bundle bundle) {
        if (manager.connection != null) {
            manager.connection.zzu(completionSource);
        }
        logger.zzd("onCompleteUpdate", new Object[0]);
    }
}
