/*
 * Runs inside a liveData builder block: it emits loading, then the repository's
 * registerHistoryLocal result as success, or an error carrying the exception message, with a fixed
 * text when that message is null.
 */
package app.vehicle.query

import android.content.Context
import androidx.lifecycle.LiveDataScope
import pe.quavenia.ecar.data.local.entity.SearchHistory
import pe.quavenia.ecar.ui.data.config.Resource

internal suspend fun LiveDataScope<Resource<Any>>.registerHistoryLocal(
    vehicleViewModel: SearchCarViewModel2,
    context: Context,
    searchHistory: SearchHistory
) {
    emit(Resource.loading(data = null))
    try {
        emit(Resource.success(data = vehicleViewModel.repository.registerHistoryLocal(context, searchHistory)))
    } catch (exception: Exception) {
        emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
    }
}
