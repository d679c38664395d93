package app.update;

import android.os.RemoteException;
import android.util.Log;

import ic.m_2;

public final class RequestUpdateInfoTask extends m_2 {
    public final UpdateServiceClient manager;
    public final String packageName;
    public final wa.k_2 taskCompletionSource;

    /**
     * The first source is passed to the superclass and resultSource is kept for this task; the
     * callers pass the same object for both.
     */
    public RequestUpdateInfoTask(UpdateServiceClient manager, wa.k_2 taskCompletionSource, String packageName, wa.k_2 resultSource) {
        super(taskCompletionSource);
        this.manager = manager;
        this.packageName = packageName;
        this.taskCompletionSource = resultSource;
    }

    @Override
    public final void a() {
        wa.k_2 completionSource = taskCompletionSource;
        UpdateServiceClient service = manager;
        String str = packageName;
        try {
            ((ic.h) service.connection.m).r1(service.appPackageName, UpdateServiceClient.buildRequestParams(service, str), new RequestInstallCallback(service, completionSource, str));
        } catch (RemoteException e) {
            ic.l_2 logger = UpdateServiceClient.logger;
            Object[] args = {str};
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e("PlayCore", ic.l_2.b(logger.a, "requestUpdateInfo(%s)", args), e);
            }
            // A failed binder call completes the task with an exception so the caller is not left
            // waiting.
            completionSource.c(new RuntimeException(e));
        }
    }
}
