/*
 * Exposes the lowest app version code allowed to run, as a Long.
 */
package pe.quavenia.ecar.ui.data.firebase

interface RemoteConfig {
    val minimumAppVersion: Long
}
