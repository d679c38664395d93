package app.update;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.internal.zzab;
import com.google.android.play.core.appupdate.internal.zzm;
import com.google.android.play.core.appupdate.internal.zzx;
import com.google.android.play.core.appupdate.internal.zzz;

import java.util.HashMap;

/**
 * The app-update service of the Play Store as the requester reaches it: the connection to the
 * store's in-app update service (null when no verified Play Store is installed), the request
 * parameters it expects and the AppUpdateInfo built from its answer.
 */
public final class UpdateServiceClient {
    public static final zzm logger = new zzm("AppUpdateService");
    /**
     * The explicit package limits the bind to the Play Store app, so no other app declaring the
     * same action can answer it.
     */
    private static final Intent SERVICE =
            new Intent("com.google.android.play.core.install.BIND_UPDATE_SERVICE").setPackage("com.android.vending");

    /**
     * Null when the store check in the constructor fails, so every use has to test for it first.
     */
    public final zzx connection;
    public final String appPackageName;
    private final Context context;

    public UpdateServiceClient(Context context) {
        this.context = context;
        this.appPackageName = context.getPackageName();
        // The library binds only to a Play Store whose signature it verifies.
        this.connection = zzab.zza(context)
                ? new zzx(zzz.zza(context), logger, "AppUpdateService", SERVICE, serviceConverter(), null)
                : null;
    }

    /**
     * The library's converter from the store's binder to its service interface: a synthetic
     * singleton that javac cannot name, so it is read by reflection.
     */
    private static com.google.android.play.core.appupdate.zzl serviceConverter() {
        // The field is looked up by name at run time, so a library that renames it throws here.
        // That happens only when the store check passes and the connection is built.
        try {
            return (com.google.android.play.core.appupdate.zzl)
                    com.google.android.play.core.appupdate.zzl.class.getField("zza").get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The library and app versions the store's service expects with each request. */
    public static Bundle buildRequestParams(UpdateServiceClient client, String packageName) {
        Bundle params = new Bundle();
        // A fixed value sent under this key; it is not read from the bundled library.
        params.putInt("playcore.version.code", 11004);
        params.putString("package.name", packageName);
        try {
            // If the package lookup fails, the key is left out and the parameters are still
            // returned.
            params.putInt("app.version.code",
                    client.context.getPackageManager().getPackageInfo(client.context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            logger.zzb("The current version of the app could not be retrieved", new Object[0]);
        }
        return params;
    }

    /** The store's answer: availability, versions, progress and the intents of the update flows. */
    public static AppUpdateInfo buildUpdateInfo(Bundle bundle, String packageName) {
        // -1 marks a missing value and becomes null. Any value sent, even 0, is kept, so "absent"
        // and "0" stay distinct.
        int staleness = bundle.getInt("client.version.staleness", -1);
        // Absent keys fall back to -1 for version.code and to 0 for the others. An intent the
        // store leaves out reaches AppUpdateInfo as null.
        return AppUpdateInfo.zzb(packageName, bundle.getInt("version.code", -1), bundle.getInt("update.availability"),
                bundle.getInt("install.status", 0), staleness == -1 ? null : staleness,
                bundle.getInt("in.app.update.priority", 0), bundle.getLong("bytes.downloaded"),
                bundle.getLong("total.bytes.to.download"), bundle.getLong("additional.size.required"), 0L,
                (PendingIntent) bundle.getParcelable("blocking.intent"),
                (PendingIntent) bundle.getParcelable("nonblocking.intent"),
                (PendingIntent) bundle.getParcelable("blocking.destructive.intent"),
                (PendingIntent) bundle.getParcelable("nonblocking.destructive.intent"), new HashMap());
    }
}
