package app.update;

import tasks.d0_2;

/**
 * Starts a lookup of update information and returns a task for its result.
 */
public interface UpdateInfoRequester {
    d0_2 requestUpdateInfo();
}
