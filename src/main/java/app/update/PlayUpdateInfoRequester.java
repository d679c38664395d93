/*
 * Requests update information for the app's own package through an UpdateServiceClient. With no
 * service connection it returns a task that has already failed. Otherwise it queues a
 * RequestUpdateInfoTask on the connection and returns a task that the store's callback completes
 * later.
 */
package app.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.appupdate.internal.zzm;
import com.google.android.play.core.appupdate.internal.zzx;
import com.google.android.play.core.install.InstallException;

public final class PlayUpdateInfoRequester implements UpdateInfoRequester {
    private final Handler handler = new Handler(Looper.getMainLooper());
    public final UpdateServiceClient manager;
    public final Context context;

    public PlayUpdateInfoRequester(UpdateServiceClient manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public final Task requestUpdateInfo() {
        var packageName = context.getPackageName();
        zzm logger = UpdateServiceClient.logger;
        UpdateServiceClient service = manager;
        zzx connection = service.connection;
        // With no connection it logs and fails at once with InstallException code -9, and nothing
        // is queued.
        if (connection == null) {
            Object[] args = {-9};
            logger.zzb("onError(%d)", args);
            return Tasks.forException(new InstallException(-9));
        } else {
            logger.zzd("requestUpdateInfo(%s)", new Object[]{packageName});
            TaskCompletionSource completionSource = new TaskCompletionSource();
            // The same completion source is passed both as the task's tracked source and as its
            // result source, so the callback completes exactly the task returned below.
            connection.zzs(new RequestUpdateInfoTask(service, completionSource, packageName, completionSource), completionSource);
            return completionSource.getTask();
        }
    }
}
