/*
 * Declares refresh and reset operations, each returning a Task that completes with no result
 * value.
 */
package app.sync

import com.google.android.gms.tasks.Task

interface SyncService {

    fun refresh(): Task<Void?>

    fun reset(): Task<Void?>
}
