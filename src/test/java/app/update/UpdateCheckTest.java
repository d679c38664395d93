/*
 * Covers both ends of the in-app update check. A PlayUpdateInfoRequester on a plain Robolectric
 * application returns a task that has already failed with InstallException code -9.
 * RequestInstallCallback.zzc, fed Bundles by hand, completes its TaskCompletionSource: error.code
 * 0 gives an AppUpdateInfo holding the update.availability value, while a non-zero error.code
 * gives an InstallException with that code.
 */
package app.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.InstallException;
import com.google.android.play.core.install.model.UpdateAvailability;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The in-app update check: it ends at once without a verified store, and the store's answer completes it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UpdateCheckTest {

    @Test
    public void checkWithoutAStoreFailsAtOnceAndTheStoresAnswerCompletesIt() {
        Application context = RuntimeEnvironment.getApplication();
        // One UpdateServiceClient serves all three calls below.
        UpdateServiceClient service = new UpdateServiceClient(context);
        Task noStore = new PlayUpdateInfoRequester(service, context).requestUpdateInfo();
        // No looper is idled first, so the failure has to be set before requestUpdateInfo returns.
        assertTrue(noStore.isComplete());
        assertEquals(-9, ((InstallException) noStore.getException()).getErrorCode());

        TaskCompletionSource answer = new TaskCompletionSource();
        Bundle noUpdate = new Bundle();
        noUpdate.putInt("error.code", 0);
        noUpdate.putInt("update.availability", UpdateAvailability.UPDATE_NOT_AVAILABLE);
        // zzc is called directly with a Bundle built from the keys the callback reads.
        new RequestInstallCallback(service, answer, context.getPackageName()).zzc(noUpdate);
        AppUpdateInfo info = (AppUpdateInfo) answer.getTask().getResult();
        assertEquals(UpdateAvailability.UPDATE_NOT_AVAILABLE, info.updateAvailability());
        // The package name in the result is the one passed to the callback's constructor.
        assertEquals(context.getPackageName(), info.packageName());

        TaskCompletionSource failed = new TaskCompletionSource();
        Bundle error = new Bundle();
        error.putInt("error.code", -3);
        // The -3 has to reach the exception's error code unchanged.
        new RequestInstallCallback(service, failed, context.getPackageName()).zzc(error);
        assertEquals(-3, ((InstallException) failed.getTask().getException()).getErrorCode());
    }
}
