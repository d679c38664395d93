/*
 * Handles the result of a call that yields a numeric id. On success it stores the id in a shared
 * Ref.ObjectRef so the caller can read it. When the id is not null, it starts a second lookup on
 * the IO dispatcher, and that lookup's results flow through ResultObserver into a
 * SearchHistoryObserver built from the four constructor values. Error and loading only log, and a
 * null resource is ignored.
 */
package app.zalvarix.verify

import androidx.lifecycle.liveData
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import logging.AppLogger
import pe.quavenia.ecar.ui.data.config.Resource
import pe.quavenia.ecar.ui.data.config.Status
import pe.quavenia.ecar.ui.presentation.activity.zalvaRix.ZalvaRixActivity
import pe.quavenia.ecar.ui.presentation.activity.zalvaRix.ZalvaRixActivity.ResultObserver

// Observer para el id del Search History (numerico).
// Referencia al objeto Ref, con el tipo genérico Long
class ResourceIdObserver(
    private val resourceIdRef: Ref.ObjectRef<Long?>,
    private val activity: ZalvaRixActivity,
    private val categoryId: Int,
    private val subcategoryId: Int,
    private val statusId: Int,
    private val queryText: String
) : (Resource<*>?) -> Unit {
    override fun invoke(resource: Resource<*>?) {
        resource?.let { RIResource ->
            when (RIResource.status) {
                Status.SUCCESS -> {
                    AppLogger.info("Status -> Success")
                    AppLogger.info("Resource ID -> ${RIResource.data}")
                    // Id del Search History obtenido.
                    // Ref.ObjectRef<T>(var element: T)
                    resourceIdRef.element = RIResource.data as Long?

                    // Validar que el resource ID no sea nulo
                    val resourceId = resourceIdRef.element
                    // The cast above needs data to be a Long or null, because any other type
                    // throws ClassCastException. A null id stops here and leaves the ref null.
                    if (resourceId != null) {
                        // ViewModel del Activity
                        val vm = activity.viewModel
                        // The liveData block runs on Dispatchers.IO and starts only once it is
                        // observed. Using the activity as owner ties the lookup and its observer
                        // to the activity's lifecycle.
                        liveData(Dispatchers.IO) {
                            HistoryLocalCoroutine(vm, activity, resourceId)(this)
                        }.observe(
                            activity,
                            ResultObserver(
                                // Observar el HISTORIAL de búsquedas.
                                // Enviar los parametros para actualizar el historial.
                                SearchHistoryObserver(
                                    categoryId,
                                    subcategoryId,
                                    statusId,
                                    queryText,
                                    activity
                                )
                            )
                        )
                    }
                }
                // Errors are only logged, so the ref keeps its previous value and no history
                // lookup starts.
                Status.ERROR -> {
                    AppLogger.info("Status -> Error ${RIResource}")
                }
                Status.LOADING -> {
                    AppLogger.info("Status -> Loading")
                }
                else -> {}
            }
        }
    }
}
