/*
 * Runs inside a liveData builder and emits in a fixed order. Loading comes first, then a success
 * Resource wrapping the repository's registerHistoryLocal result.
 */
package app.searchcar

import android.content.Context
import androidx.lifecycle.LiveDataScope
import pe.quavenia.ecar.data.local.entity.SearchHistory
import pe.quavenia.ecar.ui.data.config.Resource

class RegisterHistoryLocalFunction(
    val viewModel: SearchCarViewModelHolder,
    val context: Context,
    val history: SearchHistory
) {

  suspend operator fun invoke(resultLiveData: LiveDataScope<Resource<Any?>>) {

    resultLiveData.emit(Resource.loading(null))
    try {

      resultLiveData.emit(
          Resource.success(data = viewModel.repository.registerHistoryLocal( context, history))
      )
    } catch (exception: Exception) {
      // Any exception becomes an error Resource instead of reaching the builder; a message-less
      // exception gets the fallback text.
      resultLiveData.emit(
          Resource.error(data = null, message = exception.message ?: "Error Occurred!")
      )
    }
  }
}
