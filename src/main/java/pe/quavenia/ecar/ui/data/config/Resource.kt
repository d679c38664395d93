/*
 * Pairs an optional value of type T with a Status and an optional message, so callers can tell
 * success, error and loading apart. The companion factories fix the status and set a message only
 * for errors, while data may be null in every case.
 */
package pe.quavenia.ecar.ui.data.config

data class Resource<out T>(val status: Status, val data: T?, val message: String?) {

    companion object {

        fun <T> success(data: T?): Resource<T> {
            return Resource(
                Status.SUCCESS,
                data,
                null
            )
        }

        fun <T> error(data: T?, message: String): Resource<T> {
            return Resource(
                Status.ERROR,
                data,
                message
            )
        }

        fun <T> loading(data: T?): Resource<T> {
            return Resource(
                Status.LOADING,
                data,
                null
            )
        }
    }
}
