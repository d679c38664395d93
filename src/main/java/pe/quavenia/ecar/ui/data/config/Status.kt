/*
 * The three states a Resource can report: done, failed, or still in progress.
 */
package pe.quavenia.ecar.ui.data.config

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
