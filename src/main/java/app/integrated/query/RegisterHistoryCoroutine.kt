/*
 * Runs inside the liveData builder of PersonSearchViewModel.registerSearch. It first emits
 * loading, then stores the history entry through the repository and emits success with its result.
 * If the call throws, it emits an error carrying the exception message.
 */
package app.integrated.query

import android.content.Context
import androidx.lifecycle.LiveDataScope
import pe.quavenia.ecar.data.local.entity.SearchHistory
import pe.quavenia.ecar.ui.data.config.Resource

class RegisterHistoryCoroutine(
  private val viewModel: PersonSearchViewModel,
  private val context: Context,
  private val history: SearchHistory,
) : suspend (LiveDataScope<Resource<Any?>>) -> Unit {
  override suspend fun invoke(flow: LiveDataScope<Resource<Any?>>) {
    val dispatcher = Resource.Companion
    val emptyResource: Resource<Any?> = dispatcher.loading(null)
    flow.emit(emptyResource)

    try {
      val result = viewModel.repository.registerHistoryLocal(context, history)
      val successResource: Resource<Any?> = dispatcher.success(result)
      flow.emit(successResource)
    } catch (exception: Exception) {
      // An exception without a message still yields a readable error text.
      val errorMessage = exception.message ?: "Error Occurred!"
      val errorResource: Resource<Any?> = dispatcher.error(null, errorMessage)
      flow.emit(errorResource)
    }
  }
}
