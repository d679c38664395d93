package app.sync

import mc.a_2

interface SyncService {

    /**
     * Both calls return a_2 with a Void? payload, so only completion matters.
     */
    fun refresh(): a_2<Void?>

    fun reset(): a_2<Void?>
}
