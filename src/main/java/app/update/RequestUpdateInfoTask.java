/*
 * Queued work that makes the remote update-info call when the connection runs it. The call passes
 * the service's package name, request parameters built for the requested package, and a
 * RequestInstallCallback that settles the completion source. A RemoteException is logged and
 * turned into a failed task instead.
 */
package app.update;

import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.appupdate.internal.zzf;
import com.google.android.play.core.appupdate.internal.zzm;
import com.google.android.play.core.appupdate.internal.zzn;

public final class RequestUpdateInfoTask extends zzn {
    public final UpdateServiceClient manager;
    public final String packageName;
    public final TaskCompletionSource taskCompletionSource;

    public RequestUpdateInfoTask(UpdateServiceClient manager, TaskCompletionSource taskCompletionSource, String packageName, TaskCompletionSource resultSource) {
        // The superclass receives taskCompletionSource while the callback settles resultSource;
        // PlayUpdateInfoRequester passes the same object for both.
        super(taskCompletionSource);
        this.manager = manager;
        this.packageName = packageName;
        this.taskCompletionSource = resultSource;
    }

    @Override
    protected final void zza() {
        TaskCompletionSource completionSource = taskCompletionSource;
        UpdateServiceClient service = manager;
        String str = packageName;
        try {
            ((zzf) service.connection.zze()).zzd(service.appPackageName, UpdateServiceClient.buildRequestParams(service, str), new RequestInstallCallback(service, completionSource, str));
        } catch (RemoteException e) {
            zzm logger = UpdateServiceClient.logger;
            Object[] args = {str};
            logger.zzc(e, "requestUpdateInfo(%s)", args);
            completionSource.trySetException(new RuntimeException(e));
        }
    }
}
