/*
 * Contract for fetching app update information asynchronously as a Play Services Task.
 */
package app.update;

import com.google.android.gms.tasks.Task;

public interface UpdateInfoRequester {
    Task requestUpdateInfo();
}
