package app.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import ic.o_2;
import ic.u_2;

import tasks.d0_2;
import tasks.m_2;

public final class PlayUpdateInfoRequester implements UpdateInfoRequester {
    private final Handler handler = new Handler(Looper.getMainLooper());
    public final UpdateServiceClient manager;
    public final Context context;

    public PlayUpdateInfoRequester(UpdateServiceClient manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public final d0_2 requestUpdateInfo() {
        var packageName = context.getPackageName();
        ic.l_2 logger = UpdateServiceClient.logger;
        UpdateServiceClient service = manager;
        u_2 connection = service.connection;
        // Without a service connection the task fails at once with error code -9, and nothing is
        // posted.
        if (connection == null) {
            Object[] args = {-9};
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e("PlayCore", ic.l_2.b(logger.a, "onError(%d)", args));
            }
            return m_2.d(new jc.a_2(-9));
        } else {
            logger.a("requestUpdateInfo(%s)", new Object[]{packageName});
            wa.k_2 completionSource = new wa.k_2();
            // The request runs on the connection's handler thread; the returned task completes
            // from the install callback or on a RemoteException.
            connection.a().post(new o_2(connection, completionSource, completionSource, new RequestUpdateInfoTask(service, completionSource, packageName, completionSource)));
            return completionSource.a;
        }
    }
}
